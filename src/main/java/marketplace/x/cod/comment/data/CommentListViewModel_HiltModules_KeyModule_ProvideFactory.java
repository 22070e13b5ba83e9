/*
 * Supplies the KeyModule marker value as a Dagger factory: get() boxes the true returned by
 * KeyModule.provide(). create() always returns one shared instance, which is built the first time
 * the nested holder class is used.
 */
package marketplace.x.cod.comment.data;

import dagger.internal.Factory;

public final class CommentListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommentListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommentListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
