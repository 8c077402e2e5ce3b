package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.analytics.ShapePath;
import parcel.ParcelableBase;

/**
 * Parcelable pair of an int count and a string label.
 */
public final class CountedLabel
extends ParcelableBase {
    public static final Parcelable.Creator<CountedLabel> CREATOR;
    public int count;
    public String label;

    static {
        CREATOR = new CountedLabelCreator();
    }

    public CountedLabel() {
    }

    public CountedLabel(int count, String label) {
        this.count = count;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position is needed by finishHeader to close the block.
        int header = ShapePath.beginHeader(20293, parcel);
        // Field ids 2 and 3 must match what the reader expects.
        ShapePath.writeInt(parcel, 2, this.count);
        ShapePath.writeString(parcel, 3, this.label);
        ShapePath.finishHeader(header, parcel);
    }
}
