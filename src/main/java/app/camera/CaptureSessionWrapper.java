/*
 * Wraps a platform CameraCaptureSession in a CaptureSessionCompat at construction, and getSession
 * returns that same platform session; the two nested adapters extend the platform callbacks
 * without overriding anything.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionWrapper {
    public final CaptureSessionCompat session;

    public static final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
    }

    public abstract static class StateCallbackAdapter extends CameraCaptureSession.StateCallback {
    }

    public CaptureSessionWrapper(CameraCaptureSession cameraCaptureSession) {
        this.session = new CaptureSessionCompat(cameraCaptureSession);
    }

    public final CameraCaptureSession getSession() {
        return this.session.session;
    }
}
