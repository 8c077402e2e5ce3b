/*
 * Serves as the callback for an activity result on the point card screen and as the resolver that
 * turns on the torch. onResult tells the view model the transition has ended. On success it
 * redirects through the main activity and closes a host that is not a YLMainActivity. attach
 * enables the torch through the camera control.
 */
package app.bridge;

import android.app.Activity;
import android.app.Application;

import activityresult.ActivityResultOutcome;
import activityresult.ResultCallback;
import futures.FutureAdapter;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import playback.PlayerRuntime;
import pointcard.observers.IntentLinkRedirect;

public final class PointCardCallback implements FutureAdapter.Resolver, PlayerRuntime.Callback, ResultCallback {

    public final Object owner;
    public PointCardCallback(Object owner) {
        this.owner=owner;
    }

    @Override
    public final void onResult(Object obj) {
        ActivityResultOutcome result = (ActivityResultOutcome) obj;
        YLPointCardFragment.Companion companion = YLPointCardFragment.Companion;
        Intrinsics.checkNotNullParameter((YLPointCardFragment) owner, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        ((YLPointCardFragment) owner).getViewModel().onTransitionFinished();
        // -1 is Activity.RESULT_OK; any other code only ends the transition.
        if (result.resultCode == -1) {
            Activity activity = ((YLPointCardFragment) owner).getActivity();
            Application application = null;
            if (activity!=null)
            {
                application=activity.getApplication();
            }
            // The redirect is queued only when the hosting application is a BaseApplication. A
            // fragment without an activity skips it.
            BaseApplication baseApplication =
                    (BaseApplication) (application instanceof BaseApplication ? application : null);
            if (baseApplication != null) {
                baseApplication.runOnMainActivity(new IntentLinkRedirect(result));
            }
            // A fragment hosted in YLMainActivity stays open; any other host activity is finished.
            if (!(((YLPointCardFragment) owner).getActivity() instanceof YLMainActivity)) {
                Activity activity2 = ((YLPointCardFragment) owner).getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
            }
        }
    }

    /**
     * The completer goes to the torch control together with true, and the label TorchOn is
     * returned for this attach.
     */
    @Override
    public final String attach(FutureAdapter.Completer request) {
        ((CaptureFlow.TorchStep) owner).cameraControl.torchControl.enableTorch(request, true);
        return "TorchOn";
    }
}
