/*
 * Supplies the availability-callback half of the delegate by passing registration and removal
 * straight to the platform CameraManager, and builds the base with null options. Subclasses still
 * provide camera opening and characteristics lookup.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public abstract class LegacyCameraManager extends CameraManagerBase {
    public LegacyCameraManager(Context context) {
        super(context, null);
    }

    @Override
    public final void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback availabilityCallback) {
        this.cameraManager.unregisterAvailabilityCallback(availabilityCallback);
    }

    @Override
    public final void registerAvailabilityCallback(java.util.concurrent.Executor executor, CameraManager.AvailabilityCallback availabilityCallback) {
        this.cameraManager.registerAvailabilityCallback(executor, availabilityCallback);
    }
}
