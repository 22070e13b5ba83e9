/*
 * Builds AuthRepository objects from three dependencies: the API data service, the token manager
 * and the token storage. The constructor keeps one provider per dependency. get() asks each
 * provider for a value and passes the three values to newInstance, which calls the repository
 * constructor. Nothing is cached here, so each get() returns a new repository. The two create
 * overloads build the factory from either javax.inject or Dagger providers, and newInstance can be
 * called directly when the dependencies are already resolved.
 */
package marketplace.x.cod.login.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import marketplace.x.cod.data.remot.ApiDataService;
import marketplace.x.cod.login.manager.TokenManager;
import marketplace.x.cod.login.manager.TokenStorage;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<ApiDataService> servicesProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  public AuthRepository_Factory(Provider<ApiDataService> servicesProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<TokenStorage> tokenStorageProvider) {
    this.servicesProvider = servicesProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public AuthRepository get() {
    // The providers are resolved left to right, in the constructor's parameter order, and any of
    // them may build its dependency on demand.
    return newInstance(servicesProvider.get(), tokenManagerProvider.get(), tokenStorageProvider.get());
  }

  public static AuthRepository_Factory create(
      javax.inject.Provider<ApiDataService> servicesProvider,
      javax.inject.Provider<TokenManager> tokenManagerProvider,
      javax.inject.Provider<TokenStorage> tokenStorageProvider) {
    return new AuthRepository_Factory(Providers.asDaggerProvider(servicesProvider), Providers.asDaggerProvider(tokenManagerProvider), Providers.asDaggerProvider(tokenStorageProvider));
  }

  public static AuthRepository_Factory create(Provider<ApiDataService> servicesProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<TokenStorage> tokenStorageProvider) {
    return new AuthRepository_Factory(servicesProvider, tokenManagerProvider, tokenStorageProvider);
  }

  public static AuthRepository newInstance(ApiDataService services, TokenManager tokenManager,
      TokenStorage tokenStorage) {
    return new AuthRepository(services, tokenManager, tokenStorage);
  }
}
