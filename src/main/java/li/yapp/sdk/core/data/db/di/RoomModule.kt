/*
 * Hilt module that makes each DAO from the Room database injectable on its own. Every provider
 * takes the already-built RoomDatabaseConfiguration from the graph and returns one of its DAO
 * getters, so a RoomDatabaseConfiguration binding must exist for any of these to resolve.
 * Consumers then depend on a single DAO rather than on the whole database.
 */
package li.yapp.sdk.core.data.db.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YappliAnalyticsDataDao

/**
 * Installed in SingletonComponent, so these bindings are visible app-wide to any Hilt-injected
 * class.
 */
@InstallIn(SingletonComponent::class)
@Module
class RoomModule {
    /**
     * No scope annotation, so Hilt calls this provider, and thus the database getter, on every
     * injection of the DAO.
     */
    @Provides
    fun provideYappliAnalyticsDataDao(db: RoomDatabaseConfiguration): YappliAnalyticsDataDao {
        return db.yappliAnalyticsDataDao()
    }

    @Provides
    fun provideBarcodeReaderHistoryDao(db: RoomDatabaseConfiguration): BarcodeReaderHistoryDao {
        return db.barcodeReaderHistoryDao()
    }

    @Provides
    fun provideNewsSearchHistoryDao(db: RoomDatabaseConfiguration): NewsSearchHistoryDao {
        return db.newsSearchHistoryDao()
    }

    @Provides
    fun provideValviLiaSearchHistoryDao(db: RoomDatabaseConfiguration): ValviLiaSearchHistoryDao {
        return db.valviLiaSearchHistoryDao()
    }

    @Provides
    fun provideSearchBarHistoryDao(db: RoomDatabaseConfiguration): SearchBarHistoryDao {
        return db.searchBarHistoryDao()
    }

    @Provides
    fun provideBookReaderLocalStateDao(db: RoomDatabaseConfiguration): BookReaderLocalStateDao {
        return db.bookReaderLocalStateDao()
    }
}
