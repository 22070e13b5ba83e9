/*
 * Registers CommentListViewModel with Hilt's view model map through two Dagger modules that use
 * the same lazy class key. KeyModule adds the class key to the key set with a true marker value.
 * BindsModule maps that key to the view model instance, exposed as its ViewModel supertype.
 */
package marketplace.x.cod.comment.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommentListViewModel_HiltModules {
  private CommentListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CommentListViewModel.class)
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
    @LazyClassKey(CommentListViewModel.class)
    public abstract ViewModel binds(CommentListViewModel vm);
  }
}
