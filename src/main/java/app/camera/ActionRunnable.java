/*
 * Runs one deferred action chosen by kind, casting the two constructor objects to the types that
 * action expects. Kind 1 hands the view and the target LongSparseArray to w2.v_2.j_2.a. Kind 2
 * reads a state value and reports it to a listener. Kind 3 unpacks a Pair and forwards it. Any
 * other kind passes the target to dispatcher.b.i. The casts are unchecked, so each kind must be
 * built with matching object types, or run throws ClassCastException.
 */
package app.camera;

import android.util.LongSparseArray;
import android.util.Pair;

import b6.e1_2;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object view;

    public ActionRunnable(int kind, Object view, Object target) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        Object obj2 = this.view;
        switch (kind) {
            case 0:
                ((CaptureSessionWrapper.StateCallbackAdapter) obj2).getClass();
                throw null;
            case 1:
                w2.v_2.j_2.a((w2.v_2) obj2, (LongSparseArray) obj);
                return;
            case 2:
                w5.t_2 tracker = (w5.t_2) obj2;
                w5.t_2.a_2 listener = (w5.t_2.a_2) obj;
                int state;
                // The field d is read while holding the monitor of c. The listener is called only
                // after the block exits, so the callback runs without that lock held.
                synchronized (tracker.c) {
                    state = tracker.d;
                }
                listener.a(state);
                return;
            case 3:
                e1_2.a_2 forwarder = (e1_2.a_2) obj2;
                Pair pair = (Pair) obj;
                // The Pair's first element must be an Integer and its second a k6.u_2.b_2. Both go
                // unchanged to z on the h field of the outer instance.
                forwarder.this$0.h.z((Integer) pair.first, (k6.u_2.b_2) pair.second);
                return;
            default:
                q6.n_2.a_2 dispatcher = (q6.n_2.a_2) obj2;
                b6.f_2 payload = (b6.f_2) obj;
                dispatcher.getClass();
                int value = w5.d0_2.a;
                dispatcher.b.i(payload);
                return;
        }
    }
}
