package marketplace.x.cod.user.data;

/**
 * A class to allow specifying the MeViewModel as a key via its binary name.
 */
public final class MeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same class name as the Binds key; the two must not diverge.
   */
  public static String lazyClassKeyName = "marketplace.x.cod.user.data.MeViewModel";

  @SuppressWarnings({"unused", "UnusedVariable"})
  static MeViewModel keepFieldType;
}
