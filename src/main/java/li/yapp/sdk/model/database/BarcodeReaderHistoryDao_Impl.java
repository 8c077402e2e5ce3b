/*
 * Room data-access implementation for the BarcodeReaderHistory table, which has the columns id,
 * completion and result. Each operation is a suspend call run through CoroutinesRoom.execute. The
 * writes save, deleteAll and delete pass true for the in-transaction flag. The reads get and
 * getAll pass false plus a CancellationSignal, so a cancelled coroutine can stop a running query.
 * The constructor builds the insert adapter and the two shared delete statements once. Every call
 * after that acquires and releases them against the same RoomDatabase.
 */
package li.yapp.sdk.model.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BarcodeReaderHistoryDao_Impl implements BarcodeReaderHistoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<YLBarcodeReaderHistory> __insertionAdapterOfYLBarcodeReaderHistory;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public BarcodeReaderHistoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfYLBarcodeReaderHistory = new EntityInsertionAdapter<YLBarcodeReaderHistory>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL instead of an id of 0. If id is the integer primary
                // key, SQLite then assigns the next rowid: an entity with id 0 gets a fresh id,
                // while id 7 is inserted as 7. OR ABORT makes a constraint clash, such as an
                // existing id, fail the statement.
                return "INSERT OR ABORT INTO `BarcodeReaderHistory` (`id`,`completion`,`result`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, YLBarcodeReaderHistory yLBarcodeReaderHistory) {
                // Bind positions 1 to 3 follow the column list in the query. A null completion or
                // result is bound as SQL NULL rather than as a string.
                supportSQLiteStatement.bindLong(1, yLBarcodeReaderHistory.getId());
                if (yLBarcodeReaderHistory.getCompletion() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, yLBarcodeReaderHistory.getCompletion());
                }
                if (yLBarcodeReaderHistory.getResult() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, yLBarcodeReaderHistory.getResult());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM BarcodeReaderHistory";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM BarcodeReaderHistory WHERE id = ?";
            }
        };
    }

    /**
     * Returns an empty list because every column maps straight to an int or a String, so no type
     * converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object save(final YLBarcodeReaderHistory yLBarcodeReaderHistory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped, and endTransaction in
                // finally rolls the insert back.
                BarcodeReaderHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    BarcodeReaderHistoryDao_Impl.this.__insertionAdapterOfYLBarcodeReaderHistory.insert(yLBarcodeReaderHistory);
                    BarcodeReaderHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BarcodeReaderHistoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction and released in finally
                // after endTransaction. That way it is returned for reuse even when the delete
                // throws.
                SupportSQLiteStatement acquire = BarcodeReaderHistoryDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                BarcodeReaderHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    BarcodeReaderHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BarcodeReaderHistoryDao_Impl.this.__db.endTransaction();
                    BarcodeReaderHistoryDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = BarcodeReaderHistoryDao_Impl.this.__preparedStmtOfDelete.acquire();
                // The id is bound before execution. An id with no matching row deletes nothing and
                // raises no error.
                acquire.bindLong(1, id);
                BarcodeReaderHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    BarcodeReaderHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BarcodeReaderHistoryDao_Impl.this.__db.endTransaction();
                    BarcodeReaderHistoryDao_Impl.this.__preparedStmtOfDelete.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object get(String str, Continuation<? super List<YLBarcodeReaderHistory>> continuation) {
        // The argument is bound on the calling thread, and the query object is released only after
        // its cursor is read. With a null str, the SQL comparison completion = NULL is never true,
        // so the result is an empty list.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM BarcodeReaderHistory WHERE completion = ? ORDER BY id DESC", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<YLBarcodeReaderHistory>>() {
            @Override
            public List<YLBarcodeReaderHistory> call() throws Exception {
                Cursor query = DBUtil.query(BarcodeReaderHistoryDao_Impl.this.__db, acquire, false);
                try {
                    // Columns are found by name, so SELECT * maps correctly whatever the column
                    // order. A missing column throws instead of reading the wrong data.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int completionIndex = CursorUtil.getColumnIndexOrThrow(query, "completion");
                    int resultIndex = CursorUtil.getColumnIndexOrThrow(query, "result");
                    // Pre-sized to the row count. When no rows match, the result is an empty list,
                    // never null.
                    ArrayList<YLBarcodeReaderHistory> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // isNull is checked first, so SQL NULL in completion or result becomes a
                        // Java null in the entity rather than a string.
                        arrayList.add(new YLBarcodeReaderHistory(query.getInt(idIndex), query.isNull(completionIndex) ? null : query.getString(completionIndex), query.isNull(resultIndex) ? null : query.getString(resultIndex)));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the query both run in finally, so neither
                    // is skipped if reading a row throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<YLBarcodeReaderHistory>> continuation) {
        // There are no bind arguments, so 0 slots are reserved. Unlike get, there is no ORDER BY,
        // so rows come back in whatever order SQLite yields them.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM BarcodeReaderHistory", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<YLBarcodeReaderHistory>>() {
            @Override
            public List<YLBarcodeReaderHistory> call() throws Exception {
                Cursor query = DBUtil.query(BarcodeReaderHistoryDao_Impl.this.__db, acquire, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int completionIndex = CursorUtil.getColumnIndexOrThrow(query, "completion");
                    int resultIndex = CursorUtil.getColumnIndexOrThrow(query, "result");
                    ArrayList<YLBarcodeReaderHistory> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new YLBarcodeReaderHistory(query.getInt(idIndex), query.isNull(completionIndex) ? null : query.getString(completionIndex), query.isNull(resultIndex) ? null : query.getString(resultIndex)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
