/*
 * Creates LikeViewModel objects from a ReelsRepository provider. get() resolves the repository on
 * every call and hands it to newInstance, so each call yields a new view model. The create
 * overloads take either javax.inject or Dagger providers and adapt the former, and newInstance
 * builds directly from a resolved repository.
 */
package marketplace.x.cod.reels.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LikeViewModel_Factory implements Factory<LikeViewModel> {
  private final Provider<ReelsRepository> repositoryProvider;

  public LikeViewModel_Factory(Provider<ReelsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LikeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static LikeViewModel_Factory create(
      javax.inject.Provider<ReelsRepository> repositoryProvider) {
    return new LikeViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static LikeViewModel_Factory create(Provider<ReelsRepository> repositoryProvider) {
    return new LikeViewModel_Factory(repositoryProvider);
  }

  public static LikeViewModel newInstance(ReelsRepository repository) {
    return new LikeViewModel(repository);
  }
}
