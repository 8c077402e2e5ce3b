package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.analytics.ShapePath;
import parcel.ParcelableBase;

/**
 * Parcelable result holding nested details, two strings and four arrays.
 */
public final class ScanResultBundle
extends ParcelableBase {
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

    /**
     * Array references are stored as given, without copying.
     */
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
        // The header is opened here and closed by finishHeader after field 8.
        int header = ShapePath.beginHeader(20293, parcel);
        // Ids 2 to 8 must stay in step with ScanResultBundleCreator.
        ShapePath.writeParcelable(parcel, 2, this.details, flags);
        ShapePath.writeString(parcel, 3, this.firstText);
        ShapePath.writeString(parcel, 4, this.secondText);
        // Arrays of parcelables are written with the same flags passed in to writeToParcel.
        ShapePath.writeParcelableArray(parcel, 5, this.labels, flags);
        ShapePath.writeParcelableArray(parcel, 6, this.entries, flags);
        ShapePath.writeStringArray(parcel, 7, this.texts);
        ShapePath.writeParcelableArray(parcel, 8, this.items, flags);
        ShapePath.finishHeader(header, parcel);
    }
}
