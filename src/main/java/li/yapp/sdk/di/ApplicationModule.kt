/*
 * Binds application-wide services for Hilt: the Room database, Android system services, location
 * clients, a Coil image loader and several SDK singletons. Only the database is marked @Singleton,
 * so every other method runs again for each injection. Any sharing among those comes from the
 * objects they return, such as CookieManager.getInstance or YLDefaultManager.getInstance.
 */
package li.yapp.sdk.di

import android.app.Application
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.webkit.CookieManager
import androidx.core.content.getSystemService
import androidx.room.Room
import coil.ImageLoader
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.core.data.db.migration.MIGRATION_1_2
import li.yapp.sdk.core.domain.entity.CurrentDateTime
import li.yapp.sdk.core.domain.entity.DateTime
import li.yapp.sdk.model.api.YLAnalyticsService
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.support.YLTangerine

@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    @Provides
    fun provideGson(): Gson = YLRetrofitModule.provideGson()

    /**
     * One database file named room-db serves the whole app. MIGRATION_1_2 is the only migration
     * registered, so an existing file can be upgraded only along that single step.
     */
    @Provides
    @Singleton
    fun provideRoom(@ApplicationContext applicationContext: Context): RoomDatabaseConfiguration =
        Room.databaseBuilder(
            applicationContext,
            RoomDatabaseConfiguration::class.java,
            "room-db"
        )
            .addMigrations(MIGRATION_1_2)
            .build()

    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources = context.resources

    /**
     * Each injection gets a new CurrentDateTime.
     */
    @Provides
    fun provideDateTime(): DateTime = CurrentDateTime()

    /**
     * Each injection builds a new ImageLoader, but every one sends its requests through the
     * injected OkHttpClient instead of creating a client of its own.
     */
    @Provides
    fun provideCoilImageLoader(
        @ApplicationContext applicationContext: Context,
        okHttpClient: OkHttpClient
    ): ImageLoader =
        ImageLoader.Builder(applicationContext).callFactory(okHttpClient).build()

    @Provides
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()

    @Provides
    fun provideYLAnalyticsService(application: Application): YLAnalyticsService =
        YLRetrofitModule.provideYLAnalyticsService(application)

    @Provides
    fun provideTangerine() = YLTangerine.createInstance()

    @Provides
    fun provideSettingsClient(@ApplicationContext context: Context) =
        LocationServices.getSettingsClient(context)

    @Provides
    fun provideFusedLocationProviderClient(@ApplicationContext context: Context) =
        LocationServices.getFusedLocationProviderClient(context)

    @Provides
    fun provideAnalyticsManager() = AnalyticsManager

    @Provides
    fun provideYLDefaultManager(@ApplicationContext context: Context) =
        YLDefaultManager.getInstance(context)

    /**
     * Throws ClassCastException if the application class does not extend BaseApplication.
     */
    @Provides
    fun customApplication(application: Application): BaseApplication {
        return application as BaseApplication
    }

    @Provides
    fun notificationManager(@ApplicationContext context: Context): NotificationManager {
        // requireNotNull throws IllegalArgumentException at injection time if the service is
        // missing, instead of letting a null fail later.
        return requireNotNull(context.getSystemService<NotificationManager>())
    }

    @Provides
    fun downloadManager(@ApplicationContext context: Context): DownloadManager {
        return requireNotNull(context.getSystemService<DownloadManager>())
    }
}
