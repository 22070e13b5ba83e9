/*
 * Supplies the key-set Boolean for ReelsViewModel by delegating to
 * ReelsViewModel_HiltModules.KeyModule.provide(), which returns true. The factory holds no state,
 * so create() always returns one shared instance, held in InstanceHolder and built when that
 * nested class is first loaded.
 */
package marketplace.x.cod.reels.data;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReelsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReelsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReelsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReelsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReelsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
