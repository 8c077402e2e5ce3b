/*
 * An immutable record of three strings and an integer rank that writes itself to a parcel. The
 * rank goes out first under id 1, followed by title, subtitle and note under ids 2 to 4.
 */
package app.data;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;


public final class LabeledStrings extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LabeledStrings> CREATOR = new StringFieldsCreator();

    public final String title;
    public final String subtitle;
    public final int rank;
    public final String note;

    /**
     * The argument order differs from the field order: note is the third argument and rank the
     * last.
     */
    public LabeledStrings(String title, String subtitle, String note, int rank) {
        this.rank = rank;
        this.title = title;
        this.subtitle = subtitle;
        this.note = note;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.rank);
        // With false, a null string is left out of the parcel instead of being written as a null
        // entry, so a reader keeps its default for that id.
        SafeParcelWriter.writeString(dest, 2, this.title, false);
        SafeParcelWriter.writeString(dest, 3, this.subtitle, false);
        SafeParcelWriter.writeString(dest, 4, this.note, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
