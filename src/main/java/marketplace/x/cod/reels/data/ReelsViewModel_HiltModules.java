/*
 * Registers ReelsViewModel with Hilt's view-model lookup through two map contributions under the
 * same lazy class key. BindsModule maps that key to the view model, bound as a ViewModel, and
 * KeyModule adds the same key to the key set. Private constructors block instantiation from
 * outside.
 */
package marketplace.x.cod.reels.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReelsViewModel_HiltModules {
  private ReelsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(ReelsViewModel.class)
    public abstract ViewModel binds(ReelsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(ReelsViewModel.class)
    public static boolean provide() {
      // This value is irrelevant, as the Map<String, Boolean> is used as a Set<String>.
      return true;
    }
  }
}
