/*
 * An immutable latitude and longitude pair. It is written to a parcel as two doubles under field
 * ids 1 and 2, and its CREATOR is a CoordinateCreator.
 */
package app.data;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;


public final class GeoPoint extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GeoPoint> CREATOR = new CoordinateCreator();
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here lets finishObjectHeader write the object's length once
        // both doubles are in place.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeDouble(dest, 1, this.latitude);
        SafeParcelWriter.writeDouble(dest, 2, this.longitude);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
