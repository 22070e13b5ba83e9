/*
 * Creates ReelsViewModel objects: get() resolves a ReelsVideosUseCase through the stored provider
 * and hands it to newInstance, which invokes the view model's constructor. The static create
 * overloads accept a Dagger or a javax.inject provider and adapt the latter. newInstance can also
 * be called directly with an existing use case.
 */
package marketplace.x.cod.reels.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReelsViewModel_Factory implements Factory<ReelsViewModel> {
  private final Provider<ReelsVideosUseCase> useCaseProvider;

  public ReelsViewModel_Factory(Provider<ReelsVideosUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ReelsViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static ReelsViewModel_Factory create(
      javax.inject.Provider<ReelsVideosUseCase> useCaseProvider) {
    return new ReelsViewModel_Factory(Providers.asDaggerProvider(useCaseProvider));
  }

  public static ReelsViewModel_Factory create(Provider<ReelsVideosUseCase> useCaseProvider) {
    return new ReelsViewModel_Factory(useCaseProvider);
  }

  public static ReelsViewModel newInstance(ReelsVideosUseCase useCase) {
    return new ReelsViewModel(useCase);
  }
}
