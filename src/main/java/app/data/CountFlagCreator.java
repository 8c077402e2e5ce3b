package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Rebuilds CountFlag from ids 2 and 3; missing fields stay 0 and false.
 */
public final class CountFlagCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        boolean flag = false;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field id sits in the low 16 bits of the header.
            switch ((char) header) {
                case 2: {
                    count = ParcelReader.readInt(header, parcel);
                    break;
                }
                case 3: {
                    flag = ParcelReader.readBoolean(header, parcel);
                    break;
                }
                // Unknown ids are skipped by size so later fields still line up.
                default: {
                    ParcelReader.skipField(header, parcel);
                }
            }
        }
        // Verifies the read finished exactly at the object's end.
        ParcelReader.checkEnd(end, parcel);
        return new CountFlag(count, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CountFlag[i];
    }
}
