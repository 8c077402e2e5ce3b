/*
 * Caches camera characteristics per camera id, so each id reaches the camera manager delegate only
 * until one lookup succeeds. getCharacteristics looks in an ArrayMap under that map's lock. On a
 * miss it asks the delegate, wraps the result in a CharacteristicsMap and stores it, and later
 * calls return that same object. The nested interface names the four camera-manager operations the
 * delegate must supply.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.util.ArrayMap;

public final class CharacteristicsCache {
    public final ArrayMap characteristicsMap = new ArrayMap(4);
    public final CameraManagerDelegate manager;

    public static final class AvailabilityListener extends CameraManager.AvailabilityCallback {
    }

    public interface CameraManagerDelegate {
        CameraCharacteristics getCameraCharacteristics(String str) throws CameraAccessFailure;

        void openCamera(String str, java.util.concurrent.Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessFailure;

        void registerAvailabilityCallback(java.util.concurrent.Executor executor, CameraManager.AvailabilityCallback availabilityCallback);

        void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback availabilityCallback);
    }

    public CharacteristicsCache(CameraManagerImpl cameraManagerImpl) {
        this.manager = cameraManagerImpl;
    }

    public final CharacteristicsMap getCharacteristics(String str) throws CameraAccessFailure {
        CharacteristicsMap characteristicsMap2;
        // The lock is held across the delegate call, so two threads asking for the same missing id
        // cause one lookup. Callers asking for other ids wait meanwhile.
        synchronized (this.characteristicsMap) {
            characteristicsMap2 = (CharacteristicsMap) this.characteristicsMap.get(str);
            if (characteristicsMap2 == null) {
                try {
                    CameraCharacteristics cameraCharacteristics = this.manager.getCameraCharacteristics(str);
                    characteristicsMap2 = new CharacteristicsMap(cameraCharacteristics);
                    this.characteristicsMap.put(str, characteristicsMap2);
                } catch (AssertionError e) {
                    throw new CameraAccessFailure(e.getMessage(), e);
                }
            }
        }
        return characteristicsMap2;
    }
}
