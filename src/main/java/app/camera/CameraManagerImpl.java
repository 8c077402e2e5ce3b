/*
 * Completes the delegate by opening cameras and reading their characteristics through the platform
 * CameraManager held by the base class. In both methods a CameraAccessException is rethrown as
 * CameraAccessFailure with its reason code kept, so callers handle one checked type. Other
 * exceptions pass through unchanged.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;

public final class CameraManagerImpl extends LegacyCameraManager {
    public CameraManagerImpl(Context context) {
        super(context);
    }

    @Override
    public final void openCamera(String str, java.util.concurrent.Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessFailure {
        try {
            this.cameraManager.openCamera(str, executor, stateCallback);
        } catch (CameraAccessException e) {
            throw new CameraAccessFailure(e);
        }
    }

    @Override
    public final CameraCharacteristics getCameraCharacteristics(String str) throws CameraAccessFailure {
        try {
            return this.cameraManager.getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            throw CameraAccessFailure.from(e);
        }
    }
}
