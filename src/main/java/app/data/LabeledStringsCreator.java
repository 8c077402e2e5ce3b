package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Reads fields by id until the object's end, skipping unknown ids so newer writers stay readable.
 */
public final class LabeledStringsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String first = null, second = null;
        int i = 0;
        // Fields may come in any order; ids not present keep their null or zero defaults.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1: {
                    first = ParcelReader.readString(header, parcel);
                    break;
                }
                case 2: {
                    second = ParcelReader.readString(header, parcel);
                    break;
                }
                case 3: {
                    i = ParcelReader.readInt(header, parcel);
                    break;
                }
                default: {
                    ParcelReader.skipField(header, parcel);
                }
            }
        }
        // Checks the reader stopped exactly at the recorded end.
        ParcelReader.checkEnd(end, parcel);
        return new LabeledText(first, second, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LabeledText[i];
    }
}
