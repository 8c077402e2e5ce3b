/*
 * Implements SearchBarHistoryDao over a RoomDatabase. Each method wraps its work in a Callable and
 * hands it, with the caller's Continuation, to CoroutinesRoom.execute, which resumes the coroutine
 * with the result. The four writes run inside a transaction through the helper objects built in
 * the constructor. The three reads acquire a RoomSQLiteQuery, bind their arguments, turn cursor
 * rows into SearchBarHistory objects or a count, and release the query in finally. The shared
 * delete statements are acquired per call and must be released after each use, even when the
 * statement fails.
 */
package li.yapp.sdk.features.freelayout.data.db;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchBarHistoryDao_Impl implements SearchBarHistoryDao {
    /**
     * The single database shared by every helper and query in this class.
     */
    public final RoomDatabase __db;
    public final SearchBarHistoryDao_Impl$DeleteAllStatement deleteAllStatement;
    public final SearchBarHistoryDao_Impl$DeleteOldestStatement deleteOldestStatement;
    public final SearchBarHistoryDao_Impl$DeletionAdapter deletionAdapter;
    public final SearchBarHistoryDao_Impl$InsertionAdapter insertionAdapter;

    /**
     * All helpers are bound to the same database, so their transactions and statements use one
     * connection pool.
     */
    public SearchBarHistoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.insertionAdapter = new SearchBarHistoryDao_Impl$InsertionAdapter(roomDatabase);
        this.deletionAdapter = new SearchBarHistoryDao_Impl$DeletionAdapter(roomDatabase);
        this.deleteOldestStatement = new SearchBarHistoryDao_Impl$DeleteOldestStatement(roomDatabase);
        this.deleteAllStatement = new SearchBarHistoryDao_Impl$DeleteAllStatement(roomDatabase);
    }

    /**
     * The DAO needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object delete(SearchBarHistory searchBarHistory, Continuation<? super Unit> continuation) {
        // The true argument marks this work as a write run in a transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful must come before endTransaction to commit. If handle
                // throws, endTransaction runs without it and the delete is rolled back.
                SearchBarHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    // Removes the row whose id matches the entity. The affected-row count is
                    // discarded and Unit is returned.
                    SearchBarHistoryDao_Impl.this.deletionAdapter.handle(searchBarHistory);
                    SearchBarHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchBarHistoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired outside the transaction and released in finally
                // after endTransaction, so it returns to the pool even when the delete fails.
                SupportSQLiteStatement acquire = SearchBarHistoryDao_Impl.this.deleteAllStatement.acquire();
                SearchBarHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    // Removes every row. On an empty table it succeeds with nothing deleted.
                    acquire.executeUpdateDelete();
                    SearchBarHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchBarHistoryDao_Impl.this.__db.endTransaction();
                    SearchBarHistoryDao_Impl.this.deleteAllStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteOldest(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = SearchBarHistoryDao_Impl.this.deleteOldestStatement.acquire();
                SearchBarHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    // Removes at most one row, the lowest id. Calling it on an empty table changes
                    // nothing.
                    acquire.executeUpdateDelete();
                    SearchBarHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchBarHistoryDao_Impl.this.__db.endTransaction();
                    SearchBarHistoryDao_Impl.this.deleteOldestStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllByUrl(String url, Continuation<? super List<SearchBarHistory>> continuation) {
        // The query is acquired and bound on the calling thread before execute. ORDER BY id DESC
        // returns rows with the highest id first.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SearchBarHistory WHERE url = ? ORDER BY id DESC", 1);
        // A null url is bound as NULL. In SQL, url = NULL never matches, so a null url returns an
        // empty list.
        if (url == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, url);
        }
        // The false argument runs this read outside a transaction.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<SearchBarHistory>>() {
            @Override
            public List<SearchBarHistory> call() throws Exception {
                // The query is run as given, without copying the cursor and without a cancellation
                // signal.
                Cursor query = DBUtil.query(SearchBarHistoryDao_Impl.this.__db, acquire, false, null);
                try {
                    // Column indexes are looked up once by name, and the lookup throws if a column
                    // is missing from the result.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "keyword");
                    // Sized from the row count, so an empty result gives an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // id is read with getInt. Nullable url and keyword columns become Java
                        // null rather than a string.
                        arrayList.add(new SearchBarHistory(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the query happen in finally, so both are
                    // freed even when mapping a row throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllByUrlAndKeyword(String url, String keyword, Continuation<? super List<SearchBarHistory>> continuation) {
        // This query has no ORDER BY, so row order is up to SQLite. Both columns must match
        // exactly, and a null argument matches no row.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SearchBarHistory WHERE url = ? AND keyword = ?", 2);
        if (url == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, url);
        }
        if (keyword == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, keyword);
        }
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<SearchBarHistory>>() {
            @Override
            public List<SearchBarHistory> call() throws Exception {
                Cursor query = DBUtil.query(SearchBarHistoryDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "keyword");
                    // Capacity comes from the cursor count. No rows gives an empty list.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new SearchBarHistory(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    // Frees the cursor and returns the bound query to Room's pool, whether or not
                    // the loop threw.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRecordCount(Continuation<? super Integer> continuation) {
        // Takes no arguments, so the query is acquired with zero bind slots.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT Count(*) FROM SearchBarHistory", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(SearchBarHistoryDao_Impl.this.__db, acquire, false, null);
                try {
                    // COUNT(*) always yields one row. For example, three stored rows give 3 and an
                    // empty table gives 0. The 0 fallback covers a cursor with no row.
                    return Integer.valueOf(query.moveToFirst() ? query.getInt(0) : 0);
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(SearchBarHistory searchBarHistory, Continuation<? super Unit> continuation) {
        // Runs as a write in a transaction, like the deletes.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SearchBarHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    // Under INSERT OR ABORT, a conflicting id throws here.
                    // setTransactionSuccessful is then skipped, and endTransaction rolls back.
                    SearchBarHistoryDao_Impl.this.insertionAdapter.insert(searchBarHistory);
                    SearchBarHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchBarHistoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
