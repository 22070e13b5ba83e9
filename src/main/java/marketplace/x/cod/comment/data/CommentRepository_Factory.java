/*
 * Creates CommentRepository objects for Dagger. Each get() call fetches an ApiDataService from the
 * stored provider and hands it to the repository constructor. The create overloads accept either a
 * javax.inject or a dagger.internal provider, and newInstance builds a repository from a service
 * the caller already has.
 */
package marketplace.x.cod.comment.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import marketplace.x.cod.data.remot.ApiDataService;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
    /**
     * This provider is queried once per get(), never when the factory is constructed.
     */
    private final Provider<ApiDataService> apiProvider;

    public CommentRepository_Factory(Provider<ApiDataService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public CommentRepository get() {
        return newInstance(apiProvider.get());
    }

    public static CommentRepository_Factory create(javax.inject.Provider<ApiDataService> apiProvider) {
        return new CommentRepository_Factory(Providers.asDaggerProvider(apiProvider));
    }

    public static CommentRepository_Factory create(Provider<ApiDataService> apiProvider) {
        return new CommentRepository_Factory(apiProvider);
    }

    public static CommentRepository newInstance(ApiDataService api) {
        return new CommentRepository(api);
    }
}
