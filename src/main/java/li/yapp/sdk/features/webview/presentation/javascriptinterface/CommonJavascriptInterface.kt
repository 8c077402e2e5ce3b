/*
 * Bridges page JavaScript to app-side preferences, request headers, cookies, window brightness,
 * form autocomplete storage and SFMC contact data. Bridge methods are invoked on a background
 * thread, so view and window work is posted to the UI thread and repository writes are launched in
 * the supplied coroutine scope. The sensitive calls first check the page: they proceed when the
 * ignore_host_check_on_javascript_interface resource is true or YLUri.isYappli accepts pageUrl.
 * Each has its own extra allowance, such as a matching host or a YLUri path check.
 */
package li.yapp.sdk.features.webview.presentation.javascriptinterface

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.features.webview.presentation.util.SMCUserAttributes
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.model.gson.fragmented.YLFederation
import li.yapp.sdk.support.SFMC

import org.json.JSONObject

/**
 * webView receives asynchronous replies through evaluateJavascript; a null formRepository turns
 * overrideCredentials into a no-op.
 */
class CommonJavascriptInterface(
    private val context: Context,
    private val pageUrl: String?,
    @JvmField internal val webView: WebView,
    private val formRepository: WebFormAutoCompleteRepository?,
    private val scope: CoroutineScope
) {

    @JavascriptInterface
    fun setMemberId(memberId: String) {
        val ydm = YLDefaultManager.getInstance(context)
        ydm.externalMemberId = memberId
    }

    @JavascriptInterface
    fun setHTTPHeaderField(host: String, json: String) {
        val ignoreHostCheck =
            context.resources.getBoolean(R.bool.ignore_host_check_on_javascript_interface)
        // A page may set headers for its own host; a service page may set them for any host.
        val isAllowedPage = pageUrl != null &&
            (YLUri(context, pageUrl).isYappli() || Uri.parse(pageUrl).host == host)
        // Either the resource flag or the page check suffices; a null pageUrl fails the page
        // check, so then only the flag lets the header through.
        if (!ignoreHostCheck && !isAllowedPage) return
        YLCustomDetailFragment.setHttpHeaderFieldToPreferences(
            context,
            host,
            json
        )
    }

    @JavascriptInterface
    fun brightness(brightness: Int) {
        val activity = context
        if (activity !is Activity) {
            return
        }
        // Window attributes must be changed on the UI thread, and they are reassigned so the
        // window applies the new value.
        activity.runOnUiThread {
            val layoutParams = activity.window.attributes
            // The page passes a percentage, e.g. 50 becomes 0.5f.
            layoutParams.screenBrightness = brightness / 100f
            activity.window.attributes = layoutParams
        }
    }

    @JavascriptInterface
    fun getFederatedIdAsync(key: String) {
        // Only the KARTE key produces a reply; any other key returns without calling the page
        // back.
        when (key) {
            YLFederation.Name.KARTE.value -> {
                val ydm = YLDefaultManager.getInstance(context)
                val value = ydm.karteId
                // Hand the id back to the page on the UI thread
                webView.post {
                    // JSONObject.quote turns both strings into escaped JS string literals, so
                    // quotes inside an id cannot break the script.
                    webView.evaluateJavascript(
                        "window.onGetFederatedId(${JSONObject.quote(key)}, ${JSONObject.quote(value)})",
                        null
                    )
                }
            }
        }
    }

    @JavascriptInterface
    fun overrideCredentials(override_url: String, credentialJson: String) {
        if (formRepository == null) return
        val ignoreHostCheck =
            context.resources.getBoolean(R.bool.ignore_host_check_on_javascript_interface)
        val uriObject = YLUri.from(context, Uri.parse(pageUrl))
        // The write is allowed by the flag, by a service page, or when
        // YLUri.isSameOriginAndPathOnAccountType accepts override_url.
        if (ignoreHostCheck ||
            uriObject.isYappli() ||
            uriObject.isSameOriginAndPathOnAccountType(override_url)
        ) {
            // The bridge call returns before saveFields finishes, and the write is cancelled along
            // with the scope.
            scope.launch {
                formRepository.saveFields(override_url, credentialJson)
            }
        }
    }

    @JavascriptInterface
    fun setc(url: String?, tokenString: String?) {
        val ignoreHostCheck =
            context.resources.getBoolean(R.bool.ignore_host_check_on_javascript_interface)
        var uriObject: YLUri? = null
        if (pageUrl != null) uriObject = YLUri(context, pageUrl)
        // Unlike setHTTPHeaderField, there is no same-host allowance here, so only the flag or a
        // service page can set cookies.
        if (ignoreHostCheck || (uriObject != null && uriObject.isYappli())) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(url, tokenString)
            // After the set, reflect immediately in the cookies physical file.
            cookieManager.flush()
        }
    }

    @JavascriptInterface
    fun sendSMC(json: String?) {
        val smcUser = Gson().fromJson(json, SMCUserAttributes::class.java)
        // The null-safe check covers JSON that sets subscriberKey to null despite the non-null
        // type; empty keys are skipped.
        if (smcUser.subscriberKey?.isNotEmpty() == true) {
            SFMC.setContactKey(smcUser.subscriberKey)
        }
        val attributeMap: Map<String, String> = smcUser.attributes
        // Attributes are sent only when the map holds at least one entry.
        if (!attributeMap.isNullOrEmpty()) {
            SFMC.setAttributes(attributeMap)
        }
    }

    companion object
}
