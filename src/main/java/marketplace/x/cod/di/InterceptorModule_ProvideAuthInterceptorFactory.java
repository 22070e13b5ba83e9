/*
 * Yields an AuthInterceptor each time get() runs. It reads a TokenManager from the stored provider
 * and passes it to provideAuthInterceptor on the module's INSTANCE object. Either create overload
 * can be used, and the javax.inject one first adapts its provider through
 * Providers.asDaggerProvider.
 */
package marketplace.x.cod.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import marketplace.x.cod.data.remot.AuthInterceptor;
import marketplace.x.cod.login.manager.TokenManager;

public final class InterceptorModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
    /**
     * Queried once per get() call, never while the factory is being constructed.
     */
    private final Provider<TokenManager> tokenManagerProvider;

    public InterceptorModule_ProvideAuthInterceptorFactory(
            Provider<TokenManager> tokenManagerProvider) {
        this.tokenManagerProvider = tokenManagerProvider;
    }

    @Override
    public AuthInterceptor get() {
        return provideAuthInterceptor(tokenManagerProvider.get());
    }

    public static InterceptorModule_ProvideAuthInterceptorFactory create(
            javax.inject.Provider<TokenManager> tokenManagerProvider) {
        return new InterceptorModule_ProvideAuthInterceptorFactory(Providers.asDaggerProvider(tokenManagerProvider));
    }

    public static InterceptorModule_ProvideAuthInterceptorFactory create(
            Provider<TokenManager> tokenManagerProvider) {
        return new InterceptorModule_ProvideAuthInterceptorFactory(tokenManagerProvider);
    }

    public static AuthInterceptor provideAuthInterceptor(TokenManager tokenManager) {
        // checkNotNullFromProvides raises a NullPointerException here if the module method returns
        // null, so callers of this factory never receive a null interceptor.
        return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.provideAuthInterceptor(tokenManager));
    }
}
