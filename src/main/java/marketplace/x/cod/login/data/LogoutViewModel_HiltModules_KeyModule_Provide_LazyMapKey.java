/*
 * Gives the KeyModule key-set key for LogoutViewModel as its fully qualified class-name string,
 * with a field typed to that class.
 */
package marketplace.x.cod.login.data;

public final class LogoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "marketplace.x.cod.login.data.LogoutViewModel";

  static LogoutViewModel keepFieldType;
}
