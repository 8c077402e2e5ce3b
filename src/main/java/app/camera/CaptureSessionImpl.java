/*
 * Holds a capture session with an optional Config; the getClass call makes a null session throw
 * NullPointerException before anything is stored.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureSessionImpl {
    public final CameraCaptureSession session;
    public final Object config;

    public CaptureSessionImpl(CameraCaptureSession session, Config config) {
        session.getClass();
        this.session = session;
        this.config = config;
    }

    public static final class Config {
    }
}
