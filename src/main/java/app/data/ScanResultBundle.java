/*
 * Bundles a ParcelableDetails, two strings and four arrays (CountedLabel, BundleEntry, String and
 * BundleItem) as a SafeParcelable. writeToParcel writes them inside one object header under field
 * ids 2 through 8.
 */
package app.data;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScanResultBundle
extends AbstractSafeParcelable {
    /**
     * Factory Android uses to rebuild instances from a Parcel, assigned once in the static block.
     */
    public static final Parcelable.Creator<ScanResultBundle> CREATOR;
    public ParcelableDetails details;
    public String firstText;
    public String secondText;
    public CountedLabel[] labels;
    public BundleEntry[] entries;
    public String[] texts;
    public BundleItem[] items;

    static {
        CREATOR = new ScanResultBundleCreator();
    }

    public ScanResultBundle() {
    }

    public ScanResultBundle(ParcelableDetails details, String firstText, String secondText, CountedLabel[] labels, BundleEntry[] entries, String[] texts, BundleItem[] items) {
        this.details = details;
        this.firstText = firstText;
        this.secondText = secondText;
        this.labels = labels;
        this.entries = entries;
        this.texts = texts;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Nested parcelables and typed arrays receive the caller's flags. Because the flag is
        // false, a null field or array is omitted rather than written as null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.details, flags, false);
        SafeParcelWriter.writeString(parcel, 3, this.firstText, false);
        SafeParcelWriter.writeString(parcel, 4, this.secondText, false);
        // Typed arrays store each element through that element's own writeToParcel, so labels
        // follow CountedLabel's field layout.
        SafeParcelWriter.writeTypedArray(parcel, 5, this.labels, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, this.entries, flags, false);
        SafeParcelWriter.writeStringArray(parcel, 7, this.texts, false);
        SafeParcelWriter.writeTypedArray(parcel, 8, this.items, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
