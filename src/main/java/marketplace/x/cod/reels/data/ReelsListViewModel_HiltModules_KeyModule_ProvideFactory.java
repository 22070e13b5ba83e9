/*
 * Supplies the key-set entry for ReelsListViewModel as a boxed Boolean by delegating to
 * KeyModule.provide(), which returns true. create() returns one shared instance, held in a nested
 * class that the JVM initializes on first access.
 */
package marketplace.x.cod.reels.data;

import dagger.internal.Factory;

public final class ReelsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReelsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReelsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReelsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReelsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
