/*
 * Wires CommentViewModel into Hilt's view model map using two Dagger modules keyed by the same
 * lazy class key. KeyModule contributes a true entry to the key set. BindsModule contributes the
 * view model itself, exposed under the ViewModel supertype.
 */
package marketplace.x.cod.comment.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommentViewModel_HiltModules {
  private CommentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CommentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(CommentViewModel.class)
    public abstract ViewModel binds(CommentViewModel vm);
  }
}
