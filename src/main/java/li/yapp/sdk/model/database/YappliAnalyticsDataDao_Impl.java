/*
 * Implements the analytics DAO on a RoomDatabase. The constructor builds an insertion adapter, a
 * deletion adapter and a shared statement for deleting rows before a timestamp. Each suspend
 * method runs its work through CoroutinesRoom.execute. Each write runs in a transaction that
 * commits only once setTransactionSuccessful is reached; if the work throws, endTransaction rolls
 * it back. getData binds the limit to a pooled query, maps each cursor row into a
 * YappliAnalyticsData, then closes the cursor and returns the query to the pool.
 */
package li.yapp.sdk.model.database;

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
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class YappliAnalyticsDataDao_Impl implements YappliAnalyticsDataDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<YappliAnalyticsData> __insertionAdapterOfYappliAnalyticsData;
    private final EntityDeletionOrUpdateAdapter<YappliAnalyticsData> __deletionAdapterOfYappliAnalyticsData;
    private final SharedSQLiteStatement __preparedStmtOfDeleteDataBefore;

    public YappliAnalyticsDataDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfYappliAnalyticsData = new EntityInsertionAdapter<YappliAnalyticsData>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns the default id 0 into NULL, so SQLite assigns the next rowid.
                // A nonzero id is inserted as given, and with OR ABORT a duplicate id fails the
                // call.
                return "INSERT OR ABORT INTO `YappliAnalyticsData` (`id`,`dataJson`,`timestamp`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, YappliAnalyticsData data) {
                statement.bindLong(1, data.getId());
                statement.bindString(2, data.getDataJson());
                statement.bindString(3, data.getTimestamp());
            }
        };
        this.__deletionAdapterOfYappliAnalyticsData = new EntityDeletionOrUpdateAdapter<YappliAnalyticsData>(roomDatabase) {
            @Override
            public String createQuery() {
                // Rows are matched on id alone, so the other fields of the passed object play no
                // part, and an id not in the table deletes nothing.
                return "DELETE FROM `YappliAnalyticsData` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, YappliAnalyticsData data) {
                statement.bindLong(1, data.getId());
            }
        };
        // The statement is compiled once and reused across calls; each acquire must be paired with
        // a release.
        this.__preparedStmtOfDeleteDataBefore = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM YappliAnalyticsData WHERE timestamp < ?";
            }
        };
    }

    /**
     * No type converters are needed because every column is a Long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final YappliAnalyticsData data, Continuation<? super Unit> continuation) {
        // The true argument tells CoroutinesRoom that the callable runs as a transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfYappliAnalyticsData.insert(data);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final YappliAnalyticsData data, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfYappliAnalyticsData.handle(data);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteDataBefore(final String timestamp, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The timestamp is bound before the transaction opens. The statement is released
                // in finally, after endTransaction, so it returns for reuse even when the delete
                // throws.
                SupportSQLiteStatement acquire = __preparedStmtOfDeleteDataBefore.acquire();
                acquire.bindString(1, timestamp);
                __db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteDataBefore.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getData(int limit, Continuation<? super List<YappliAnalyticsData>> continuation) {
        // The query is acquired and bound before the callable runs, and it is released only in the
        // callable's finally, after the cursor closes.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM YappliAnalyticsData ORDER BY id LIMIT ?", 1);
        acquire.bindLong(1, limit);
        // false opens no transaction for this read. The CancellationSignal lets a cancelled
        // coroutine abort the query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<YappliAnalyticsData>>() {
            @Override
            public List<YappliAnalyticsData> call() throws Exception {
                Cursor query = DBUtil.query(__db, acquire, false, null);
                try {
                    // Columns are looked up by name once, before the loop; a missing column throws
                    // instead of reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int dataJsonIndex = CursorUtil.getColumnIndexOrThrow(query, "dataJson");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    // The list is presized to the row count. Example: a limit of 50 over 3 stored
                    // rows yields those 3 rows with the lowest id first, and an empty table yields
                    // an empty list.
                    ArrayList<YappliAnalyticsData> list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        list.add(new YappliAnalyticsData(query.getLong(idIndex), query.getString(dataJsonIndex), query.getString(timestampIndex)));
                    }
                    return list;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
