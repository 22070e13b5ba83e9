/*
 * Registers LikeViewModel for Hilt's view model lookup. BindsModule adds the view model to the
 * HiltViewModelMap-qualified map, and KeyModule adds a true entry under the same class key to the
 * key set, which marks the class as injectable.
 */
package marketplace.x.cod.reels.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LikeViewModel_HiltModules {
  private LikeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(LikeViewModel.class)
    public abstract ViewModel binds(LikeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(LikeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
