/*
 * Gives the KeyModule key-set key for CekLoginViewModel as its fully qualified class-name string,
 * with a field typed to that class.
 */
package marketplace.x.cod.login.data;

public final class CekLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "marketplace.x.cod.login.data.CekLoginViewModel";

  static CekLoginViewModel keepFieldType;
}
