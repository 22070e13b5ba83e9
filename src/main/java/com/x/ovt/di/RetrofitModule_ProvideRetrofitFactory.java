/*
 * Dagger factory that reads the context and client providers on each get() and passes the results
 * to RetrofitModule's provider method.
 */
package com.x.ovt.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit from the application context and the OkHttpClient. This class caches
 * nothing; sharing comes from the binding's scope.
 */
public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * Neither provider is read at construction; both are read only when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideRetrofitFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(contextProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Takes javax.inject providers and wraps them as Dagger providers, so either provider kind can
   * build this factory.
   */
  public static RetrofitModule_ProvideRetrofitFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static RetrofitModule_ProvideRetrofitFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(contextProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(Context context, OkHttpClient okHttpClient) {
    // Reaches the Kotlin object through its INSTANCE field; checkNotNullFromProvides throws
    // NullPointerException if the provider method returns null.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRetrofit(context, okHttpClient));
  }
}
