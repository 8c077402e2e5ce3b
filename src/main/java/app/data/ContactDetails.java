/*
 * Holds five strings and two DetailValue objects as a SafeParcelable so they can cross a Parcel
 * boundary. writeToParcel frames them in one object header and writes each under its own field id,
 * from 2 to 8.
 */
package app.data;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContactDetails
extends AbstractSafeParcelable {
    /**
     * Factory Android uses to rebuild instances from a Parcel, assigned once in the static block.
     */
    public static final Parcelable.Creator<ContactDetails> CREATOR;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public DetailValue firstDetail;
    public DetailValue secondDetail;

    static {
        CREATOR = new ContactDetailsCreator();
    }

    public ContactDetails() {
    }

    public ContactDetails(String firstText, String secondText, String thirdText, String fourthText, String fifthText, DetailValue firstDetail, DetailValue secondDetail) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstDetail = firstDetail;
        this.secondDetail = secondDetail;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 2 to 6 carry the strings in declaration order. The false flag means a null field is
        // left out of the parcel rather than written as an explicit null.
        SafeParcelWriter.writeString(parcel, 2, this.firstText, false);
        SafeParcelWriter.writeString(parcel, 3, this.secondText, false);
        SafeParcelWriter.writeString(parcel, 4, this.thirdText, false);
        SafeParcelWriter.writeString(parcel, 5, this.fourthText, false);
        SafeParcelWriter.writeString(parcel, 6, this.fifthText, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.firstDetail, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.secondDetail, flags, false);
        // Fills in the header's total length, so it must come after the last field write.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
