/*
 * Registers UserViewModel with Hilt's view-model multibindings: BindsModule puts the view model
 * into a map under a lazy class key, and KeyModule adds an entry under that same key to the key
 * set.
 */
package marketplace.x.cod.user.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(UserViewModel.class)
    public abstract ViewModel binds(UserViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(UserViewModel.class)
    public static boolean provide() {
      // The boolean is only a presence marker; the map key carries the meaning.
      return true;
    }
  }
}
