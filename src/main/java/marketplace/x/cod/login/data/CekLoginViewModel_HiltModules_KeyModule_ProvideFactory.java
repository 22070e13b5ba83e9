/*
 * Supplies the key-set entry for CekLoginViewModel as a boxed Boolean by delegating to
 * KeyModule.provide(), which returns true. create() returns one shared instance, held in a nested
 * class that the JVM initializes on first access.
 */
package marketplace.x.cod.login.data;

import dagger.internal.Factory;

public final class CekLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CekLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CekLoginViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CekLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CekLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
