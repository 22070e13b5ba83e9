/*
 * Creates ReelsListViewModel objects from a ReelsVideosUseCase provider. get() resolves the use
 * case on every call and passes it to newInstance, so each call yields a new view model. The
 * create overloads accept either javax.inject or Dagger providers and adapt the former, and
 * newInstance builds directly from a use case that is already resolved.
 */
package marketplace.x.cod.reels.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReelsListViewModel_Factory implements Factory<ReelsListViewModel> {
  private final Provider<ReelsVideosUseCase> useCaseProvider;

  public ReelsListViewModel_Factory(Provider<ReelsVideosUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ReelsListViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static ReelsListViewModel_Factory create(
      javax.inject.Provider<ReelsVideosUseCase> useCaseProvider) {
    return new ReelsListViewModel_Factory(Providers.asDaggerProvider(useCaseProvider));
  }

  public static ReelsListViewModel_Factory create(Provider<ReelsVideosUseCase> useCaseProvider) {
    return new ReelsListViewModel_Factory(useCaseProvider);
  }

  public static ReelsListViewModel newInstance(ReelsVideosUseCase useCase) {
    return new ReelsListViewModel(useCase);
  }
}
