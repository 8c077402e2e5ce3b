package app.viewer

import a0.c1_2
import app.analytics.l0_2
import b0.d_2
import c6.i_2
import fk.j_2
import app.viewer.b_2
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment
import n0.w_2
import android.os.Bundle
import android.util.Size
import android.view.Surface

/**
 * A shared callback: starts a PDF download for a [YLPDFFragment], or attaches a future
 * completer chosen by [kind].
 */
class ViewerCallback(val kind: Int, val payload: Any, val owner: Any) : j_2,
    s3.b_2.c_2 {
    /**
     * Downloads the PDF at the bundle's "url" when the fragment has an HTTP client.
     */
    override fun a(action: qk.b_2.a_2) {
        // The owner must be the fragment and the payload a Bundle, otherwise the cast throws.
        val fragment = owner as YLPDFFragment
        payload.let { it as Bundle }.also {
            // A bundle without "url" ends the call without downloading.
            val url = it.getString("url") ?: return
            val okHttpClient = fragment.okHttpClient
            // Without an HTTP client the download is skipped without notice.
            if (okHttpClient != null) {
                YLNetworkUtil.downloadPDF(fragment.requireActivity(), okHttpClient, url, i_2(fragment, action))
            }
        }
    }

    /**
     * Stores the completer or provides the surface, and returns a description for debugging.
     */
    override fun c(completer: s3.b_2.a_2): String {
        when (kind) {
            0 -> {
                // Kind 0 expects the payload as b_2 and the owner as Size; any other kind expects
                // w_2 and Surface.
                val captureRequest = payload.let { it as b_2 }
                val size = owner as Size
                // The completer is stored on the request to be completed later, not here.
                captureRequest.m = completer
                return "SettableFuture size: $size hashCode: ${captureRequest.hashCode()}"
            }

            else -> {
                val request = payload.let { it as w_2 }
                val surface = owner as Surface
                c1_2.a(3, "TextureViewImpl")
                request.h.a(surface, l0_2.h(), d_2(1, completer))
                return "provideSurface[request=${request.h} surface=$surface]"
            }
        }
    }
}
