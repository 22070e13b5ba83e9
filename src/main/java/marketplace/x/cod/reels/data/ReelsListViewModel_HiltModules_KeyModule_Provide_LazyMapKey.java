/*
 * Gives the KeyModule key-set key for ReelsListViewModel as its fully qualified class-name string,
 * with a field typed to that class.
 */
package marketplace.x.cod.reels.data;

public final class ReelsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "marketplace.x.cod.reels.data.ReelsListViewModel";

  static ReelsListViewModel keepFieldType;
}
