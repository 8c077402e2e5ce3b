/*
 * Gives the app one static entry point for tracking, push messages and WebView hooks, and forwards
 * each call to a single YLKarteTracker instance. On first use, getInstance looks up a class by
 * name and builds it through its no-argument primary constructor. If that class is missing, is not
 * a YLKarteTracker or fails to build, the base class is used instead, and its methods do nothing
 * and report false. setInstance replaces the instance for every call made after it.
 */
package li.yapp.sdk.support

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import kotlin.reflect.full.primaryConstructor

// KARTE等の外部ライブラリの機能を呼び出すためのフェデレーションベース提供用
open class YLKarteTracker {
    /**
     * The base bodies only call toString on their arguments and return false where a result is
     * needed, so without a subclass every call has no effect.
     */
    open fun setup(context: Context) {
        context.toString()
    }
    open fun identify(context: Context) {
        context.toString()
    }
    open fun view(context: Context, name: String, values: Map<String, Any>) {
        context.toString()
        values.toString()
    }
    open fun track(context: Context, name: String, values: Map<String, Any>) {
        context.toString()
        values.toString()
    }
    open fun dispose() {}

    open fun isEnabled(context: Context): Boolean {
        context.toString()
        return false
    }

    open fun handleMessage(context: Context, message: RemoteMessage): Boolean {
        context.toString()
        return false
    }

    open fun registerFCMToken(token: String?) {}
    open fun onWebViewPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}


    companion object {
        const val FEDERATION_NAME = "karte"
        private const val TAG = "YLKarteTracker"

        /**
         * Holds the instance found on first use or passed to setInstance; once set, getInstance
         * returns it without another lookup.
         */
        private var instance: YLKarteTracker? = null
        private fun getInstance(): YLKarteTracker {
            return instance ?: kotlin.run {
                // as? yields null when the built object is not a YLKarteTracker, and the elvis
                // then falls back to the base class, as it does when primaryConstructor is null;
                // an exception such as ClassNotFoundException is logged and also gives the base
                // class.
                val newInstance = try {
                    Class.forName("li.yapp.karte.YLKarteTrackerModule")
                        .kotlin
                        .primaryConstructor
                        ?.call() as? YLKarteTracker
                        ?: YLKarteTracker()
                } catch (e: Exception) {
                    Log.e(TAG, e.message.toString())
                    YLKarteTracker()
                }

                instance = newInstance

                newInstance
            }
        }

        fun setInstance(instance: YLKarteTracker) {
            this.instance = instance
        }

        fun setup(context: Context) {
            getInstance().setup(context)
        }
        fun identify(context: Context) {
            getInstance().identify(context)
        }
        fun view(context: Context, name: String, values: Map<String, Any>) {
            getInstance().view(context, name, values)
        }
        fun track(context: Context, name: String, values: Map<String, Any>) {
            getInstance().track(context, name, values)
        }
        fun dispose() {
            getInstance().dispose()
        }
        /**
         * With the base instance this always returns false.
         */
        fun isEnabled(context: Context) = getInstance().isEnabled(context)
        fun handleMessage(context: Context, message: RemoteMessage): Boolean {
            return getInstance().handleMessage(context, message)
        }
        fun registerFCMToken(token: String?) {
            getInstance().registerFCMToken(token)
        }
        fun onWebViewPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            getInstance().onWebViewPageStarted(view, url, favicon)
        }
    }
}
