/*
 * Gives the BindsModule map key for AuthViewModel as its fully qualified class-name string, with a
 * field typed to that class.
 */
package marketplace.x.cod.login.data;

public final class AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "marketplace.x.cod.login.data.AuthViewModel";

  static AuthViewModel keepFieldType;
}
