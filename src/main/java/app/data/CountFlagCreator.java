/*
 * Rebuilds a CountFlag by reading tagged fields until the object's end position. It keeps the last
 * value seen for ids 2 and 3 and skips any other id.
 */
package app.data;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;


public final class CountFlagCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, so the result has count 0 and the
        // flag false.
        boolean flag = false;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header, and those bits select the
            // case.
            switch ((char) header) {
                case 2: {
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Checks that reading stopped exactly at the end position that validateObjectHeader
        // returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CountFlag(count, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CountFlag[i];
    }
}
