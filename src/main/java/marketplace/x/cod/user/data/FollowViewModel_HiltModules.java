/*
 * Makes FollowViewModel available to Hilt's view-model lookup through two map contributions under
 * the same lazy class key. BindsModule maps that key to the view model, bound as a ViewModel.
 * KeyModule records the key in the key set with a true value. Private constructors stop
 * instantiation from outside.
 */
package marketplace.x.cod.user.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FollowViewModel_HiltModules {
  private FollowViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(FollowViewModel.class)
    public abstract ViewModel binds(FollowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(FollowViewModel.class)
    public static boolean provide() {
      // This value is irrelevant, as the Map<String, Boolean> is used as a Set<String>.
      return true;
    }
  }
}
