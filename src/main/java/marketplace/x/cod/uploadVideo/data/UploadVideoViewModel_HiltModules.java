/*
 * Registers UploadVideoViewModel with Hilt under a lazy class key. BindsModule binds the view
 * model as a ViewModel into the HiltViewModelMap. KeyModule contributes the same key, with a true
 * marker value, to the matching key set. The outer class and both modules have private
 * constructors, which block instantiation from outside.
 */
package marketplace.x.cod.uploadVideo.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UploadVideoViewModel_HiltModules {
  private UploadVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(UploadVideoViewModel.class)
    public abstract ViewModel binds(UploadVideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(UploadVideoViewModel.class)
    public static boolean provide() {
      // This value is irrelevant, as the Map<String, Boolean> is used as a Set<String>.
      return true;
    }
  }
}
