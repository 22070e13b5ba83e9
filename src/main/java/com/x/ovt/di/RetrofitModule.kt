/*
 * Supplies the app-wide Retrofit instance; the injected OkHttpClient carries the interceptors, and
 * Gson converts request and response bodies to and from JSON.
 */
package com.x.ovt.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import marketplace.x.cod.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Installed in the singleton component, so Retrofit is built once per application component and
 * shared by every service created from it.
 */
@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {
    /**
     * The base address is the string setting api_base_url.
     */
    @Provides
    @Singleton
    fun provideRetrofit(@ApplicationContext context: Context, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_base_url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
