/*
 * Zero-argument action that opens the system location source settings screen. It starts the intent
 * from the activity found behind the GPS check-in fragment's context.
 */
package app.calmerio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.presentation.extension.ContextExtKt;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment;

public final class OpenLocationSettingsAction extends Lambda<Unit> implements Function0<Unit> {
    public final GPSCheckinFragment fragment;

    public OpenLocationSettingsAction(final GPSCheckinFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        Context context = this.fragment.getContext();
        // If the fragment has no context, or the context resolves to no activity, nothing starts
        // and the action still returns Unit.
        if (context != null) {
            Activity act = ContextExtKt.getActivity(context);
            if (act != null) {
                act.startActivity(intent);
            }
        }

        return Unit.INSTANCE;
    }
}
