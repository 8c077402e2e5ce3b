/*
 * Copies the string form of an SslError to the clipboard when invoked as a no-argument Kotlin
 * function, using the context of the fragment it was built with.
 */
package li.yapp.sdk.features.webview.presentation.view;

import android.content.Context;
import android.net.http.SslError;

import li.yapp.sdk.core.util.YLStringUtil;

/* Copies the description of an SSL error to the clipboard. */
public final class CopySslErrorAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final YLCustomDetailFragment fragment;
    public final SslError error;

    public CopySslErrorAction(YLCustomDetailFragment fragment, SslError error) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final kotlin.Unit invoke() {
        YLStringUtil stringUtil = YLStringUtil.INSTANCE;
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // invoking after detach fails instead of copying.
        Context context = this.fragment.requireContext();
        stringUtil.copyToClipboard(context, this.error.toString());
        return kotlin.Unit.INSTANCE;
    }
}
