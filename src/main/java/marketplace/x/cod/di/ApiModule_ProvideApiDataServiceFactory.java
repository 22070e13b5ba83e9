/*
 * Obtains the ApiDataService from ApiModule.provideApiDataService, using a Retrofit instance that
 * the stored provider supplies on each get(). The static provideApiDataService also serves callers
 * that already have a Retrofit, and the create overloads accept either provider type.
 */
package marketplace.x.cod.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import marketplace.x.cod.data.remot.ApiDataService;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiDataServiceFactory implements Factory<ApiDataService> {
    /**
     * The constructor only stores this provider; it is read on every get() call.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideApiDataServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiDataService get() {
        return provideApiDataService(retrofitProvider.get());
    }

    public static ApiModule_ProvideApiDataServiceFactory create(
            javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideApiDataServiceFactory(Providers.asDaggerProvider(retrofitProvider));
    }

    public static ApiModule_ProvideApiDataServiceFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideApiDataServiceFactory(retrofitProvider);
    }

    public static ApiDataService provideApiDataService(Retrofit retrofit) {
        // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module
        // method returns null, so a null service fails here instead of later, where it is used.
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiDataService(retrofit));
    }
}
