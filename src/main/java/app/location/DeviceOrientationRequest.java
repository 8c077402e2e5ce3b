/*
 * Holds an orientation request together with a client list and a tag, and writes them as
 * SafeParcel fields 1 to 3, which DeviceOrientationRequestCreator reads back. When a field is
 * missing on read, the creator substitutes DEFAULT_REQUEST or EMPTY_CLIENTS. A decoded instance
 * therefore carries those shared defaults rather than null for its first two fields, while a
 * missing tag stays null.
 */
package app.location;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Collections;
import java.util.List;

import app.common.Equality;
import app.geo.OrientationRequest;
import app.safeparcel.RetryReloadAction;
import app.text.StringBuilders;

public final class DeviceOrientationRequest
extends RetryReloadAction {
    @VisibleForTesting
    public static final List EMPTY_CLIENTS = Collections.emptyList();
    public static final OrientationRequest DEFAULT_REQUEST = new OrientationRequest();
    public final OrientationRequest request;
    public final List clients;
    public final String tag;

    public DeviceOrientationRequest(OrientationRequest request, List clients, String tag) {
        this.request = request;
        this.clients = clients;
        this.tag = tag;
    }

    public final boolean equals(Object object) {
        if (!(object instanceof DeviceOrientationRequest)) {
            return false;
        }
        DeviceOrientationRequest deviceOrientationRequest = (DeviceOrientationRequest)object;
        // All three fields take part in equality, but hashCode below uses only request, which
        // still keeps equal objects hashing alike.
        return Equality.equal(this.request, deviceOrientationRequest.request) && Equality.equal(this.clients, deviceOrientationRequest.clients) && Equality.equal(this.tag, deviceOrientationRequest.tag);
    }

    public final int hashCode() {
        // Throws NullPointerException when request is null.
        return this.request.hashCode();
    }

    public final String toString() {
        String requestText = String.valueOf(this.request);
        String clientsText = String.valueOf(this.clients);
        String tagValue = this.tag;
        String tagText = String.valueOf(tagValue);
        return StringBuilders.appendAndBuild(new StringBuilder(androidx.appcompat.widget.d_2.c(requestText.length(), 77, clientsText.length(), tagText.length())).append("DeviceOrientationRequestInternal{deviceOrientationRequest=").append(requestText).append(", clients=").append(clientsText), ", tag='", tagValue, "'}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1, 2 and 3 must match the ids DeviceOrientationRequestCreator switches on.
        SafeParcelWriter.writeParcelable(parcel, 1, this.request, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 2, this.clients, false);
        SafeParcelWriter.writeString(parcel, 3, this.tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<DeviceOrientationRequest> CREATOR = new DeviceOrientationRequestCreator();
}
