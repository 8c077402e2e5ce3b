/*
 * Builds the Room database that holds six tables. It creates and drops their schema through a
 * RoomOpenHelper delegate, tracks changes on the same tables, empties them all on request, and
 * hands out one lazily built DAO per table. Room calls createOpenHelper and
 * createInvalidationTracker while it initializes. When the file opens, the delegate's onOpen
 * stores the SQLite handle and starts invalidation tracking before any user callback runs. TABLES
 * is the list that dropping, clearing and tracking all walk, so a new table has to be added both
 * there and in createAllTables.
 */
package li.yapp.sdk.core.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao_Impl;
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao;
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao_Impl;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao_Impl;
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao;
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao_Impl;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao_Impl;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao_Impl;

/**
 * The database Room opens for RoomDatabaseConfiguration (version 2, file "room-db"), written by
 * hand like the DAO implementations next to it.
 */
public final class RoomDatabaseConfiguration_Impl extends RoomDatabaseConfiguration {
    /**
     * createAllTables writes this value into room_master_table, and it is passed to RoomOpenHelper
     * as both the identity hash and the legacy hash. Room compares the stored value with it on
     * every open, so changing it without a matching schema change makes existing files fail that
     * check.
     */
    private static final String IDENTITY_HASH = "p0-room-db-2";
    /**
     * Each name must match its CREATE statement exactly, including the lower-case
     * searchBarHistory. dropAllTables, clearAllTables and the InvalidationTracker all iterate this
     * array in this order.
     */
    private static final String[] TABLES = {
        "YappliAnalyticsData", "BarcodeReaderHistory", "NewsSearchHistory",
        "ValviLiaSearchHistory", "searchBarHistory", "BookReaderLocalState"
    };

    /**
     * Each DAO field stays null until its getter is first called. The fields are volatile so the
     * double-checked getters below publish a fully built instance to other threads.
     */
    private volatile YappliAnalyticsDataDao _yappliAnalyticsDataDao;
    private volatile BarcodeReaderHistoryDao _barcodeReaderHistoryDao;
    private volatile NewsSearchHistoryDao _newsSearchHistoryDao;
    private volatile ValviLiaSearchHistoryDao _valviLiaSearchHistoryDao;
    private volatile SearchBarHistoryDao _searchBarHistoryDao;
    private volatile BookReaderLocalStateDao _bookReaderLocalStateDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries schema version 2. RoomOpenHelper calls createAllTables for a new
        // file. When the stored version differs, it runs migrations or falls back to dropAllTables
        // followed by createAllTables, as the builder allows.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // With AUTOINCREMENT, SQLite keeps the highest id in sqlite_sequence, so ids of
                // deleted rows are not handed out again, even after clearAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `YappliAnalyticsData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dataJson` TEXT NOT NULL, `timestamp` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `BarcodeReaderHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completion` TEXT, `result` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `NewsSearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `link` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ValviLiaSearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `updated_at` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `searchBarHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `keyword` TEXT NOT NULL)");
                // This table is keyed on localId without AUTOINCREMENT, unlike the other five
                // tables, which each use an auto-incremented id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BookReaderLocalState` (`localId` INTEGER NOT NULL, `id` TEXT NOT NULL, `hash` INTEGER NOT NULL, `initialPosition` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // room_master_table is not in TABLES, so it survives dropAllTables. INSERT OR
                // REPLACE on the fixed row id 42 then overwrites the old hash instead of adding a
                // second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            // RoomOpenHelper calls this for a destructive migration. It drops only the six data
            // tables, then tells each registered callback that their data is gone.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            // The handle is stored first and invalidation tracking is started on it, so user
            // onOpen callbacks already run against an initialized database.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room runs this before any migration to remove FTS sync triggers; none of the
                // tables created above is an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The SQLite file name comes from config.name, and the callback above drives create,
        // upgrade and open. The factory in config decides which SupportSQLiteOpenHelper
        // implementation is built.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow-table mapping and no views are registered, so observers are notified only
        // about changes to the names in TABLES.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread unless the builder allowed main-thread queries, because
        // every row is deleted and the file vacuumed synchronously.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // All deletes share one transaction, so either every table is emptied or, if an
            // exception is thrown, none is.
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally even when a delete failed. A FULL checkpoint moves the WAL
            // contents into the main file. VACUUM is skipped while a caller's outer transaction is
            // still open, since SQLite rejects VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Only the analytics and barcode DAOs are listed, so Room matches converter instances from
        // the builder against these two lists and requires none for the other DAOs.
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(YappliAnalyticsDataDao.class, YappliAnalyticsDataDao_Impl.getRequiredConverters());
        converters.put(BarcodeReaderHistoryDao.class, BarcodeReaderHistoryDao_Impl.getRequiredConverters());
        return converters;
    }

    /**
     * There are no auto-migration specs and no auto-migrations, so schema changes depend on
     * migrations given to the builder or on destructive fallback.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public YappliAnalyticsDataDao yappliAnalyticsDataDao() {
        // The unlocked read is the fast path once the DAO exists. The second check inside
        // synchronized(this) stops two racing threads from each building one. Every DAO getter
        // below repeats this pattern.
        if (_yappliAnalyticsDataDao == null) {
            synchronized (this) {
                if (_yappliAnalyticsDataDao == null) _yappliAnalyticsDataDao = new YappliAnalyticsDataDao_Impl(this);
            }
        }
        return _yappliAnalyticsDataDao;
    }

    @Override
    public BarcodeReaderHistoryDao barcodeReaderHistoryDao() {
        if (_barcodeReaderHistoryDao == null) {
            synchronized (this) {
                if (_barcodeReaderHistoryDao == null) _barcodeReaderHistoryDao = new BarcodeReaderHistoryDao_Impl(this);
            }
        }
        return _barcodeReaderHistoryDao;
    }

    @Override
    public NewsSearchHistoryDao newsSearchHistoryDao() {
        if (_newsSearchHistoryDao == null) {
            synchronized (this) {
                if (_newsSearchHistoryDao == null) _newsSearchHistoryDao = new NewsSearchHistoryDao_Impl(this);
            }
        }
        return _newsSearchHistoryDao;
    }

    @Override
    public ValviLiaSearchHistoryDao valviLiaSearchHistoryDao() {
        if (_valviLiaSearchHistoryDao == null) {
            synchronized (this) {
                if (_valviLiaSearchHistoryDao == null) _valviLiaSearchHistoryDao = new ValviLiaSearchHistoryDao_Impl(this);
            }
        }
        return _valviLiaSearchHistoryDao;
    }

    @Override
    public SearchBarHistoryDao searchBarHistoryDao() {
        if (_searchBarHistoryDao == null) {
            synchronized (this) {
                if (_searchBarHistoryDao == null) _searchBarHistoryDao = new SearchBarHistoryDao_Impl(this);
            }
        }
        return _searchBarHistoryDao;
    }

    @Override
    public BookReaderLocalStateDao bookReaderLocalStateDao() {
        if (_bookReaderLocalStateDao == null) {
            synchronized (this) {
                if (_bookReaderLocalStateDao == null) _bookReaderLocalStateDao = new BookReaderLocalStateDao_Impl(this);
            }
        }
        return _bookReaderLocalStateDao;
    }
}
