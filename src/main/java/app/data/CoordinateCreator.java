package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

/**
 * Reads a GeoPoint from a headered parcel, taking fields 1 and 2 as doubles.
 */
public final class CoordinateCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int fieldId;
        int header;
        int end = ParcelReader.readHeader(parcel);
        // Missing fields stay 0.0.
        double secondValue = 0.0;
        double firstValue = 0.0;
        while (parcel.dataPosition() < end) {
            header = parcel.readInt();
            // The low 16 bits hold the field id.
            fieldId = header & 0xFFFF;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown ids are skipped so that added fields do not break reading.
                    ParcelReader.skipField(header, parcel);
                    continue;
                }
                secondValue = ParcelReader.readDouble(header, parcel);
                continue;
            }
            firstValue = ParcelReader.readDouble(header, parcel);
        }
        // Verifies the read ended exactly at the block end.
        ParcelReader.checkEnd(end, parcel);
        return new GeoPoint(firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GeoPoint[size];
    }
}
