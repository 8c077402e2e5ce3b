package app.playback.events;

import java.io.File;

import li.yapp.sdk.core.util.YLNetworkUtil;
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment;

public final class PdfDownloadCallback implements androidx.media3.common.util.ListenerSet.Event, YLNetworkUtil.OnDownloadPDF {
    public final Object fragment;
    public final Object subscriber;

    public PdfDownloadCallback(Object obj, Object obj2) {
        this.fragment = obj;
        this.subscriber = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerEventListener) obj).getClass();
    }

    @Override
    public final void onDownload(File file) {
        // Needs fragment to be a YLPDFFragment and subscriber an fk.i_2 that is also a qk.b_2.a_2.
        YLPDFFragment yLPDFFragment = (YLPDFFragment) this.fragment;
        fk.i_2 subscriber = (fk.i_2) this.subscriber;
        tl.k_2.f(yLPDFFragment, "this$0");
        tl.k_2.f(subscriber, "$subscriber");
        tl.k_2.f(file, "file");
        yLPDFFragment.cachedFile = file;
        String str = "file://" + file.getPath();
        qk.b_2.a_2 emitter = (qk.b_2.a_2) subscriber;
        if (str == null) {
            emitter.a(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
        } else if (!emitter.m()) {
            emitter.y.b(str);
        }
    }

}
