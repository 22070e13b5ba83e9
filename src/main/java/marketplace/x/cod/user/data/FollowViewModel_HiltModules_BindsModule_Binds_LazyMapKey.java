package marketplace.x.cod.user.data;

/**
 * A class to allow specifying the FollowViewModel as a key via its binary name.
 */
public final class FollowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match FollowViewModel's binary name; a rename or package move changes it.
   */
  public static String lazyClassKeyName = "marketplace.x.cod.user.data.FollowViewModel";

  @SuppressWarnings({"unused", "UnusedVariable"})
  static FollowViewModel keepFieldType;
}
