/*
 * Runs one database step on a passed-in SQLiteDatabase: execute a statement, hand the rows of a
 * query to cc.r_2.m with a j1_2 bound to the store, then delete events tried 16 or more times. As
 * a listener event it only null-checks the listener.
 */
package app.playback.events;

import a0.j1_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public final class EventDatabaseTask implements androidx.media3.common.util.ListenerSet.Event, cc.r_2.a_2 {

    public final Object owner;
    public final Object statementSql;
    public final Object querySql;

    public EventDatabaseTask(Object owner, Object statementSql, Object querySql) {
        this.owner = owner;
        this.statementSql = statementSql;
        this.querySql = querySql;
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerEventListener) obj).getClass();
    }

    @Override
    public Object apply(Object o) {
        cc.r_2 store = (cc.r_2) owner;
        String statementSql = (String) this.statementSql;
        String querySql = (String) this.querySql;
        SQLiteDatabase db = (SQLiteDatabase) o;
        // The statement runs before the query, so the query already sees its changes.
        db.compileStatement(statementSql).execute();
        Cursor cursor = SQLiteInstrumentation.rawQuery(db, querySql, null);
        // The cursor goes to cc.r_2.m together with a j1_2 of kind 2 wrapping the store; pruning
        // starts only after this returns.
        cc.r_2.m(cursor, new j1_2(2, store));
        // Rows whose num_attempts is 16 or higher are removed, e.g. 15 stays and 16 goes; because
        // this runs after the query, those rows were still read above.
        db.compileStatement(
                "DELETE FROM events WHERE num_attempts >= " + 16).execute();
        return null;
    }
}
