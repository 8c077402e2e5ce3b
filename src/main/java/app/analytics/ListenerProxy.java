/*
 * Adapter that passes each listener event to a measurement-library delegate, handing any
 * RemoteException to the service's Logger3 instead of letting it reach the caller.
 */
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ListenerProxy implements EventListener {
    public final com.google.android.gms.internal.measurement.c1_2 delegate;
    public final AppMeasurementDynamiteService appMeasurementService;
    public ListenerProxy(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.c1_2 delegate) {
        this.appMeasurementService = service;
        this.delegate = delegate;
    }

    /**
     * Forwards the event to the delegate; a remote failure is only logged.
     */
    @Override
    public final void onEvent(long timestamp, Bundle params, String appId, String origin) {
        // Only RemoteException is caught; runtime exceptions from the delegate still propagate.
        try {
            delegate.a(timestamp, params, appId, origin);
        } catch (RemoteException e) {
            AppMeasurement appMeasurement = appMeasurementService.a;
            // The service's AppMeasurement may be null; then the failure is dropped without any
            // record.
            if (appMeasurement != null) {
                Logger3 logger3 = appMeasurement.G;
                AppMeasurement.f(logger3);
                logger3.G.b(e, "Event listener threw exception");
            }
        }
    }
}
