/*
 * Reads tagged fields from a parcel up to the object's end position: ids 1 and 2 as strings, id 3
 * as an int, and any other id skipped. It then builds a LabeledText from those values and creates
 * LabeledText arrays.
 */
package app.data;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;


public final class LabeledStringsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A string field that is missing stays null, and a missing id 3 leaves the int at 0.
        String first = null, second = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header, kept by the char cast, choose the case.
            switch ((char) header) {
                case 1: {
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LabeledText(first, second, i);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a sized LabeledText array for creating Parcelable arrays.
        return new LabeledText[i];
    }
}
