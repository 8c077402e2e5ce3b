/*
 * Implements the history DAO on a RoomDatabase. The constructor prepares one adapter or shared
 * statement per write. Each suspend method passes a Callable and the caller's continuation to
 * CoroutinesRoom.execute, which runs the SQL and resumes with Unit, a list or a count. Insert and
 * delete use entity adapters, and deleteOldest and deleteAll share executeShared. Both list reads
 * share queryList, which turns every cursor row into a NewsSearchHistory.
 */
package li.yapp.sdk.features.news.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the news search history table (written by hand like the generated DAOs); writes
 * run in a transaction, and reads release their query after closing the cursor.
 */
public final class NewsSearchHistoryDao_Impl implements NewsSearchHistoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<NewsSearchHistory> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<NewsSearchHistory> __deletionAdapter;
    /**
     * Compiled once, then borrowed with acquire and returned with release on each call.
     */
    private final SharedSQLiteStatement __deleteOldest;
    private final SharedSQLiteStatement __deleteAll;

    public NewsSearchHistoryDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapter = new EntityInsertionAdapter<NewsSearchHistory>(db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next id. A row
                // built with the default id 0 gets a new one, while a nonzero id is stored as
                // given; with OR ABORT, a duplicate id fails the insert.
                return "INSERT OR ABORT INTO `NewsSearchHistory` (`id`,`url`,`title`,`imageUrl`,`link`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NewsSearchHistory entity) {
                // Indexes are 1-based and follow the column list: id, url, title, imageUrl, link.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getUrl());
                statement.bindString(3, entity.getTitle());
                statement.bindString(4, entity.getImageUrl());
                statement.bindString(5, entity.getLink());
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<NewsSearchHistory>(db) {
            @Override
            protected String createQuery() {
                // Only the id is bound, so the other fields of the entity passed in do not matter.
                return "DELETE FROM `NewsSearchHistory` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NewsSearchHistory entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__deleteOldest = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM NewsSearchHistory WHERE id = (SELECT id FROM NewsSearchHistory ORDER BY id ASC LIMIT 1)";
            }
        };
        this.__deleteAll = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM NewsSearchHistory";
            }
        };
    }

    /**
     * No type converters: every column is an Int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(NewsSearchHistory newsSearchHistory, Continuation<? super Unit> continuation) {
        // true runs the Callable as a transactional write on Room's transaction dispatcher.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapter.insert(newsSearchHistory);
                    // Marked successful only after the insert returns; if it throws,
                    // endTransaction rolls back and the exception reaches the caller.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(NewsSearchHistory newsSearchHistory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Deletes the row whose id matches; an id with no row changes nothing.
                    __deletionAdapter.handle(newsSearchHistory);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteOldest(Continuation<? super Unit> continuation) {
        return executeShared(__deleteOldest, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return executeShared(__deleteAll, continuation);
    }

    /**
     * Shared by deleteOldest and deleteAll: runs one statement in a transaction and hands the
     * statement back in finally, even when it fails.
     */
    private Object executeShared(SharedSQLiteStatement shared, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction starts and released only after it ends.
                SupportSQLiteStatement statement = shared.acquire();
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    shared.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllByUrl(String url, Continuation<? super List<NewsSearchHistory>> continuation) {
        // The second argument is the number of bind parameters; bindings are 1-based.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NewsSearchHistory WHERE url = ?", 1);
        query.bindString(1, url);
        // queryList releases the query, so it must not be reused here.
        return queryList(query, continuation);
    }

    @Override
    public Object getAllByUrlAndTitle(String url, String title, Continuation<? super List<NewsSearchHistory>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NewsSearchHistory WHERE url = ? AND title = ?", 2);
        query.bindString(1, url);
        query.bindString(2, title);
        return queryList(query, continuation);
    }

    private Object queryList(RoomSQLiteQuery query, Continuation<? super List<NewsSearchHistory>> continuation) {
        // false runs the read outside a transaction.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<NewsSearchHistory>>() {
            @Override
            public List<NewsSearchHistory> call() {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // Column indexes are looked up by name once before the loop; a missing column
                    // throws.
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int imageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int link = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    // Sized to the row count; no rows gives an empty list, not null.
                    List<NewsSearchHistory> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Argument order matches the constructor: id, url, title, imageUrl, link.
                        result.add(new NewsSearchHistory(cursor.getInt(id), cursor.getString(url), cursor.getString(title),
                                cursor.getString(imageUrl), cursor.getString(link)));
                    }
                    return result;
                } finally {
                    // Closed and released in finally, so the pooled query returns even when
                    // reading fails.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRecordCount(Continuation<? super Integer> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM NewsSearchHistory", 0);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // count(*) always yields one row, such as 0 on an empty table; the 0 fallback
                    // covers a cursor with no row.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
