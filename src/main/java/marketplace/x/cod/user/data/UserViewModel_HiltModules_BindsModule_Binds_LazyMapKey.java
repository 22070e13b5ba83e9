/*
 * Holds BindsModule's lazy class key for UserViewModel as a fully qualified name string.
 */
package marketplace.x.cod.user.data;

public final class UserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserViewModel keepFieldType;

  public static String lazyClassKeyName = "marketplace.x.cod.user.data.UserViewModel";
}
