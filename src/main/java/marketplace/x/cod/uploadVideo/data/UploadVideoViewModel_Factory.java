/*
 * Creates UploadVideoViewModel instances: get() resolves an UploadRepository through the held
 * provider and passes it to newInstance, which runs the view model's constructor. The two create
 * overloads differ only in provider type. The javax.inject form is adapted with
 * Providers.asDaggerProvider before the factory is built.
 */
package marketplace.x.cod.uploadVideo.data;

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
public final class UploadVideoViewModel_Factory implements Factory<UploadVideoViewModel> {
  private final Provider<UploadRepository> repositoryProvider;

  public UploadVideoViewModel_Factory(Provider<UploadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadVideoViewModel get() {
    // The repository is looked up on each call rather than stored, so constructing the factory
    // never resolves the repository.
    return newInstance(repositoryProvider.get());
  }

  public static UploadVideoViewModel_Factory create(
      javax.inject.Provider<UploadRepository> repositoryProvider) {
    return new UploadVideoViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static UploadVideoViewModel_Factory create(Provider<UploadRepository> repositoryProvider) {
    return new UploadVideoViewModel_Factory(repositoryProvider);
  }

  public static UploadVideoViewModel newInstance(UploadRepository repository) {
    return new UploadVideoViewModel(repository);
  }
}
