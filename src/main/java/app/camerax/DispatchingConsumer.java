/*
 * Implements p4.a_2.accept as three behaviours chosen by the type code given at construction, with
 * both target and obj cast inside accept. Code 1 forwards obj, cast to q_2.c_2, to the a method of
 * an s3.b_2.a_2. Any other code treats target as a j5.h0 and obj as a Configuration.
 */
package app.camerax;

import android.content.res.Configuration;

import androidx.camera.core.q_2;

import app.camerax.b_2;

import j5.h0;
import j5.p_2;

import java.util.Iterator;
import java.util.List;

public final class DispatchingConsumer implements p4.a_2 {
    public final int type;
    public final Object target;

    public DispatchingConsumer(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // p4.a_2
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                PendingHolder pendingHolder = (PendingHolder) this.target;
                b_2 settings = (b_2) obj;
                pendingHolder.getClass();
                a.a_2.l();
                settings.getClass();
                throw null;
            case 1:
                ((s3.b_2.a_2) this.target).a((q_2.c_2) obj);
                return;
            default:
                h0 owner = (h0) this.target;
                Configuration configuration = (Configuration) obj;
                // Nothing is forwarded while owner.J() returns false.
                if (owner.J()) {
                    // The result of owner.c.g() is cast to List, and each element is cast to p_2.
                    Iterator it = ((List) owner.c.g()).iterator();
                    while (it.hasNext()) {
                        p_2 child = (p_2) it.next();
                        // Null entries are skipped instead of failing.
                        if (child != null) {
                            child.onConfigurationChanged(configuration);
                        }
                    }
                }
                return;
        }
    }
}
