/*
 * Builds ReelsVideosUseCase instances on demand: get() asks the held provider for a
 * ReelsRepository and passes it to newInstance, which calls the constructor. Both create overloads
 * end at the same constructor; the javax.inject one first adapts its provider with
 * Providers.asDaggerProvider.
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
public final class ReelsVideosUseCase_Factory implements Factory<ReelsVideosUseCase> {
  private final Provider<ReelsRepository> repositoryProvider;

  public ReelsVideosUseCase_Factory(Provider<ReelsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReelsVideosUseCase get() {
    // The repository is fetched at each call, not at construction, so every get() builds a new use
    // case around whatever the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static ReelsVideosUseCase_Factory create(
      javax.inject.Provider<ReelsRepository> repositoryProvider) {
    return new ReelsVideosUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static ReelsVideosUseCase_Factory create(Provider<ReelsRepository> repositoryProvider) {
    return new ReelsVideosUseCase_Factory(repositoryProvider);
  }

  public static ReelsVideosUseCase newInstance(ReelsRepository repository) {
    return new ReelsVideosUseCase(repository);
  }
}
