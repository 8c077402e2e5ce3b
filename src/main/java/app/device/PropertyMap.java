/*
 * Holds arbitrary entries in a raw HashMap and formats them through the shared MeasurementData
 * helper.
 */
package app.device;

import app.measurement.MeasurementData;
import app.util.Preconditions;

import java.util.HashMap;

/**
 * Holds a map of properties.
 */
public final class PropertyMap extends MeasurementData {
    /**
     * Map of the properties.
     */
    public final HashMap entries;

    public PropertyMap() {
        entries = new HashMap();
    }

    @Override
    public final void merge(MeasurementData other) {
        // Merging copies this map's entries into the other map, overwriting matching keys there; a
        // null argument fails the check.
        PropertyMap eventProperties = (PropertyMap) other;
        Preconditions.checkNotNull(eventProperties);
        eventProperties.entries.putAll(this.entries);
    }

    @Override
    public final String toString() {
        return MeasurementData.format(0, entries);
    }
}
