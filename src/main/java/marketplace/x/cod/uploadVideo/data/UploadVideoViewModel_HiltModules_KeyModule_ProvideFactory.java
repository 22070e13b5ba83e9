/*
 * Returns the key-set Boolean for UploadVideoViewModel by forwarding to
 * UploadVideoViewModel_HiltModules.KeyModule.provide(), which yields true. Because the factory is
 * stateless, create() hands out a single shared instance held in InstanceHolder, which the JVM
 * initializes only on first access.
 */
package marketplace.x.cod.uploadVideo.data;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UploadVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UploadVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UploadVideoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final UploadVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new UploadVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
