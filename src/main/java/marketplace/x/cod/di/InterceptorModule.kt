/*
 * Provides the single AuthInterceptor, built around the injected TokenManager.
 */
package marketplace.x.cod.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import marketplace.x.cod.data.remot.AuthInterceptor
import marketplace.x.cod.login.manager.TokenManager

@Module
@InstallIn(SingletonComponent::class)
object InterceptorModule {
    /**
     * Scoped as a singleton, so the OkHttp client and any other injection site share one
     * interceptor.
     */
    @Provides
    @Singleton
    fun provideAuthInterceptor(tokenManager: TokenManager): AuthInterceptor = AuthInterceptor(tokenManager)
}
