/*
 * Handles transaction code 1 by reading a SettingsResult and storing it through the resultHolder
 * of the subclass, which must be a SettingsCallback. Any other code returns false.
 */
package app.location;

import android.os.Parcel;
import android.os.RemoteException;

import app.geo.SettingsResult;

public abstract class SettingsCallbackStub
extends TransactionStub {
    @Override
    public final boolean onTransact(int code, Parcel parcel) throws RemoteException {
        if (code == 1) {
            SettingsResult settingsResult = (SettingsResult)ParcelHelper.readParcelable(parcel, SettingsResult.CREATOR);
            ((SettingsCallback)this).resultHolder.setResult(settingsResult);
            return true;
        }
        return false;
    }

    public SettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }
}
