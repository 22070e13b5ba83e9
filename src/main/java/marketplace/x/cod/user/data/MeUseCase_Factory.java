/*
 * Constructs MeUseCase objects around a UserRepository: get() resolves the repository from the
 * held provider and passes it to newInstance, which calls the constructor. The javax.inject create
 * overload adapts its provider with Providers.asDaggerProvider, and the Dagger overload uses its
 * provider unchanged.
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
public final class MeUseCase_Factory implements Factory<MeUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public MeUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MeUseCase get() {
    // The repository is resolved at each call, so building the factory itself never touches it.
    return newInstance(repositoryProvider.get());
  }

  public static MeUseCase_Factory create(javax.inject.Provider<UserRepository> repositoryProvider) {
    return new MeUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static MeUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new MeUseCase_Factory(repositoryProvider);
  }

  public static MeUseCase newInstance(UserRepository repository) {
    return new MeUseCase(repository);
  }
}
