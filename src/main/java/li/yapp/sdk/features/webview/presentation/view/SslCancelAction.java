/*
 * A zero-argument callback that answers a pending SSL error. It rejects the page load and then has
 * the web view client show the detail dialog for that same error. The handler, client and error
 * are captured at construction.
 */
package li.yapp.sdk.features.webview.presentation.view;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SslCancelAction extends Lambda implements Function0 {
    public final SslErrorHandler $handler;
    public final YLCustomDetailFragment.BaseWebViewClient $client;
    public final SslError $sslError;

    public SslCancelAction(final SslErrorHandler sslErrorHandler, final YLCustomDetailFragment.BaseWebViewClient yLCustomDetailFragment$BaseWebViewClient, final SslError sslError) {
        super(0);
        this.$handler = sslErrorHandler;
        this.$client = yLCustomDetailFragment$BaseWebViewClient;
        this.$sslError = sslError;
    }

    @Override
    public final Object invoke() {
        // The handler is answered before the dialog opens, so the load decision does not wait on
        // the dialog. The dialog reports an error the page has already been refused for.
        this.$handler.cancel();
        this.$client.showSslErrorDetailDialog(this.$sslError);
        return Unit.INSTANCE;
    }
}
