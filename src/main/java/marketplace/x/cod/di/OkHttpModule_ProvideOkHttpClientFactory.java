/*
 * Supplies the OkHttpClient by asking the stored provider for an AuthInterceptor on each get() and
 * handing it to OkHttpModule.provideOkHttpClient. That interceptor is the one InterceptorModule
 * builds from a TokenManager. The create overloads accept either provider type, and the static
 * provideOkHttpClient serves callers that already hold an interceptor.
 */
package marketplace.x.cod.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import marketplace.x.cod.data.remot.AuthInterceptor;

import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  public OkHttpModule_ProvideOkHttpClientFactory(
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(authInterceptorProvider.get());
  }

  public static OkHttpModule_ProvideOkHttpClientFactory create(
      javax.inject.Provider<AuthInterceptor> authInterceptorProvider) {
    return new OkHttpModule_ProvideOkHttpClientFactory(Providers.asDaggerProvider(authInterceptorProvider));
  }

  public static OkHttpModule_ProvideOkHttpClientFactory create(
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new OkHttpModule_ProvideOkHttpClientFactory(authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor) {
    // checkNotNullFromProvides turns a null client from the module into an immediate
    // NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideOkHttpClient(authInterceptor));
  }
}
