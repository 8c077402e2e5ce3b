package app.calmerio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment;

/**
 * Runs when the location timeout timer fires.
 */
public final class LocationTimeoutHandler extends Lambda implements Function1<Long, Unit> {
    public final GPSCheckinFragment fragment;

    public LocationTimeoutHandler(final GPSCheckinFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Long aLong) {
        GPSCheckinFragment fragment = this.fragment;
        hk.b_2 currentTimeout = GPSCheckinFragment.access$getLocationTimeout$p(fragment);
        // Acts only if the timeout still exists and m() reports false. A timeout cleared earlier
        // makes this a no-op.
        if (currentTimeout != null && !currentTimeout.m()) {
            hk.b_2 locationTimeout = GPSCheckinFragment.access$getLocationTimeout$p(fragment);
            if (locationTimeout != null) {
                locationTimeout.dispose();
            }
            // The error dialog is shown before the fragment is dismissed.
            fragment.showGpsErrorDialog();
            fragment.dismissFragment();
        }
        return Unit.INSTANCE;
    }
}
