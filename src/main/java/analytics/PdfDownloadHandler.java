/*
 * Serves two separate roles that share the source field and two strings, and the constructor picks
 * which role works. As an RxJava source, it sends a POPUP_BIO screen to the analytics manager and
 * then completes. That path casts source to Activity, so it needs the Activity constructor. As a
 * PDF download callback, it hides the progress dialog and shows the downloaded file in a new
 * YLPDFFragment. That path casts source to MyDownloadListener, so it needs the other constructor.
 */
package analytics;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.R;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsScreen;
import li.yapp.sdk.core.util.YLNetworkUtil;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment;

public final class PdfDownloadHandler implements io.reactivex.rxjava3.core.ObservableOnSubscribe<Object>, YLNetworkUtil.OnDownloadPDF {

    /* An Activity or a MyDownloadListener, depending on the constructor used. */
    public final Object source;

    public final String firstValue;

    public final String secondValue;

    public PdfDownloadHandler(YLCustomDetailFragment.MyDownloadListener myDownloadListener, String firstValue, String secondValue) {
        this.source = myDownloadListener;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public PdfDownloadHandler(Activity activity, String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.source = activity;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<Object> emitter) {
        Activity activity = (Activity) this.source;
        String id = this.secondValue;
        String str = this.firstValue;
        // A null first value stays null, and only a non-null one gets the popup suffix. The second
        // value is suffixed unconditionally, so it must not be null, or concat throws.
        if (str != null) {
            str = str.concat("（ポップアップ）");
        }
        AnalyticsManager.INSTANCE.sendScreen(activity, AnalyticsScreen.POPUP_BIO, str, id.concat("（ポップアップ）"));
        emitter.onComplete();
    }

    @Override // li.yapp.sdk.core.util.YLNetworkUtil.OnDownloadPDF
    public final void onDownload(File file) {
        YLCustomDetailFragment.MyDownloadListener myDownloadListener = (YLCustomDetailFragment.MyDownloadListener) this.source;
        String url = this.firstValue;
        myDownloadListener.getFragment().hideProgressDialog();
        YLPDFFragment newInstance = new YLPDFFragment();
        Bundle args = new Bundle();
        // The new fragment receives the downloaded file's path and a false deleteOnDestroy flag as
        // its arguments.
        args.putString("path", file.getPath());
        args.putBoolean("deleteOnDestroy", false);
        newInstance.setArguments(args);
        FragmentManager fragmentManager = myDownloadListener.getFragment().getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // The PDF fragment replaces whatever occupies content_fragment in the listener fragment's
        // child fragment manager.
        beginTransaction.replace(R.id.content_fragment, newInstance);
        String str = this.secondValue;
        // The replacement goes on the back stack only when the second value is non-null and
        // differs from the url. For example, url "a" with second value "b" is recorded, so back
        // returns to the previous content. Equal values, or a null second value, are not recorded.
        if (!Intrinsics.areEqual(url, str) && str != null) {
            beginTransaction.addToBackStack(null);
        }
        beginTransaction.commit();
        myDownloadListener.getFragment().setPdfFragmentCalled();
    }
}
