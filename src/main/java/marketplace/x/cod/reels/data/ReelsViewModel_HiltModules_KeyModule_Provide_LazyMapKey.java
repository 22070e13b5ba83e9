package marketplace.x.cod.reels.data;

/**
 * A class to allow specifying the ReelsViewModel as a key via its binary name.
 */
public final class ReelsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same binary-name rule as the Binds key; both strings name the same class.
   */
  public static String lazyClassKeyName = "marketplace.x.cod.reels.data.ReelsViewModel";

  @SuppressWarnings({"unused", "UnusedVariable"})
  static ReelsViewModel keepFieldType;
}
