/*
 * Base for CameraManagerDelegate implementations. It looks up the platform CameraManager from the
 * given Context once, at construction, and keeps it with the options object for subclasses to
 * call.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public abstract class CameraManagerBase implements CharacteristicsCache.CameraManagerDelegate {
    public final CameraManager cameraManager;
    public final Object handler;

    public static final class Options {
    }

    public CameraManagerBase(Context context, Options options) {
        this.cameraManager = (CameraManager) context.getSystemService("camera");
        this.handler = options;
    }
}
