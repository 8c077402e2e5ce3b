/*
 * Builds a map from notification row id to its parsed entry, stamping each entry with the update
 * time stored in the row. invokeSuspend opens the notification log database and walks the
 * notifications table newest id first, parsing each row's JSON entry with the shared Gson. It
 * closes the cursor and the database through c0_2.k whether or not an error occurs. invoke and
 * create give each run a fresh instance tied to the same data source.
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

import java.util.Date;
import java.util.LinkedHashMap;

import jl.d_2;

import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.core.util.YLISO8601Date;
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON;
import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource;
import li.yapp.sdk.features.notification.data.db.YLNotificationLog;
import li.yapp.sdk.model.gson.YLCommonEntry;

import ll.e_2;
import ll.i_2;

import dispatch.d0_2;

import sl.p_2;

import tl.k_2;

@e_2(c = "li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource$getAllDatabaseItemsWithUpdateAt$2", f = "GeoPushHistoryLocalDataSource.kt", l = {}, m = "invokeSuspend")
@Instrumented
public final class AllItemsWithUpdateAtLambda extends i_2 implements p_2 {
    public final GeoPushHistoryLocalDataSource this$0;

    public AllItemsWithUpdateAtLambda(GeoPushHistoryLocalDataSource geoPushHistoryLocalDataSource, d_2<? super AllItemsWithUpdateAtLambda> continuation) {
        super(2, (d_2) continuation);
        this.this$0 = geoPushHistoryLocalDataSource;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a new instance through create and runs it at once with o_2.a as the resume value.
        return ((AllItemsWithUpdateAtLambda) (Object) create((d0_2) obj, (d_2) continuation)).invokeSuspend(o_2.a);
    }

    @Override
    public final d_2<o_2> create(Object obj, d_2<?> continuation) {
        return (d_2<o_2>) (d_2) new AllItemsWithUpdateAtLambda(this.this$0, (d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j_2.b(obj);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        SQLiteDatabase readableDatabase = new YLNotificationLog(this.this$0.application).getReadableDatabase();
        // A null database skips all reading, so the caller gets an empty map, the same result as
        // an empty table.
        if (readableDatabase != null) {
            Throwable databaseFailure = null;
            try {
                Cursor query = SQLiteInstrumentation.query(readableDatabase, "notifications", new String[]{"id", "entry", "updated_at"}, null, null, null, null, "id desc");
                if (query != null) {
                    Throwable cursorFailure = null;
                    try {
                        // When moveToFirst returns false the table has no rows, so the do-while
                        // body never runs.
                        if (query.moveToFirst()) {
                            do {
                                String string = query.getString(query.getColumnIndex("id"));
                                String string2 = query.getString(query.getColumnIndex("entry"));
                                String string3 = query.getString(query.getColumnIndex("updated_at"));
                                // Rows whose entry or updated_at is null or empty are dropped
                                // instead of failing the whole read.
                                if (!(string2 == null || string2.length() == 0 || string3 == null || string3.length() == 0)) {
                                    Gson gson = YLGsonUtil.gson();
                                    // When the shared instance is a Gson, parsing goes through
                                    // GsonInstrumentation; otherwise the object's own fromJson is
                                    // used.
                                    YLCommonEntry yLCommonEntry = !(gson instanceof Gson)
                                            ? gson.fromJson(string2, YLNotificationJSON.Entry.class)
                                            : GsonInstrumentation.fromJson(gson, string2, YLNotificationJSON.Entry.class);
                                    Date date = YLISO8601Date.Companion.parse(string3).getDate();
                                    // If updated_at yields no date, the entry keeps whatever
                                    // updated value it had after parsing.
                                    if (date != null) {
                                        yLCommonEntry.setUpdated(date);
                                    }
                                    k_2.c(string);
                                    k_2.c(yLCommonEntry);
                                    // LinkedHashMap keeps insertion order, so iteration follows
                                    // descending id. A repeated id would keep its first position
                                    // but take the later entry.
                                    linkedHashMap.put(string, yLCommonEntry);
                                }
                            } while (query.moveToNext());
                        }
                    } catch (Throwable e) {
                        // Each failure is recorded before rethrowing so the finally block can hand
                        // it to c0_2.k together with the resource being closed.
                        cursorFailure = e;
                        throw e;
                    } finally {
                        c0_2.k(query, cursorFailure);
                    }
                }
            } catch (Throwable e) {
                databaseFailure = e;
                throw e;
            } finally {
                c0_2.k(readableDatabase, databaseFailure);
            }
        }
        return linkedHashMap;
    }
}
