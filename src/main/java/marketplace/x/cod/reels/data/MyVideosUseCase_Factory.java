/*
 * Creates MyVideosUseCase objects from a ReelsRepository provider. get() resolves the repository
 * on every call and passes it to newInstance, so each call yields a new use case. The create
 * overloads accept either javax.inject or Dagger providers and adapt the former, and newInstance
 * builds directly from a repository that is already resolved.
 */
package marketplace.x.cod.reels.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyVideosUseCase_Factory implements Factory<MyVideosUseCase> {
  private final Provider<ReelsRepository> repositoryProvider;

  public MyVideosUseCase_Factory(Provider<ReelsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyVideosUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static MyVideosUseCase_Factory create(
      javax.inject.Provider<ReelsRepository> repositoryProvider) {
    return new MyVideosUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static MyVideosUseCase_Factory create(Provider<ReelsRepository> repositoryProvider) {
    return new MyVideosUseCase_Factory(repositoryProvider);
  }

  public static MyVideosUseCase newInstance(ReelsRepository repository) {
    return new MyVideosUseCase(repository);
  }
}
