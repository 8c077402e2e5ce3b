/*
 * Wraps a CameraCaptureSession in CaptureSessionImpl with no Config, so its config field is always
 * null.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionCompat extends CaptureSessionImpl {
    public CaptureSessionCompat(CameraCaptureSession cameraCaptureSession) {
        super(cameraCaptureSession, null);
    }
}
