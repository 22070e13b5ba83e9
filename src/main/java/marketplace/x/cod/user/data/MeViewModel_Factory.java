/*
 * Assembles MeViewModel from three dependencies, a MeUseCase, a TokenManager and an
 * UpdateAvatarUseCase, each held as its own provider. get() resolves all three and forwards them
 * to newInstance, which calls the constructor with them in that fixed order. The two create
 * overloads mirror each other; the javax.inject one wraps every provider with
 * Providers.asDaggerProvider.
 */
package marketplace.x.cod.user.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import marketplace.x.cod.login.manager.TokenManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MeViewModel_Factory implements Factory<MeViewModel> {
  // Dependencies are kept as providers, so none of them is resolved until get() runs.
  private final Provider<MeUseCase> meUseCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<UpdateAvatarUseCase> updateAvatarUseCaseProvider;

  public MeViewModel_Factory(Provider<MeUseCase> meUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<UpdateAvatarUseCase> updateAvatarUseCaseProvider) {
    this.meUseCaseProvider = meUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.updateAvatarUseCaseProvider = updateAvatarUseCaseProvider;
  }

  @Override
  public MeViewModel get() {
    // Java evaluates arguments left to right, so the use case provider is queried first, then the
    // token manager, then the avatar use case. If one of them throws, the later ones are never
    // asked.
    return newInstance(meUseCaseProvider.get(), tokenManagerProvider.get(), updateAvatarUseCaseProvider.get());
  }

  public static MeViewModel_Factory create(javax.inject.Provider<MeUseCase> meUseCaseProvider,
      javax.inject.Provider<TokenManager> tokenManagerProvider,
      javax.inject.Provider<UpdateAvatarUseCase> updateAvatarUseCaseProvider) {
    return new MeViewModel_Factory(Providers.asDaggerProvider(meUseCaseProvider), Providers.asDaggerProvider(tokenManagerProvider), Providers.asDaggerProvider(updateAvatarUseCaseProvider));
  }

  public static MeViewModel_Factory create(Provider<MeUseCase> meUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<UpdateAvatarUseCase> updateAvatarUseCaseProvider) {
    return new MeViewModel_Factory(meUseCaseProvider, tokenManagerProvider, updateAvatarUseCaseProvider);
  }

  public static MeViewModel newInstance(MeUseCase muc, TokenManager tmp,
      UpdateAvatarUseCase uauc) {
    return new MeViewModel(muc, tmp, uauc);
  }
}
