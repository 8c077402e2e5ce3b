/*
 * Runnable whose behaviour is chosen by the type code given at construction. For code 0, target is
 * a CameraConfig and argument a j_2: run only requires the config's callback and the image to be
 * non-null, and throws NullPointerException otherwise. For any other code, target is a gj.d_2 and
 * argument an m_2.
 */
package app.camerax;

import androidx.camera.core.j_2;

import gj.m_2;

import java.util.Objects;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public CallbackRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                CameraConfig cameraConfig = (CameraConfig) this.target;
                j_2 image = (j_2) this.argument;
                Objects.requireNonNull(cameraConfig.getCallback());
                Objects.requireNonNull(image);
                return;
            default:
                gj.d_2 owner = (gj.d_2) this.target;
                m_2 item = (m_2) this.argument;
                // When owner.f is false, the item is dropped without any call.
                if (owner.f) {
                    owner.a.b(new a0.b_2(3, owner, item));
                }
                return;
        }
    }
}
