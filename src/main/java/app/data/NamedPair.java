/*
 * Carries a name and a value string as a SafeParcelable. They are written inside one object
 * header, with the name under field id 2 and the value under id 3.
 */
package app.data;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedPair
extends AbstractSafeParcelable {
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        // Either string is left out of the parcel when it is null, because the final flag is
        // false.
        SafeParcelWriter.writeString(parcel, 3, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
