/*
 * Serves as a function over an open SQLiteDatabase and as a listener-set event, with the caller
 * choosing the role. apply gathers persisted entries through the store's k calls. It asks first
 * for the given context, then for each other priority while the count from config.c() is not yet
 * reached. It then reads event_id, name and value rows from event_metadata for all of their ids
 * and replaces each entry that has rows with one rebuilt to carry them. invoke only dereferences
 * the listener for type 0; for any other type it passes the VideoSize held in eventSource to
 * onVideoSizeChanged.
 */
package app.playback.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class EventMetadataLoader implements androidx.media3.common.util.ListenerSet.Event, cc.r_2.a_2 {
    public final int type;
    public final Object store;
    public final Object eventSource;

    public EventMetadataLoader(int i, Object obj, Object obj2) {
        this.type = i;
        this.store = obj;
        this.eventSource = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        // apply needs store to be a cc.r_2 and eventSource a vb.s_2; any other object fails the
        // cast.
        cc.r_2 store = (cc.r_2) this.store;
        vb.s_2 context = (vb.s_2) this.eventSource;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        cc.e_2 config = store.B;
        ArrayList events = store.k(sQLiteDatabase, context, config.c());
        sb.d_2[] priorities = sb.d_2.values();
        int i = 0;
        // Fill up the remaining capacity with events of the other priorities.
        for (sb.d_2 priority : priorities) {
            // The context's own priority is skipped, since its entries were loaded above.
            if (priority != context.d()) {
                // Recomputed on each pass: with a limit of 10 and 7 entries so far, the next
                // priority is asked for at most 3, and the loop ends once the limit is met.
                int remaining = config.c() - events.size();
                if (remaining <= 0) {
                    break;
                }
                vb.j_2.a_2 contextBuilder = vb.s_2.a();
                contextBuilder.b(context.b());
                contextBuilder.c(priority);
                contextBuilder.b = context.c();
                events.addAll(store.k(sQLiteDatabase, contextBuilder.a(), remaining));
            }
        }
        HashMap hashMap = new HashMap<>();
        StringBuilder sb = new StringBuilder("event_id IN (");
        // Yields for example event_id IN (4,9,12), with a comma after each id but the last.
        while (i < events.size()) {
            sb.append(((cc.j_2) events.get(i)).b());
            if (i < events.size() - 1) {
                sb.append(',');
            }
            i++;
        }
        sb.append(')');
        String sb2 = sb.toString();
        String[] strArr = {"event_id", "name", "value"};
        Cursor query = !(sQLiteDatabase instanceof SQLiteDatabase) ? sQLiteDatabase.query("event_metadata", strArr, sb2, null, null, null, null) : SQLiteInstrumentation.query(sQLiteDatabase, "event_metadata", strArr, sb2, null, null, null, null);
        cc.r_2.m(query, new b6.b0_2(2, hashMap));
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            cc.j_2 persistedEvent = (cc.j_2) listIterator.next();
            // Entries with no metadata rows keep their original object.
            if (!hashMap.containsKey(persistedEvent.b())) {
                continue;
            }
            vb.h_2.a_2 eventBuilder = persistedEvent.a().i();
            for (cc.r_2.b_2 metadata : (Set<cc.r_2.b_2>) hashMap.get(persistedEvent.b())) {
                eventBuilder.a(metadata.a, metadata.b);
            }
            long id = persistedEvent.b();
            vb.s_2 eventContext = persistedEvent.c();
            vb.h_2 event = eventBuilder.b();
            // set swaps the element in place, so the list order is kept.
            listIterator.set(new cc.b_2(id, eventContext, event));
        }
        return events;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((PlayerEventListener) obj).getClass();
                return;
            default:
                // This branch requires eventSource to be a androidx.media3.common.VideoSize.
                androidx.media3.common.VideoSize videoSize = (androidx.media3.common.VideoSize) this.eventSource;
                ((PlayerEventListener) obj).onVideoSizeChanged(videoSize);
                int i = videoSize.y;
                return;
        }
    }

}
