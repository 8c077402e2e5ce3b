/*
 * Result wrapper around a single Status, written as SafeParcel field 1. StatusResultCreator reads
 * field 1 back and leaves status null when the field is absent.
 */
package app.location;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StatusResult
extends AbstractSafeParcelable
implements Result {

    public final Status status;

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The id 1 here must match the only id StatusResultCreator accepts; other ids are skipped
        // on read.
        SafeParcelWriter.writeParcelable(parcel, 1, this.status, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public StatusResult(Status status) {
        this.status = status;
    }

    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
    static {
        new StatusResult(Status.RESULT_SUCCESS);
    }

}
