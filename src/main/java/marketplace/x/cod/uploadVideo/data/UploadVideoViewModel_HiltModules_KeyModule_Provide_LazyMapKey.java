package marketplace.x.cod.uploadVideo.data;

/**
 * A class to allow specifying the UploadVideoViewModel as a key via its binary name.
 */
public final class UploadVideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the Binds key string for the same view model.
   */
  public static String lazyClassKeyName = "marketplace.x.cod.uploadVideo.data.UploadVideoViewModel";

  @SuppressWarnings({"unused", "UnusedVariable"})
  static UploadVideoViewModel keepFieldType;
}
