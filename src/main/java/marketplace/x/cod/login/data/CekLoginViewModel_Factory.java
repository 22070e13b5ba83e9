/*
 * Creates CekLoginViewModel objects from a single TokenManager provider. get() resolves the
 * provider on every call and passes the result to newInstance, so each call yields a new view
 * model. The create overloads accept either javax.inject or Dagger providers and adapt the former,
 * while newInstance builds the view model directly from a TokenManager that is already resolved.
 */
package marketplace.x.cod.login.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import marketplace.x.cod.login.manager.TokenManager;

public final class CekLoginViewModel_Factory implements Factory<CekLoginViewModel> {
  private final Provider<TokenManager> tokenManagerProvider;

  public CekLoginViewModel_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public CekLoginViewModel get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static CekLoginViewModel_Factory create(
      javax.inject.Provider<TokenManager> tokenManagerProvider) {
    return new CekLoginViewModel_Factory(Providers.asDaggerProvider(tokenManagerProvider));
  }

  public static CekLoginViewModel_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new CekLoginViewModel_Factory(tokenManagerProvider);
  }

  public static CekLoginViewModel newInstance(TokenManager tokenManager) {
    return new CekLoginViewModel(tokenManager);
  }
}
