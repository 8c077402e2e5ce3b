/*
 * Runs one of two deferred callbacks that need three objects. Kind 0 hands a capture session and a
 * Surface to b_2.a. Every other kind unpacks a Pair and forwards it, together with an Exception,
 * to B on the outer instance's h field.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.util.Pair;
import android.view.Surface;

import b6.e1_2;

public final class PairActionRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final int kind;

    public PairActionRunnable(int kind, Object target, Object argument, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        Object obj3 = this.extra;
        switch (kind) {
            case 0:
                CaptureSessionWrapper.StateCallbackAdapter adapter = (CaptureSessionWrapper.StateCallbackAdapter) obj2;
                CameraCaptureSession session = (CameraCaptureSession) obj;
                Surface surface = (Surface) obj3;
                adapter.getClass();
                b_2.a(null, session, surface);
                return;
            default:
                e1_2.a_2 forwarder = (e1_2.a_2) obj2;
                Pair pair = (Pair) obj;
                Exception exc = (Exception) obj3;
                // pair.first must be an Integer and pair.second a k6.u_2.b_2. Otherwise the casts
                // throw ClassCastException before B is reached.
                forwarder.this$0.h.B((Integer) pair.first, (k6.u_2.b_2) pair.second, exc);
                return;
        }
    }
}
