/*
 * Registers CekLoginViewModel for Hilt's view model lookup. BindsModule adds the view model to the
 * HiltViewModelMap-qualified map, and KeyModule adds a true entry under the same class key to the
 * key set. Both entries must use the same class key so that Hilt finds the binding.
 */
package marketplace.x.cod.login.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CekLoginViewModel_HiltModules {
  private CekLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(CekLoginViewModel.class)
    public abstract ViewModel binds(CekLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CekLoginViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
