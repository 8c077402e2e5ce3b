/*
 * Builds a map from each notification's entry id to the row id that stored it, reading at most the
 * 200 newest notification rows. invokeSuspend queries the notification log database ordered by id
 * descending and parses each non-empty entry column as JSON. It closes the cursor and the database
 * through c0_2.k on success and failure alike. invoke and create give each run a fresh instance
 * bound to the same data source.
 */
package notification;

import app.analytics.c0_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import fl.j_2;
import fl.o_2;

import java.util.LinkedHashMap;

import jl.d_2;

import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON;
import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource;
import li.yapp.sdk.features.notification.data.db.YLNotificationLog;
import li.yapp.sdk.model.gson.YLCommonEntry;

import ll.e_2;
import ll.i_2;

import dispatch.d0_2;

import sl.p_2;

@e_2(c = "li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource$getDatabaseItems$2", f = "GeoPushHistoryLocalDataSource.kt", l = {}, m = "invokeSuspend")
@Instrumented
public final class DatabaseItemsLambda extends i_2 implements p_2 {
    public final GeoPushHistoryLocalDataSource this$0;

    public DatabaseItemsLambda(GeoPushHistoryLocalDataSource geoPushHistoryLocalDataSource, d_2<? super DatabaseItemsLambda> continuation) {
        super(2, (d_2) continuation);
        this.this$0 = geoPushHistoryLocalDataSource;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DatabaseItemsLambda) (Object) create((d0_2) obj, (d_2) continuation)).invokeSuspend(o_2.a);
    }

    @Override
    public final d_2<o_2> create(Object obj, d_2<?> continuation) {
        return (d_2<o_2>) (d_2) new DatabaseItemsLambda(this.this$0, (d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j_2.b(obj);
        String tag = GeoPushHistoryLocalDataSource.TAG;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        SQLiteDatabase readableDatabase = new YLNotificationLog(this.this$0.application).getReadableDatabase();
        // A null database skips the query entirely and yields an empty map.
        if (readableDatabase != null) {
            Throwable databaseFailure = null;
            try {
                // The trailing "200" is the row limit, applied after the descending sort, so rows
                // older than the newest 200 are never read.
                Cursor query = SQLiteInstrumentation.query(readableDatabase, "notifications", new String[]{"id", "entry"}, null, null, null, null, "id desc", "200");
                if (query != null) {
                    Throwable cursorFailure = null;
                    try {
                        if (query.moveToFirst()) {
                            do {
                                // The row id is read as an int and stored later as its decimal
                                // string, so 42 becomes "42".
                                int i = query.getInt(query.getColumnIndex("id"));
                                String string = query.getString(query.getColumnIndex("entry"));
                                if (!(string == null || string.length() == 0)) {
                                    Gson gson = YLGsonUtil.gson();
                                    YLCommonEntry yLCommonEntry = !(gson instanceof Gson)
                                            ? gson.fromJson(string, YLNotificationJSON.Entry.class)
                                            : GsonInstrumentation.fromJson(gson, string, YLNotificationJSON.Entry.class);
                                    String str = yLCommonEntry.id;
                                    // Entries whose parsed id is null or empty are skipped, just
                                    // like rows with an empty entry column.
                                    if (!(str == null || str.length() == 0)) {
                                        // Rows arrive newest first, so when two rows share an
                                        // entry id the older row wins. For example, rows 7 then 3
                                        // with entry id "a" leave "a" mapped to "3", with the key
                                        // kept at its first insertion position.
                                        linkedHashMap.put(yLCommonEntry.id, String.valueOf(i));
                                    }
                                }
                            } while (query.moveToNext());
                        }
                    } catch (Throwable e) {
                        cursorFailure = e;
                        throw e;
                    } finally {
                        c0_2.k(query, cursorFailure);
                    }
                }
            } catch (Throwable e) {
                // Recording the failure before rethrowing lets the finally block pass it to c0_2.k
                // while it closes the database.
                databaseFailure = e;
                throw e;
            } finally {
                c0_2.k(readableDatabase, databaseFailure);
            }
        }
        return linkedHashMap;
    }
}
