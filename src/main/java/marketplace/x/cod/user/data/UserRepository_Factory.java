/*
 * Creates UserRepository objects around an ApiDataService: get() obtains the service from the
 * stored provider and passes it to newInstance, which calls the constructor. The javax.inject
 * create overload adapts its provider with Providers.asDaggerProvider, while the Dagger overload
 * uses its provider directly. newInstance can also be called with a service already in hand.
 */
package marketplace.x.cod.user.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import marketplace.x.cod.data.remot.ApiDataService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<ApiDataService> serviceProvider;

  public UserRepository_Factory(Provider<ApiDataService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserRepository get() {
    // The service is resolved on each call rather than held, so each repository gets the
    // provider's current result.
    return newInstance(serviceProvider.get());
  }

  public static UserRepository_Factory create(
      javax.inject.Provider<ApiDataService> serviceProvider) {
    return new UserRepository_Factory(Providers.asDaggerProvider(serviceProvider));
  }

  public static UserRepository_Factory create(Provider<ApiDataService> serviceProvider) {
    return new UserRepository_Factory(serviceProvider);
  }

  public static UserRepository newInstance(ApiDataService service) {
    return new UserRepository(service);
  }
}
