/*
 * Handles transaction code 1 by reading a Status and then a Location, in that order, and passing
 * both with the callback's completion to TaskResults.setResultOrError. The subclass must be a
 * LocationStatusCallback for the cast to hold. Any other code returns false.
 */
package app.location;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.geo.LocationStatusCallback;
import app.internal.TaskResults;

public abstract class LocationStatusCallbackStub
extends TransactionStub {
    @Override
    public final boolean onTransact(int code, Parcel parcel) throws RemoteException {
        if (code == 1) {
            Status status = (Status)ParcelHelper.readParcelable(parcel, Status.CREATOR);
            TaskResults.setResultOrError(status, (Location)ParcelHelper.readParcelable(parcel, Location.CREATOR), ((LocationStatusCallback)this).completion);
            return true;
        }
        return false;
    }

    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }
}
