package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ShapePath;
import parcel.BaseParcelable;

/**
 * Parcelable coordinate pair written as doubles under ids 1 and 2.
 */
public final class GeoPoint extends BaseParcelable {
    public static final Parcelable.Creator<GeoPoint> CREATOR = new CoordinateCreator();
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Ids 1 and 2 must match CoordinateCreator's reading, or the coordinates come back as
        // defaults.
        int start = ShapePath.beginObject(20293, dest);
        ShapePath.writeDouble(dest, 1, this.latitude);
        ShapePath.writeDouble(dest, 2, this.longitude);
        ShapePath.endObject(start, dest);
    }
}
