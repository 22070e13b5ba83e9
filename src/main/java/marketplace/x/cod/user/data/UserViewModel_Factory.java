/*
 * Builds UserViewModel from a SavedStateHandle and a UserUseCase, each held as a provider and
 * resolved only when get() runs. newInstance passes them to the constructor in that order. The
 * create overloads differ only in provider type; the javax.inject form wraps both providers with
 * Providers.asDaggerProvider.
 */
package marketplace.x.cod.user.data;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public UserViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public UserViewModel get() {
    // Java evaluates arguments left to right, so the saved-state handle is requested before the
    // use case. A new view model is built on every call.
    return newInstance(savedStateHandleProvider.get(), userUseCaseProvider.get());
  }

  public static UserViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<UserUseCase> userUseCaseProvider) {
    return new UserViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(userUseCaseProvider));
  }

  public static UserViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new UserViewModel_Factory(savedStateHandleProvider, userUseCaseProvider);
  }

  public static UserViewModel newInstance(SavedStateHandle savedStateHandle, UserUseCase uuc) {
    return new UserViewModel(savedStateHandle, uuc);
  }
}
