/*
 * Fills MyApplication's three injected fields from providers. injectMembers takes one instance
 * from each provider and assigns it through the static inject methods, in this order: token
 * storage, token manager, API service. The two create overloads build the injector from either
 * Dagger providers or javax.inject providers.
 */
package marketplace.x.cod;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import marketplace.x.cod.data.remot.ApiDataService;
import marketplace.x.cod.login.manager.TokenManager;
import marketplace.x.cod.login.manager.TokenStorage;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<ApiDataService> apiAuthServicesProvider;

  public MyApplication_MembersInjector(Provider<TokenStorage> tokenStorageProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<ApiDataService> apiAuthServicesProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.apiAuthServicesProvider = apiAuthServicesProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<TokenStorage> tokenStorageProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<ApiDataService> apiAuthServicesProvider) {
    return new MyApplication_MembersInjector(tokenStorageProvider, tokenManagerProvider, apiAuthServicesProvider);
  }

  public static MembersInjector<MyApplication> create(
      javax.inject.Provider<TokenStorage> tokenStorageProvider,
      javax.inject.Provider<TokenManager> tokenManagerProvider,
      javax.inject.Provider<ApiDataService> apiAuthServicesProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so both overloads
    // store the same provider type.
    return new MyApplication_MembersInjector(Providers.asDaggerProvider(tokenStorageProvider), Providers.asDaggerProvider(tokenManagerProvider), Providers.asDaggerProvider(apiAuthServicesProvider));
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // get() runs on every injection, so a fresh or shared instance depends on how each binding is
    // scoped.
    injectTokenStorage(instance, tokenStorageProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
    injectApiAuthServices(instance, apiAuthServicesProvider.get());
  }

  /**
   * Assigns the field directly, so MyApplication.tokenStorage must not be private for this
   * package-level class to write it.
   */
  public static void injectTokenStorage(MyApplication instance, TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }

  public static void injectTokenManager(MyApplication instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }

  public static void injectApiAuthServices(MyApplication instance, ApiDataService apiAuthServices) {
    instance.apiAuthServices = apiAuthServices;
  }
}
