/*
 * Builds UpdateAvatarUseCase instances from a UserRepository: get() resolves the repository from
 * the held provider and calls newInstance, which invokes the constructor. Both create overloads
 * yield the same kind of factory; the javax.inject one wraps its provider with
 * Providers.asDaggerProvider first.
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
public final class UpdateAvatarUseCase_Factory implements Factory<UpdateAvatarUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public UpdateAvatarUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateAvatarUseCase get() {
    // A new use case is created on every call, around whatever repository the provider returns at
    // that moment.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateAvatarUseCase_Factory create(
      javax.inject.Provider<UserRepository> repositoryProvider) {
    return new UpdateAvatarUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static UpdateAvatarUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new UpdateAvatarUseCase_Factory(repositoryProvider);
  }

  public static UpdateAvatarUseCase newInstance(UserRepository repository) {
    return new UpdateAvatarUseCase(repository);
  }
}
