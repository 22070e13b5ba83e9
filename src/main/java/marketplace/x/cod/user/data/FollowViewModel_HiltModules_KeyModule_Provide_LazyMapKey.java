package marketplace.x.cod.user.data;

/**
 * A class to allow specifying the FollowViewModel as a key via its binary name.
 */
public final class FollowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Kept in step with the Binds key string for FollowViewModel.
   */
  public static String lazyClassKeyName = "marketplace.x.cod.user.data.FollowViewModel";

  @SuppressWarnings({"unused", "UnusedVariable"})
  static FollowViewModel keepFieldType;
}
