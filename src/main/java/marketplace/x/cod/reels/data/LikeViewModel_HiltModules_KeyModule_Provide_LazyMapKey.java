/*
 * Gives the KeyModule key-set key for LikeViewModel as its fully qualified class-name string, with
 * a field typed to that class.
 */
package marketplace.x.cod.reels.data;

public final class LikeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "marketplace.x.cod.reels.data.LikeViewModel";

  static LikeViewModel keepFieldType;
}
