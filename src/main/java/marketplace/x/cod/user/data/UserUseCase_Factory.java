/*
 * Produces UserUseCase instances: get() resolves a UserRepository from the held provider and hands
 * it to newInstance, which calls the constructor. The two create overloads take a javax.inject or
 * a Dagger provider, adapting the former with Providers.asDaggerProvider. Both lead to the same
 * constructor.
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
public final class UserUseCase_Factory implements Factory<UserUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public UserUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UserUseCase_Factory create(javax.inject.Provider<UserRepository> repositoryProvider) {
    return new UserUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static UserUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new UserUseCase_Factory(repositoryProvider);
  }

  public static UserUseCase newInstance(UserRepository repository) {
    return new UserUseCase(repository);
  }
}
