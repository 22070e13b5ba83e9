/*
 * Builds the HTTP client that Retrofit uses, with the auth interceptor as its only interceptor.
 */
package marketplace.x.cod.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import marketplace.x.cod.data.remot.AuthInterceptor
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object OkHttpModule {
    /**
     * Added as an application interceptor, so it runs once per call and does not see redirects or
     * retries.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(authInterceptor).build()
}
