/*
 * Makes FollowRepository objects from an ApiDataService: get() pulls the service from the stored
 * provider and calls newInstance, which constructs the repository. The javax.inject create
 * overload adapts its argument with Providers.asDaggerProvider, while the Dagger overload passes
 * it straight through, so both reach the same constructor.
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
public final class FollowRepository_Factory implements Factory<FollowRepository> {
  private final Provider<ApiDataService> serviceProvider;

  public FollowRepository_Factory(Provider<ApiDataService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FollowRepository get() {
    // Each call constructs a fresh repository, and the provider is consulted every time.
    return newInstance(serviceProvider.get());
  }

  public static FollowRepository_Factory create(
      javax.inject.Provider<ApiDataService> serviceProvider) {
    return new FollowRepository_Factory(Providers.asDaggerProvider(serviceProvider));
  }

  public static FollowRepository_Factory create(Provider<ApiDataService> serviceProvider) {
    return new FollowRepository_Factory(serviceProvider);
  }

  public static FollowRepository newInstance(ApiDataService service) {
    return new FollowRepository(service);
  }
}
