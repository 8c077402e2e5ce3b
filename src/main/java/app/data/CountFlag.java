/*
 * A parcelable value holding a count and an on/off flag, written through SafeParcelWriter and read
 * back by CountFlagCreator. It compares and hashes by both fields together.
 */
package app.data;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.Objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;


public final class CountFlag extends AbstractSafeParcelable {

    /**
     * The reader the platform uses to rebuild a CountFlag from a Parcel.
     */
    public static final Parcelable.Creator<CountFlag> CREATOR = new CountFlagCreator();

    public int count;
    public boolean enabled;

    public CountFlag() {}

    public CountFlag(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CountFlag)) {
            return false;
        }
        CountFlag other = (CountFlag) obj;
        // Two instances are equal only when both count and enabled match; the boolean is boxed for
        // Objects.equal.
        return this.count == other.count && Objects.equal(this.enabled, other.enabled);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances always give equal
        // hashes.
        return Arrays.hashCode(new Object[] { Integer.valueOf(this.count), Boolean.valueOf(this.enabled) });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position is what finishObjectHeader needs to fill in the object's
        // total length after the fields.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Field ids 2 and 3 must match the cases that CountFlagCreator switches on, or the values
        // are skipped when read back.
        SafeParcelWriter.writeInt(dest, 2, this.count);
        SafeParcelWriter.writeBoolean(dest, 3, this.enabled);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
