package li.yapp.sdk.features.webview.presentation.view;

import app.analytics.k0_2;

import android.os.BaseBundle;

/* Sends a "close" result under the request key, if any, and optionally finishes the activity. */
public final class DismissResultAction extends tl.m_2 implements sl.a_2 {
    public final TabWebViewFragment fragment;

    public DismissResultAction(TabWebViewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        j5.p_2 host = this.fragment;
        BaseBundle arguments = host.getArguments();
        String requestKey;
        if (arguments != null) {
            requestKey = arguments.getString("request_key");
        } else {
            requestKey = null;
        }
        BaseBundle dismissArguments = host.getArguments();
        // Without arguments the activity is finished; with arguments but no such key, getBoolean
        // gives false.
        boolean finishActivity = dismissArguments != null ? dismissArguments.getBoolean("finish_activity_on_dismiss") : true;
        // A result is sent only when a request key was passed, with the value "close" under
        // "tabwebview_bundle_key".
        if (requestKey != null) {
            k0_2.y(m4.e_2.a(new fl.h_2<>("tabwebview_bundle_key", "close")), host, requestKey);
        }
        // The result is sent before finishing the activity.
        if (finishActivity) {
            host.requireActivity().finish();
        }
        return fl.o_2.a;
    }
}
