/*
 * Builds FollowViewModel instances by asking the held provider for a FollowRepository on each
 * get() and passing it to newInstance, which calls the constructor. Either create overload can set
 * up the factory; a javax.inject provider is first wrapped with Providers.asDaggerProvider.
 * newInstance can also be used on its own with a ready repository.
 */
package marketplace.x.cod.user.data;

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
public final class FollowViewModel_Factory implements Factory<FollowViewModel> {
  private final Provider<FollowRepository> repositoryProvider;

  public FollowViewModel_Factory(Provider<FollowRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FollowViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FollowViewModel_Factory create(
      javax.inject.Provider<FollowRepository> repositoryProvider) {
    return new FollowViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static FollowViewModel_Factory create(Provider<FollowRepository> repositoryProvider) {
    return new FollowViewModel_Factory(repositoryProvider);
  }

  public static FollowViewModel newInstance(FollowRepository repository) {
    return new FollowViewModel(repository);
  }
}
