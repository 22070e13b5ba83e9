package marketplace.x.cod.reels.data;

/**
 * A class to allow specifying the ReelsViewModel as a key via its binary name.
 */
public final class ReelsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal ReelsViewModel's binary name, so moving or renaming the class changes it.
   */
  public static String lazyClassKeyName = "marketplace.x.cod.reels.data.ReelsViewModel";

  @SuppressWarnings({"unused", "UnusedVariable"})
  static ReelsViewModel keepFieldType;
}
