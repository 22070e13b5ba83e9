/*
 * Creates ReelsRepository objects from an ApiDataService provider. get() resolves the data service
 * on every call and passes it to newInstance, which calls the repository constructor, so each call
 * yields a new repository unless a caller caches it. The create overloads accept either
 * javax.inject or Dagger providers and adapt the former, and newInstance serves callers that
 * already hold the service.
 */
package marketplace.x.cod.reels.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import marketplace.x.cod.data.remot.ApiDataService;

public final class ReelsRepository_Factory implements Factory<ReelsRepository> {
  private final Provider<ApiDataService> dataServiceProvider;

  public ReelsRepository_Factory(Provider<ApiDataService> dataServiceProvider) {
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public ReelsRepository get() {
    return newInstance(dataServiceProvider.get());
  }

  public static ReelsRepository_Factory create(
      javax.inject.Provider<ApiDataService> dataServiceProvider) {
    return new ReelsRepository_Factory(Providers.asDaggerProvider(dataServiceProvider));
  }

  public static ReelsRepository_Factory create(Provider<ApiDataService> dataServiceProvider) {
    return new ReelsRepository_Factory(dataServiceProvider);
  }

  public static ReelsRepository newInstance(ApiDataService dataService) {
    return new ReelsRepository(dataService);
  }
}
