package marketplace.x.cod.uploadVideo.data;

/**
 * A class to allow specifying the UploadVideoViewModel as a key via its binary name.
 */
public final class UploadVideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Has to match the binary name of UploadVideoViewModel character for character.
   */
  public static String lazyClassKeyName = "marketplace.x.cod.uploadVideo.data.UploadVideoViewModel";

  /**
   * Never read; it only references the UploadVideoViewModel type.
   */
  @SuppressWarnings({"unused", "UnusedVariable"})
  static UploadVideoViewModel keepFieldType;
}
