/*
 * Binder interface for passing an int result code and an optional Bundle between processes. Stub
 * is the receiving side: its constructor attaches itself under DESCRIPTOR, and its onTransact
 * decodes transaction 1 into a call on the enclosing ResultReceiver's onReceiveResult. Proxy only
 * wraps a remote IBinder and returns it from asBinder.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    /**
     * Built once at class load by replacing every '$' with '.'. Stub, enforceInterface and
     * ResultReceiver's local lookup all depend on this same string.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    public abstract class Stub extends Binder implements IResultReceiver {
        public static final int Companion = 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 16777215 form the binder user-transaction range (FIRST_CALL_TRANSACTION
            // to LAST_CALL_TRANSACTION). Only these must carry the interface token, and
            // enforceInterface throws SecurityException if the token differs.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION; the reply to it is just the descriptor.
            if (code != 1598968902) {
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                int resultCode = data.readInt();
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // The first int is the result code. The next int is a presence flag: 0 means no
                // Bundle follows, so resultData is null.
                Bundle resultData = data.readInt() != 0 ? creator.createFromParcel(data) : null;
                ((ResultReceiver.LocalBinder) this).getOuter().onReceiveResult(resultCode, resultData);
                return true;
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        public static final class Proxy implements IResultReceiver {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
