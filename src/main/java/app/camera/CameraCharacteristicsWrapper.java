/*
 * Holds one CameraCharacteristics instance in a final field and adds no behaviour of its own.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsWrapper {
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsWrapper(CameraCharacteristics cameraCharacteristics) {
        this.characteristics = cameraCharacteristics;
    }
}
