package marketplace.x.cod.user.data;

/**
 * A class to allow specifying the MeViewModel as a key via its binary name.
 */
public final class MeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal MeViewModel's binary name exactly; moving the class changes it.
   */
  public static String lazyClassKeyName = "marketplace.x.cod.user.data.MeViewModel";

  @SuppressWarnings({"unused", "UnusedVariable"})
  static MeViewModel keepFieldType;
}
