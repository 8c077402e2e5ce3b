/*
 * An immutable record of four ints and a long that writes itself to a parcel under field ids 1 to
 * 5, in declaration order. TimeSlotCreator reads it back.
 */
package app.data;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;


public final class TimeSlot extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimeSlot> CREATOR = new TimeSlotCreator();
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final long duration;

    public TimeSlot(int first, int second, int third, int fourth, long duration) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.duration = duration;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here lets finishObjectHeader record the object's length
        // after all five fields are written.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.first);
        SafeParcelWriter.writeInt(dest, 2, this.second);
        SafeParcelWriter.writeInt(dest, 3, this.third);
        SafeParcelWriter.writeInt(dest, 4, this.fourth);
        // writeLong stores all 64 bits, so a duration above Integer.MAX_VALUE keeps its full
        // value.
        SafeParcelWriter.writeLong(dest, 5, this.duration);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
