/*
 * Builds MyVideoViewModel objects from two providers, one for the MyVideosUseCase and one for the
 * TokenManager. get() resolves both on every call, the use case first, and passes them to
 * newInstance, which calls the view model constructor in the same order, so each call yields a new
 * object. The create overloads accept either javax.inject or Dagger providers and wrap the former
 * with Providers.asDaggerProvider. newInstance lets callers build the view model from dependencies
 * they already hold.
 */
package marketplace.x.cod.reels.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import marketplace.x.cod.login.manager.TokenManager;

public final class MyVideoViewModel_Factory implements Factory<MyVideoViewModel> {
  private final Provider<MyVideosUseCase> useCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public MyVideoViewModel_Factory(Provider<MyVideosUseCase> useCaseProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public MyVideoViewModel get() {
    return newInstance(useCaseProvider.get(), tokenManagerProvider.get());
  }

  public static MyVideoViewModel_Factory create(
      javax.inject.Provider<MyVideosUseCase> useCaseProvider,
      javax.inject.Provider<TokenManager> tokenManagerProvider) {
    // Both adapted providers keep the constructor's parameter order, use case first and token
    // manager second.
    return new MyVideoViewModel_Factory(Providers.asDaggerProvider(useCaseProvider), Providers.asDaggerProvider(tokenManagerProvider));
  }

  public static MyVideoViewModel_Factory create(Provider<MyVideosUseCase> useCaseProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new MyVideoViewModel_Factory(useCaseProvider, tokenManagerProvider);
  }

  public static MyVideoViewModel newInstance(MyVideosUseCase useCase, TokenManager tokenManager) {
    return new MyVideoViewModel(useCase, tokenManager);
  }
}
