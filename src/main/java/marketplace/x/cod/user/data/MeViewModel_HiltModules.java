/*
 * Adds MeViewModel to Hilt's view-model lookup. BindsModule binds the view model into the
 * HiltViewModelMap as a ViewModel under a lazy class key. KeyModule adds that same key to the key
 * set with a true marker. Private constructors keep these holders from being created outside.
 */
package marketplace.x.cod.user.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MeViewModel_HiltModules {
  private MeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(MeViewModel.class)
    public abstract ViewModel binds(MeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(MeViewModel.class)
    public static boolean provide() {
      // This value is irrelevant, as the Map<String, Boolean> is used as a Set<String>.
      return true;
    }
  }
}
