/*
 * Declares the app's single Room database type, which hands out one DAO per feature store:
 * analytics data, barcode history, several search histories and e-book reader state.
 */
package li.yapp.sdk.core.data.db

import androidx.room.RoomDatabase

import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YappliAnalyticsDataDao

/**
 * Abstract so that a concrete subclass can supply every DAO getter below; callers obtain DAOs only
 * through these getters.
 */
abstract class RoomDatabaseConfiguration : RoomDatabase() {
    abstract fun yappliAnalyticsDataDao(): YappliAnalyticsDataDao
    abstract fun barcodeReaderHistoryDao(): BarcodeReaderHistoryDao
    abstract fun newsSearchHistoryDao(): NewsSearchHistoryDao
    abstract fun valviLiaSearchHistoryDao(): ValviLiaSearchHistoryDao
    abstract fun searchBarHistoryDao(): SearchBarHistoryDao
    abstract fun bookReaderLocalStateDao(): BookReaderLocalStateDao
}
