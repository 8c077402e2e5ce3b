/*
 * Stores search history rows with Room. Each method wraps its SQL work in a Callable and passes it
 * to CoroutinesRoom.execute, which runs it off the calling thread and resumes the continuation
 * with the result. Writes (insertOrUpdateHistory, deleteAll) run inside a transaction and use the
 * two statement objects built once in the constructor. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, map each cursor row to a ValviLiaSearchHistory and release the query when done.
 * Every read and write goes through the one RoomDatabase held in db.
 */
package li.yapp.sdk.features.valvilia.data.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ValviLiaSearchHistoryDao_Impl implements ValviLiaSearchHistoryDao {
    public final RoomDatabase db;
    /**
     * Reused for every insert; it binds id, keyword and updated_at into the shared INSERT OR
     * REPLACE statement.
     */
    public final ValviLiaSearchHistoryDao_Impl$InsertionAdapter insertionAdapter;
    /**
     * Shared compiled DELETE statement; each use must pair acquire with release so later calls can
     * reuse it.
     */
    public final ValviLiaSearchHistoryDao_Impl$DeleteAllStatement deleteAllAdapter;

    public ValviLiaSearchHistoryDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new ValviLiaSearchHistoryDao_Impl$InsertionAdapter(database);
        this.deleteAllAdapter = new ValviLiaSearchHistoryDao_Impl$DeleteAllStatement(database);
    }

    /**
     * No type converters are needed, because every column maps directly to a long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag marks this as a transactional write, so Room runs the callable on its
        // transaction executor.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = ValviLiaSearchHistoryDao_Impl.this.deleteAllAdapter.acquire();
                ValviLiaSearchHistoryDao_Impl.this.db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ValviLiaSearchHistoryDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached; if
                    // executeUpdateDelete throws, the delete is rolled back. The statement is
                    // released only after the transaction ends.
                    ValviLiaSearchHistoryDao_Impl.this.db.endTransaction();
                    ValviLiaSearchHistoryDao_Impl.this.deleteAllAdapter.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao
    public Object findHistoryWithKeyword(String keyword, Continuation<? super List<ValviLiaSearchHistory>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ValviLiaSearchHistory WHERE keyword = ? LIMIT 1", 1);
        // SQL treats keyword = NULL as unknown rather than true, so a null keyword matches no row
        // and the method returns an empty list.
        if (keyword == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, keyword);
        }
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<List<ValviLiaSearchHistory>>() {
            @Override // java.util.concurrent.Callable
            public List<ValviLiaSearchHistory> call() throws Exception {
                Cursor query = DBUtil.query(ValviLiaSearchHistoryDao_Impl.this.db, statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "keyword");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
                    // LIMIT 1 caps the result at one element; getCount sizes the list before rows
                    // are read.
                    ArrayList<ValviLiaSearchHistory> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new ValviLiaSearchHistory(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // The cursor is closed and the pooled query released even when a column lookup
                    // throws, for example because a column name is missing from the result.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override // li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao
    public Object findLatestHistoriesOf(int limit, Continuation<? super List<ValviLiaSearchHistory>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ValviLiaSearchHistory ORDER BY updated_at DESC LIMIT ?", 1);
        // Rows come back newest updated_at first: with limit 3 and five stored rows, the three
        // most recent are returned. A limit of 0 gives an empty list, and SQLite treats a negative
        // LIMIT as no limit.
        statement.bindLong(1, limit);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<List<ValviLiaSearchHistory>>() {
            @Override // java.util.concurrent.Callable
            public List<ValviLiaSearchHistory> call() throws Exception {
                Cursor query = DBUtil.query(ValviLiaSearchHistoryDao_Impl.this.db, statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "keyword");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
                    ArrayList<ValviLiaSearchHistory> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new ValviLiaSearchHistory(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override // li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao
    public Object insertOrUpdateHistory(final ValviLiaSearchHistory valviLiaSearchHistory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ValviLiaSearchHistoryDao_Impl.this.db.beginTransaction();
                try {
                    // Uses the adapter's INSERT OR REPLACE, so a row whose id already exists is
                    // replaced rather than duplicated.
                    ValviLiaSearchHistoryDao_Impl.this.insertionAdapter.insert(valviLiaSearchHistory);
                    ValviLiaSearchHistoryDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Commits only if setTransactionSuccessful ran; an exception from insert rolls
                    // the write back.
                    ValviLiaSearchHistoryDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }
}
