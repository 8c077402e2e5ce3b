/*
 * Declares the location manager calls that LocationManagerProxy sends over binder: location and
 * geofence updates, availability and last-location queries, orientation and flush requests, and
 * status registration. Each call may fail with RemoteException. Two calls return a decoded value
 * directly; the rest return nothing, and several of them take a callback object instead.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;

import app.geo.GeofenceRequest;
import app.geo.LocationStatusCallback;
import app.geo.LocationUpdateRequest;
import app.geo.PendingLocationRequest;

public interface LocationManagerService
extends IInterface {
    void requestLocationUpdates(LocationUpdateRequest request, PendingIntent pendingIntent, GeofencerCallback callback) throws RemoteException;

    LocationAvailability getLocationAvailabilityFor(String packageName) throws RemoteException;

    void requestDeviceOrientation(DeviceOrientationUpdate update) throws RemoteException;

    @Deprecated
    Location getLastLocation() throws RemoteException;

    void requestFlush(FlushRequest request) throws RemoteException;

    void addGeofencesByIds(String[] ids, GeofencerCallback callback, String packageName) throws RemoteException;

    void requestGeofenceUpdates(GeofenceRequest request, LocationStatusCallback callback) throws RemoteException;

    void registerStatusCallback(StatusCallback callback) throws RemoteException;

    void requestLocationPending(PendingLocationRequest request, SettingsCallback callback) throws RemoteException;

    @Deprecated
    void stopMonitoring() throws RemoteException;
}
