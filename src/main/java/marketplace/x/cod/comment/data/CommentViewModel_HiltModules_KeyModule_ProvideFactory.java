/*
 * Acts as a Dagger factory for the KeyModule marker: get() returns the boxed true from
 * KeyModule.provide(). create() hands out a single shared instance, created the first time the
 * nested holder class is used.
 */
package marketplace.x.cod.comment.data;

import dagger.internal.Factory;

public final class CommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
