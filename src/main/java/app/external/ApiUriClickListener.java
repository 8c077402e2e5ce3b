package app.external;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import j5.v_2;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.config.PopupScreenCoroutine;
import li.yapp.sdk.config.YLRouter;

import dispatch.e_2;
import dispatch.q0;

/**
 * Clicks hand a PopupScreenCoroutine to YLRouter's external scope, not to a scope owned by the
 * fragment.
 */
public final class ApiUriClickListener implements View.OnClickListener {
    public final v_2 activity;
    public final Uri apiUri;
    public final Fragment callback;

    public ApiUriClickListener(v_2 activity, Uri apiUri, Fragment callback) {
        this.activity = activity;
        this.apiUri = apiUri;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        v_2 activity = this.activity;
        // activity and apiUri must be non-null or the click throws; callback is passed on
        // unchecked and may be null.
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Uri apiUri = this.apiUri;
        Intrinsics.checkNotNullParameter(apiUri, "$apiUri");
        e_2.b(YLRouter.access$getExternalScope$cp(), q0.a, 0, new PopupScreenCoroutine(activity, this.callback, apiUri, null), 2);
    }
}
