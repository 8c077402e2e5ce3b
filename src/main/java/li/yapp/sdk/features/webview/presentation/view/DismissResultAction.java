/*
 * Closes the tab web view when invoked. It reads a request key and a finish flag from the
 * fragment's arguments, posts a "close" result under the key if one exists, and then finishes the
 * host activity if the flag allows.
 */
package li.yapp.sdk.features.webview.presentation.view;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;

import android.os.BaseBundle;

/* Sends a "close" result under the request key, if any, and optionally finishes the activity. */
public final class DismissResultAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TabWebViewFragment fragment;

    public DismissResultAction(TabWebViewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        Fragment host = this.fragment;
        BaseBundle arguments = host.getArguments();
        String requestKey;
        if (arguments != null) {
            requestKey = arguments.getString("request_key");
        } else {
            requestKey = null;
        }
        BaseBundle dismissArguments = host.getArguments();
        // With no arguments bundle at all, the activity is finished. With a bundle that lacks the
        // flag, getBoolean returns false and the activity is kept.
        boolean finishActivity = dismissArguments != null ? dismissArguments.getBoolean("finish_activity_on_dismiss") : true;
        if (requestKey != null) {
            // The result bundle holds tabwebview_bundle_key = close, and it is set before any
            // finish call.
            FragmentKt.setFragmentResult(host, requestKey, BundleKt.bundleOf(new Pair<>("tabwebview_bundle_key", "close")));
        }
        if (finishActivity) {
            host.requireActivity().finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
