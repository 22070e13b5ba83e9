/*
 * Creates the ApiDataService implementation from the shared Retrofit instance.
 */
package marketplace.x.cod.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import marketplace.x.cod.data.remot.ApiDataService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
    /**
     * Singleton scope, so every injection site shares one service object.
     */
    @Provides
    @Singleton
    fun provideApiDataService(retrofit: Retrofit): ApiDataService = retrofit.create(ApiDataService::class.java)
}
