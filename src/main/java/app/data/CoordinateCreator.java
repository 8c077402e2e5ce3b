/*
 * Rebuilds a GeoPoint from a SafeParcel-encoded object, reading field 1 and field 2 as doubles and
 * passing them to the constructor in that order.
 */
package app.data;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class CoordinateCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int fieldId;
        int header;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each value stays 0.0 when its field is absent from the parcel.
        double secondValue = 0.0;
        double firstValue = 0.0;
        while (parcel.dataPosition() < end) {
            header = parcel.readInt();
            // The low 16 bits of each field header are the id, so a header of 0x00080002 gives id
            // 2.
            fieldId = header & 0xFFFF;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown ids are skipped, so parcels with extra fields still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                secondValue = SafeParcelReader.readDouble(parcel, header);
                continue;
            }
            firstValue = SafeParcelReader.readDouble(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GeoPoint(firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GeoPoint[size];
    }
}
