/*
 * Forwards analytics calls from static companion methods to an implementation loaded by class name
 * via reflection, or to this base class, whose methods do nothing. The instance is created on the
 * first call and cached for later ones. A failed load caches the no-op base class, so reflection
 * is not attempted again.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Context

import kotlin.reflect.full.primaryConstructor

open class YLAppsFlyer {
    companion object {
        private var instance : YLAppsFlyer? = null

        private fun getInstance(): YLAppsFlyer {
            if (instance == null) {
                // Falls back to the no-op implementation when the module is missing
                instance = try {
                    // A null primary constructor, or a result that is not a YLAppsFlyer, also
                    // falls back to the base class.
                    Class.forName("li.yapp.appsflyer.YLAppsFlyerModule")
                        .kotlin.primaryConstructor?.call() as? YLAppsFlyer ?: YLAppsFlyer()
                } catch (e: Throwable) {
                    YLAppsFlyer()
                }
            }
            // Both branches above assign the field, so it cannot be null here.
            return instance!!
        }

        fun setup(application: Application) {
            getInstance().setup(application)
        }

        fun dispose(application: Application) {
            getInstance().dispose(application)
        }

        fun sendEvent(context: Context, category: String, action: String, label: String, value: String) {
            getInstance().sendEvent(context, category, action, label, value)
        }

        /**
         * Purchase fields are nullable and passed on unchanged for the implementation to handle.
         */
        fun sendPurchaseEvent(context: Context, revenue: String?, contentId: String?, currency: String?, description: String?) {
            getInstance().sendPurchaseEvent(context, revenue, contentId, currency, description)
        }

        fun sendScreenEvent(context: Context, screenName: String) {
            getInstance().sendScreenEvent(context, screenName)
        }

        fun sendWebViewEvent(context: Context, url: String?) {
            getInstance().sendWebViewEvent(context, url)
        }
    }

    /**
     * Each base method is empty, so with no module loaded every forwarded call has no effect.
     */
    open fun setup(application: Application) {
        // do nothing
    }

    open fun dispose(application: Application) {
        // do nothing
    }

    open fun sendEvent(context: Context, category: String, action: String, label: String, value: String) {
        // do nothing
    }

    open fun sendPurchaseEvent(context: Context, revenue: String?, contentId: String?, currency: String?, description: String?) {
        // do nothing
    }

    open fun sendScreenEvent(context: Context, screenName: String) {
        // do nothing
    }

    open fun sendWebViewEvent(context: Context, url: String?) {
        // do nothing
    }
}
