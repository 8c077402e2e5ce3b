/*
 * Holds seven strings as a SafeParcelable. writeToParcel frames them in one object header and
 * writes them in declaration order under field ids 2 through 8.
 */
package app.data;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDetails
extends AbstractSafeParcelable {
    /**
     * Factory Android uses to rebuild instances from a Parcel, assigned once in the static block.
     */
    public static final Parcelable.Creator<ParcelableDetails> CREATOR;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public String seventhText;

    static {
        CREATOR = new ParcelableDetailsCreator();
    }

    public ParcelableDetails() {
    }

    public ParcelableDetails(String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Each id is the field's position plus one, so firstText is 2 and seventhText is 8, and
        // readers must use the same mapping. A null string is omitted rather than written, since
        // the final flag is false.
        SafeParcelWriter.writeString(parcel, 2, this.firstText, false);
        SafeParcelWriter.writeString(parcel, 3, this.secondText, false);
        SafeParcelWriter.writeString(parcel, 4, this.thirdText, false);
        SafeParcelWriter.writeString(parcel, 5, this.fourthText, false);
        SafeParcelWriter.writeString(parcel, 6, this.fifthText, false);
        SafeParcelWriter.writeString(parcel, 7, this.sixthText, false);
        SafeParcelWriter.writeString(parcel, 8, this.seventhText, false);
        // Fills in the header's length, so it must come after the last field write.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
