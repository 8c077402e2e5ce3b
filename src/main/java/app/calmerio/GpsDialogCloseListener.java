/*
 * Stops the GPS check-in fragment's location work when the GPS dialog closes. It removes the
 * fragment's location listener from its location manager and disposes the location timeout
 * subscription if that is still live.
 */
package app.calmerio;

import android.location.LocationManager;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment;
import li.yapp.sdk.features.shop.presentation.view.YLGPSDialog;

public final class GpsDialogCloseListener implements YLGPSDialog.OnDialogCloseListener, Serializable {
    public final GPSCheckinFragment fragment;

    public GpsDialogCloseListener(final GPSCheckinFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onDialogClosed() {
        final GPSCheckinFragment.Companion companion = GPSCheckinFragment.Companion;
        final GPSCheckinFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        final LocationManager locationManager = fragment.locationManager;
        if (locationManager != null) {
            locationManager.removeUpdates(fragment.locationListener);
        }

        // The field is disposed but left set, so a later run of LocationTimeoutHandler reads it,
        // sees it disposed and skips the error dialog and the dismiss.
        Disposable it = fragment.locationTimeout;
        if (it != null) {
            // A subscription that is already disposed is skipped; only a live one is disposed.
            if (it.isDisposed()) {
                it = null;
            }

            if (it != null) {
                it.dispose();
            }
        }

    }
}
