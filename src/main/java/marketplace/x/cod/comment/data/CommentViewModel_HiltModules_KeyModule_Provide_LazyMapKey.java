/*
 * Holds the CommentViewModel class name as a string that keys the KeyModule map entry.
 */
package marketplace.x.cod.comment.data;

public final class CommentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "marketplace.x.cod.comment.data.CommentViewModel";

  static CommentViewModel keepFieldType;
}
