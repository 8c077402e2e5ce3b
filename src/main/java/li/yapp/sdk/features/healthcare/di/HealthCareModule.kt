/*
 * Hilt module that binds HealthCareDataSource to whatever HealthCare.getDataSource returns,
 * passing it the application context rather than an Activity context.
 */
package li.yapp.sdk.features.healthcare.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource
import li.yapp.sdk.support.HealthCare

@Module
internal class HealthCareModule {
    @Provides
    fun provideHealthCareDataSource(@ApplicationContext context: Context): HealthCareDataSource =
        HealthCare.getDataSource(context)
}
