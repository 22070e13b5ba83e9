/*
 * Supplies the key-set entry value for FollowViewModel by calling
 * FollowViewModel_HiltModules.KeyModule.provide(), which returns true; get() boxes it to Boolean.
 * The factory is stateless and shared: create() returns the InstanceHolder instance, which is
 * initialized on first use.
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
public final class FollowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FollowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FollowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FollowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new FollowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
