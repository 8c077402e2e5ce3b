package li.yapp.sdk.support

import android.content.Context
import android.webkit.WebView

import kotlin.reflect.full.primaryConstructor

/**
 * Federation base for Omni7: calls go to the optional module (li.yapp.omni7.YLOmni7Module) when it
 * is on the classpath, otherwise to these do-nothing defaults.
 */
open class YLOmni7 {
    companion object {
        private var instance: YLOmni7? = null

        /**
         * Lazily loaded once; afterwards every call goes to the cached instance.
         */
        private fun getInstance(): YLOmni7 {
            if (instance == null) {
                // A missing class, failing constructor or wrong type all leave the no-op base
                // class in place.
                instance = try {
                    // Reflection keeps the module optional. Throwable is caught because a missing
                    // or broken class raises Errors such as NoClassDefFoundError, not only
                    // Exceptions. A null constructor or a result of another type also falls back
                    // to the base.
                    Class.forName("li.yapp.omni7.YLOmni7Module")
                        .kotlin.primaryConstructor?.call() as? YLOmni7 ?: YLOmni7()
                } catch (e: Throwable) {
                    YLOmni7()
                }
            }
            // Never null here, because the branch above always assigns the instance.
            return instance!!
        }

        fun setup(context: Context) {
            getInstance().setup(context)
        }

        fun dispose() {
            getInstance().dispose()
        }

        /**
         * Null without the module, so callers must handle the absent interface.
         */
        fun getWebViewJavascriptInterface(webView: WebView): ModuleWebViewJavascriptInterface? {
            return getInstance().getWebViewJavascriptInterface(webView)
        }
    }

    open fun setup(context: Context) {
        // do nothing
    }

    open fun dispose() {
        // do nothing
    }

    /**
     * Without the module no JavaScript interface is added to the WebView.
     */
    open fun getWebViewJavascriptInterface(webView: WebView): ModuleWebViewJavascriptInterface? = null
}
