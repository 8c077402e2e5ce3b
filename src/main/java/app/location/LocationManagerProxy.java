/*
 * Client-side proxy for the location manager binder service. Every method opens a request parcel
 * stamped with the service descriptor, writes its arguments in a fixed order and sends them under
 * a fixed transaction code. Calls with no result go through transactAndRead, while getLastLocation
 * and getLocationAvailabilityFor manage their own reply parcel so they can decode a Parcelable
 * from it. Argument order and codes must agree with the receiving side, since nothing in the
 * parcel names the fields.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;

import app.geo.GeofenceRequest;
import app.geo.LocationStatusCallback;
import app.geo.LocationUpdateRequest;
import app.geo.PendingLocationRequest;

public final class LocationManagerProxy
extends RemoteProxy
implements LocationManagerService {
    @Override
    @Deprecated
    public final void stopMonitoring() throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        int zero = ParcelHelper.ZERO;
        parcel.writeInt(0);
        this.transactAndRead(12, parcel);
    }

    @Override
    public final void requestLocationUpdates(LocationUpdateRequest request, PendingIntent pendingIntent, GeofencerCallback callback) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        // Written in the order request, PendingIntent, callback binder, and must be read back in
        // this same order.
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeParcelable(parcel, pendingIntent);
        ParcelHelper.writeBinder(parcel, callback);
        this.transactAndRead(57, parcel);
    }

    @Override
    public final LocationAvailability getLocationAvailabilityFor(String packageName) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        parcel.writeString(packageName);
        // The reply is obtained separately here because a Parcelable is read from it after the
        // transaction, so it cannot be recycled inside transactAndRead.
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(34, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before any result is
            // read.
            reply.readException();
        }
        catch (RuntimeException runtimeException) {
            // On a runtime failure the reply is released before rethrowing; the request parcel is
            // released in finally on every path.
            reply.recycle();
            throw runtimeException;
        } finally {
            parcel.recycle();
        }
        // The reply is read after the try block and recycled once the result is decoded.
        LocationAvailability locationAvailability = (LocationAvailability)ParcelHelper.readParcelable(reply, LocationAvailability.CREATOR);
        reply.recycle();
        return locationAvailability;
    }

    @Override
    public final void requestDeviceOrientation(DeviceOrientationUpdate update) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        ParcelHelper.writeParcelable(parcel, update);
        this.transactAndRead(59, parcel);
    }

    @Override
    @Deprecated
    public final Location getLastLocation() throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(7, parcel, reply, 0);
            reply.readException();
        }
        catch (RuntimeException runtimeException) {
            reply.recycle();
            throw runtimeException;
        } finally {
            parcel.recycle();
        }
        // Decoded the same way as in getLocationAvailabilityFor, with transaction code 7 and no
        // arguments beyond the descriptor token.
        Location location = (Location)ParcelHelper.readParcelable(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }

    @Override
    public final void requestFlush(FlushRequest request) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        ParcelHelper.writeParcelable(parcel, request);
        this.transactAndRead(75, parcel);
    }

    @Override
    public final void addGeofencesByIds(String[] ids, GeofencerCallback callback, String packageName) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        parcel.writeStringArray(ids);
        ParcelHelper.writeBinder(parcel, callback);
        parcel.writeString(packageName);
        this.transactAndRead(3, parcel);
    }

    @Override
    public final void requestGeofenceUpdates(GeofenceRequest request, LocationStatusCallback callback) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeBinder(parcel, callback);
        this.transactAndRead(82, parcel);
    }

    @Override
    public final void registerStatusCallback(StatusCallback callback) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        int zero = ParcelHelper.ZERO;
        parcel.writeInt(0);
        // The callback goes in as a binder after the leading int 0.
        ParcelHelper.writeBinder(parcel, callback);
        this.transactAndRead(84, parcel);
    }

    @Override
    public final void requestLocationPending(PendingLocationRequest request, SettingsCallback callback) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeBinder(parcel, callback);
        // A null string fills the third argument slot.
        parcel.writeString(null);
        this.transactAndRead(63, parcel);
    }

    public LocationManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
