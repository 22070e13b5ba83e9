/*
 * Builds LogoutViewModel objects from a TokenManager provider and a TokenStorage provider. get()
 * resolves both providers on every call, the token manager first, and passes the two values to
 * newInstance, which calls the view model constructor, so each call yields a new object. The
 * create overloads accept either javax.inject or Dagger providers and wrap the former with
 * Providers.asDaggerProvider. newInstance serves callers that already hold both dependencies.
 */
package marketplace.x.cod.login.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import marketplace.x.cod.login.manager.TokenManager;
import marketplace.x.cod.login.manager.TokenStorage;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  public LogoutViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public LogoutViewModel get() {
    return newInstance(tokenManagerProvider.get(), tokenStorageProvider.get());
  }

  public static LogoutViewModel_Factory create(
      javax.inject.Provider<TokenManager> tokenManagerProvider,
      javax.inject.Provider<TokenStorage> tokenStorageProvider) {
    // Each javax.inject provider is wrapped on its own and passed in constructor parameter order,
    // token manager first.
    return new LogoutViewModel_Factory(Providers.asDaggerProvider(tokenManagerProvider), Providers.asDaggerProvider(tokenStorageProvider));
  }

  public static LogoutViewModel_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new LogoutViewModel_Factory(tokenManagerProvider, tokenStorageProvider);
  }

  public static LogoutViewModel newInstance(TokenManager tokenManager, TokenStorage tokenStorage) {
    return new LogoutViewModel(tokenManager, tokenStorage);
  }
}
