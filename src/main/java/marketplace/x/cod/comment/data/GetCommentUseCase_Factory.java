/*
 * Builds GetCommentUseCase objects for Dagger. Every get() call takes a CommentRepository from the
 * stored provider and passes it to the use case constructor. The two create overloads differ only
 * in the provider type they accept, and newInstance constructs a use case from a repository the
 * caller supplies.
 */
package marketplace.x.cod.comment.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCommentUseCase_Factory implements Factory<GetCommentUseCase> {
    private final Provider<CommentRepository> repositoryProvider;

    public GetCommentUseCase_Factory(Provider<CommentRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetCommentUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetCommentUseCase_Factory create(javax.inject.Provider<CommentRepository> repositoryProvider) {
        return new GetCommentUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
    }

    public static GetCommentUseCase_Factory create(Provider<CommentRepository> repositoryProvider) {
        return new GetCommentUseCase_Factory(repositoryProvider);
    }

    /**
     * get() goes through this method too, so the provider path and the direct path build use cases
     * the same way.
     */
    public static GetCommentUseCase newInstance(CommentRepository repository) {
        return new GetCommentUseCase(repository);
    }
}
