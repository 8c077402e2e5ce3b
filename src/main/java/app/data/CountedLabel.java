/*
 * Carries an integer count and a string label as a SafeParcelable. They are written inside one
 * object header, with the count under field id 2 and the label under id 3.
 */
package app.data;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class CountedLabel
extends AbstractSafeParcelable {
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        // A null label is omitted rather than written, because the final flag is false.
        SafeParcelWriter.writeString(parcel, 3, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
