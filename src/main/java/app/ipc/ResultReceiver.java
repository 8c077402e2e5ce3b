/*
 * Parcelable holder of an IResultReceiver, so that a result callback can travel inside a Parcel.
 * Writing creates a LocalBinder tied to this object if no receiver exists yet, then writes that
 * binder. Reading turns the binder back into an interface via queryLocalInterface, or wraps it in
 * a Proxy. Subclasses get results by overriding onReceiveResult, which LocalBinder's onTransact
 * calls.
 */
package app.ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
        @Override // android.os.Parcelable.Creator
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    public IResultReceiver receiver;

    public final class LocalBinder extends IResultReceiver.Stub {
        // Lets the stub reach the enclosing receiver when a result arrives.
        ResultReceiver getOuter() {
            return ResultReceiver.this;
        }
    }

    public ResultReceiver(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        IResultReceiver remoteReceiver;
        // A null binder leaves receiver null, so a later writeToParcel creates a fresh LocalBinder
        // for this object.
        if (binder == null) {
            remoteReceiver = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
            // queryLocalInterface returns the attached Stub when the binder lives in this process,
            // so no Proxy is needed. Otherwise the binder is wrapped in a Proxy.
            remoteReceiver = localInterface != null && localInterface instanceof IResultReceiver
                    ? (IResultReceiver) localInterface
                    : new IResultReceiver.Stub.Proxy(binder);
        }
        this.receiver = remoteReceiver;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    // Empty by default. It is called with the decoded code and a Bundle that may be null.
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The lock makes check-then-create atomic, so concurrent writes share one LocalBinder
        // instead of creating two.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalBinder();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
