/*
 * Binder callback interface with a StatusResult call and a no-argument finish call.
 */
package app.location;

import android.os.IInterface;
import android.os.RemoteException;

public interface FusedLocationCallback
extends IInterface {
    void onResult(StatusResult result) throws RemoteException;

    void onFinished() throws RemoteException;
}
