/*
 * Deletes the notification rows whose id column matches any id in the given set, then reports
 * Boolean.TRUE. invokeSuspend opens the notification log database, issues one parameterized delete
 * per id and closes the database through c0_2.k. invoke and create run each call on a fresh
 * instance holding the same data source and set.
 */
package notification;

import app.analytics.c0_2;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import fl.j_2;
import fl.o_2;

import java.util.Objects;
import java.util.Set;

import jl.d_2;

import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource;
import li.yapp.sdk.features.notification.data.db.YLNotificationLog;

import ll.e_2;
import ll.i_2;

import dispatch.d0_2;

import sl.p_2;

@e_2(c = "li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource$removeDatabaseItems$2", f = "GeoPushHistoryLocalDataSource.kt", l = {}, m = "invokeSuspend")
@Instrumented
public final class RemoveDatabaseItemsLambda extends i_2 implements p_2 {
    public final Set<String> ids;
    public final GeoPushHistoryLocalDataSource this$0;

    public RemoveDatabaseItemsLambda(GeoPushHistoryLocalDataSource geoPushHistoryLocalDataSource, Set set, d_2 continuation) {
        super(2, continuation);
        this.this$0 = geoPushHistoryLocalDataSource;
        this.ids = set;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RemoveDatabaseItemsLambda) (Object) create((d0_2) obj, (d_2) continuation)).invokeSuspend(o_2.a);
    }

    @Override
    public final d_2<o_2> create(Object obj, d_2<?> continuation) {
        return (d_2<o_2>) (d_2) new RemoveDatabaseItemsLambda(this.this$0, this.ids, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j_2.b(obj);
        String tag = GeoPushHistoryLocalDataSource.TAG;
        Set<String> set = this.ids;
        Objects.toString(set);
        SQLiteDatabase readableDatabase = new YLNotificationLog(this.this$0.application).getReadableDatabase();
        // A null database skips every delete, yet the method still returns TRUE.
        if (readableDatabase != null) {
            Throwable databaseFailure = null;
            try {
                // Each id is bound as the parameter of "id = ?", and an empty set issues no
                // deletes. If one delete throws, the deletes already done remain, and the error
                // propagates once the database is closed.
                for (String id : set) {
                    SQLiteInstrumentation.delete(readableDatabase, "notifications", "id = ?", new String[]{id});
                }
            } catch (Throwable e) {
                databaseFailure = e;
                throw e;
            } finally {
                c0_2.k(readableDatabase, databaseFailure);
            }
        }
        // TRUE comes back whenever no exception escapes, regardless of how many rows were actually
        // deleted.
        return Boolean.TRUE;
    }
}
