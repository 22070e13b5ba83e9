/*
 * Gives the BindsModule map key for MyVideoViewModel as its fully qualified class-name string,
 * with a field typed to that class.
 */
package marketplace.x.cod.reels.data;

public final class MyVideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "marketplace.x.cod.reels.data.MyVideoViewModel";

  static MyVideoViewModel keepFieldType;
}
