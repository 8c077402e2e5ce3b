/*
 * Handles a view click by launching a coroutine on the main dispatcher in the scope that
 * YLRouter's companion exposes. Inside the coroutine it looks up the application-level Hilt entry
 * point from the activity's application context. It then runs that entry point's free-layout popup
 * launcher with the activity, the fragment callback and the API URI, all fixed at construction.
 */
package app.external;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.di.ApplicationEntryPoint;

public final class ApiUriClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final Uri apiUri;
    public final Fragment callback;

    public ApiUriClickListener(FragmentActivity activity, Uri apiUri, Fragment callback) {
        this.activity = activity;
        this.apiUri = apiUri;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Uri apiUri = this.apiUri;
        Intrinsics.checkNotNullParameter(apiUri, "$apiUri");
        Fragment callback = this.callback;
        // The entry point is looked up inside the coroutine on each click. The continuation is
        // handed to execute, so the launcher's work can suspend without blocking the click
        // handler.
        BuildersKt.launch(YLRouter.Companion.getExternalScope(), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> EntryPointAccessors.fromApplication(activity.getApplicationContext(), ApplicationEntryPoint.class)
                        .freeLayoutPopupLauncher().execute(activity, callback, apiUri, continuation));
    }
}
