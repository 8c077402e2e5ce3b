package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.analytics.ShapePath;
import parcel.ParcelableBase;

/**
 * Parcelable name and value string pair.
 */
public final class NamedPair
extends ParcelableBase {
    public static final Parcelable.Creator<NamedPair> CREATOR;
    public String name;
    public String value;

    static {
        CREATOR = new NamedPairCreator();
    }

    public NamedPair() {
    }

    public NamedPair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header must be closed by finishHeader after the last field.
        int header = ShapePath.beginHeader(20293, parcel);
        // Ids 2 and 3 identify the fields for the reader, which matches them by id rather than by
        // order.
        ShapePath.writeString(parcel, 2, this.name);
        ShapePath.writeString(parcel, 3, this.value);
        ShapePath.finishHeader(header, parcel);
    }
}
