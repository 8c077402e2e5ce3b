/*
 * Runs when the GPS check-in location timeout emits. Unless the timeout has already been disposed,
 * it disposes it, shows the GPS error dialog and dismisses the fragment. The emitted Long is not
 * used.
 */
package app.calmerio;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment;

public final class LocationTimeoutHandler extends Lambda<Unit> implements Function1<Long, Unit> {
    public final GPSCheckinFragment fragment;

    public LocationTimeoutHandler(final GPSCheckinFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Long aLong) {
        GPSCheckinFragment fragment = this.fragment;
        Disposable currentTimeout = fragment.locationTimeout;
        // Acts only if the timeout still exists and is not disposed. A timeout cleared earlier
        // makes this a no-op.
        if (currentTimeout != null && !currentTimeout.isDisposed()) {
            Disposable locationTimeout = fragment.locationTimeout;
            if (locationTimeout != null) {
                // Disposing first marks the timeout as handled, so a second emission finds it
                // disposed and does nothing, and GpsDialogCloseListener skips it too.
                locationTimeout.dispose();
            }
            fragment.showGpsErrorDialog();
            fragment.dismissFragment();
        }
        return Unit.INSTANCE;
    }
}
