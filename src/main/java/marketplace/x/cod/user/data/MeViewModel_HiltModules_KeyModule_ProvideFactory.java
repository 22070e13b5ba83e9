/*
 * Gives the key-set value for MeViewModel by delegating to
 * MeViewModel_HiltModules.KeyModule.provide(), which returns true. The factory holds no state, so
 * create() returns one shared InstanceHolder instance, which is built when that nested class first
 * loads.
 */
package marketplace.x.cod.user.data;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new MeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
