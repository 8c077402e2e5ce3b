/*
 * Decodes incoming binder transactions for the geofencer callback and passes each status code to
 * handleStatusCode on the subclass, which must be a GeofencerCallback or the cast fails. Codes 1
 * and 2 read an int and then a string array, and code 3 reads an int and then a PendingIntent. Any
 * other code returns false.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GeofencerCallbackStub
extends TransactionStub {
    @Override
    public final boolean onTransact(int code, Parcel parcel) throws RemoteException {
        if (code != 1) {
            if (code == 2) {
                int statusCode = parcel.readInt();
                parcel.createStringArray();
                ((GeofencerCallback)this).handleStatusCode(statusCode);
            } else {
                if (code != 3) {
                    return false;
                }
                int statusCode = parcel.readInt();
                PendingIntent pendingIntent = (PendingIntent)ParcelHelper.readParcelable(parcel, PendingIntent.CREATOR);
                ((GeofencerCallback)this).handleStatusCode(statusCode);
            }
        } else {
            int statusCode = parcel.readInt();
            parcel.createStringArray();
            ((GeofencerCallback)this).handleStatusCode(statusCode);
        }
        return true;
    }

    public GeofencerCallbackStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }
}
