/*
 * Runs one deferred callback chosen by kind, casting target and argument to the types that branch
 * expects. Kind 0 forwards a capture session to d_2.b. Kind 3 clears a finished request and its
 * pending work. Kind 4 delivers a Typeface to d. Any other kind passes an Exception to
 * dispatcher.b.n.
 */
package app.camera;

import a0.c1_2;
import a0.u0_2;

import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                CaptureSessionWrapper.StateCallbackAdapter adapter = (CaptureSessionWrapper.StateCallbackAdapter) target;
                CameraCaptureSession session = (CameraCaptureSession) argument;
                adapter.getClass();
                d_2.b(null, session);
                return;
            case 1:
                androidx.camera.core.m_2.e_2 source = (androidx.camera.core.m_2.e_2) target;
                Throwable error = (Exception) argument;
                error.getMessage();
                error.getCause();
                androidx.camera.core.h_2.g_2 handler = (androidx.camera.core.h_2.g_2) ((u0_2) source).z;
                c1_2.a(6, "ImageCapture");
                handler.getClass();
                throw null;
            case 2:
                ((b0.b_2) target).getClass();
                throw null;
            case 3:
                n0.w_2 owner = (n0.w_2) target;
                androidx.camera.core.q_2 request = (androidx.camera.core.q_2) argument;
                androidx.camera.core.q_2 current = owner.h;
                // The identity check clears h and g only when the finished request is still the
                // current one. If a newer request has replaced it, that newer state is left alone.
                if (current != null && current == request) {
                    owner.h = null;
                    owner.g = null;
                }
                // Independently of that check, b() is called on any pending l, which is then set
                // to null, so running this action again finds nothing pending.
                n0.m_2.a_2 pending = owner.l;
                if (pending != null) {
                    ((n0.k_2) pending).b();
                    owner.l = null;
                    return;
                }
                return;
            case 4:
                ((g4.f_2.e_2) target).d((Typeface) argument);
                return;
            // Every kind outside 0 to 4, negatives included, lands here, so such a runnable must
            // be built with a q6.n_2.a_2 target and an Exception argument.
            default:
                q6.n_2.a_2 dispatcher = (q6.n_2.a_2) target;
                Exception exception = (Exception) argument;
                dispatcher.getClass();
                int value = w5.d0_2.a;
                dispatcher.b.n(exception);
                return;
        }
    }
}
