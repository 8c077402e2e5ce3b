package li.yapp.sdk.core.data.db.migration

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

// Adds the table holding the e-book reader's local state.
val MIGRATION_1_2 = object : Migration(1, 2) {
    // Room runs this when it opens a version 1 database file while expecting version 2.
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps the migration from failing if the table is already there, and the
        // columns must match Room's expected schema or its post-migration check fails.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `BookReaderLocalState`" +
                        "(`localId` INTEGER NOT NULL, " +
                        "`id` TEXT NOT NULL," +
                        "`hash` INTEGER NOT NULL, " +
                        "`initialPosition` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`localId`))"
        )
    }
}
