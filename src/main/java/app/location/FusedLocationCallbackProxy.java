/*
 * Binds a remote IBinder under the fused provider callback descriptor. Both callback methods throw
 * UnsupportedOperationException, so this proxy does not forward calls to the remote side.
 */
package app.location;

import android.os.IBinder;

public final class FusedLocationCallbackProxy
extends RemoteProxy
implements FusedLocationCallback {
    public FusedLocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final void onResult(StatusResult result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFinished() {
        throw new UnsupportedOperationException();
    }
}
