/*
 * Produces UploadRepository objects for dependency injection: get() takes an ApiDataService from
 * the stored provider and passes it to newInstance, which calls the repository constructor.
 * Callers holding a javax.inject provider use the first create overload, which wraps it with
 * Providers.asDaggerProvider. Dagger providers go through the second overload unchanged.
 */
package marketplace.x.cod.uploadVideo.data;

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
public final class UploadRepository_Factory implements Factory<UploadRepository> {
  private final Provider<ApiDataService> dataServiceProvider;

  public UploadRepository_Factory(Provider<ApiDataService> dataServiceProvider) {
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public UploadRepository get() {
    // Each call builds a new UploadRepository around whatever service the provider returns at that
    // moment.
    return newInstance(dataServiceProvider.get());
  }

  public static UploadRepository_Factory create(
      javax.inject.Provider<ApiDataService> dataServiceProvider) {
    return new UploadRepository_Factory(Providers.asDaggerProvider(dataServiceProvider));
  }

  public static UploadRepository_Factory create(Provider<ApiDataService> dataServiceProvider) {
    return new UploadRepository_Factory(dataServiceProvider);
  }

  public static UploadRepository newInstance(ApiDataService dataService) {
    return new UploadRepository(dataService);
  }
}
