/*
 * Read-through cache over one CameraCharacteristics. Each key's value is fetched from the delegate
 * once and then kept in a HashMap guarded by this object's lock.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;

public final class CharacteristicsMap {
    public final HashMap cache = new HashMap();
    public final CameraCharacteristics delegate;

    public CharacteristicsMap(CameraCharacteristics cameraCharacteristics) {
        this.delegate = cameraCharacteristics;
    }

    public final <T> T get(CameraCharacteristics.Key<T> key) {
        // sensor orientation is always read directly and never cached
        if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            return this.delegate.get(key);
        }
        synchronized (this) {
            Object cached = this.cache.get(key);
            if (cached != null) {
                return (T) cached;
            }
            Object value = this.delegate.get(key);
            // Null results are not stored, so a key the device lacks is queried again on every
            // call.
            if (value != null) {
                this.cache.put(key, value);
            }
            return (T) value;
        }
    }
}
