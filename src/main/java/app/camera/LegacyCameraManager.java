package app.camera;

import android.content.Context;

/**
 * Passes availability callbacks straight to the system CameraManager and sets no options.
 */
public abstract class LegacyCameraManager extends CameraManagerBase {
    public LegacyCameraManager(Context context) {
        super(context, null);
    }

    @Override
    public final void unregisterAvailabilityCallback(u.b0_2.b_2 availabilityCallback) {
        this.cameraManager.unregisterAvailabilityCallback(availabilityCallback);
    }

    @Override
    public final void registerAvailabilityCallback(e0.g_2 executor, u.b0_2.b_2 availabilityCallback) {
        // Callbacks are delivered on the given executor.
        this.cameraManager.registerAvailabilityCallback(executor, availabilityCallback);
    }
}
