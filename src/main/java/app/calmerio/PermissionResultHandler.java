/*
 * Receives the location permission request result for GPSCheckinFragment and passes its
 * all-granted flag on to checkGpsAndShowDialog.
 */
package app.calmerio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment;

public final class PermissionResultHandler extends Lambda<Unit> implements Function1<PermissionManager.PermissionRequestResult, Unit> {
    public final GPSCheckinFragment fragment;

    public PermissionResultHandler(GPSCheckinFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final PermissionManager.PermissionRequestResult result) {
        // A null result makes this check throw before the fragment is reached.
        Intrinsics.checkNotNullParameter(result, "result");
        String tag = GPSCheckinFragment.TAG;
        result.toString();
        // Only the all-granted flag is forwarded, so the rest of the result goes no further.
        this.fragment.checkGpsAndShowDialog(result.getAllGranted());
        return Unit.INSTANCE;
    }
}
