/*
 * Holds the CommentListViewModel class name as a string that keys the BindsModule map entry.
 */
package marketplace.x.cod.comment.data;

public final class CommentListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "marketplace.x.cod.comment.data.CommentListViewModel";

  static CommentListViewModel keepFieldType;
}
