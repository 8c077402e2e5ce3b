package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ShapePath;
import parcel.BaseParcelable;

/**
 * Parcelable of four ints plus a long, written under ids 1 to 5.
 */
public final class TimeSlot extends BaseParcelable {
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
        // The long uses id 5; readers must match ids 1 to 5 and read id 5 as a long or the values
        // are misread.
        int start = ShapePath.beginObject(20293, dest);
        ShapePath.writeInt(dest, 1, this.first);
        ShapePath.writeInt(dest, 2, this.second);
        ShapePath.writeInt(dest, 3, this.third);
        ShapePath.writeInt(dest, 4, this.fourth);
        // Duration is the only 64-bit field.
        ShapePath.writeLong(dest, 5, this.duration);
        ShapePath.endObject(start, dest);
    }
}
