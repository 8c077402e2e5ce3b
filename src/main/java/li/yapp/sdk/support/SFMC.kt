/*
 * Exposes an optional marketing-cloud module through static forwarders. The companion loads an
 * implementation by class name via reflection and passes each call to it. When no module loads,
 * calls do nothing, isMarketingCloudPush returns false and getDeepLink returns null.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.google.firebase.messaging.RemoteMessage

import li.yapp.sdk.core.presentation.view.YLMainActivity

import kotlin.reflect.full.primaryConstructor

interface SFMC {
    companion object {
        // cached SFMC.
        private var cachedModule: SFMC? = null

        /**
         * A failed load leaves the cache null, so every later call retries the reflection.
         */
        private fun getModule(): SFMC? {
            val module = cachedModule
            if (module != null) {
                return module
            }

            var loadedModule: SFMC? = null
            // A missing class, a null primary constructor or an instance that does not implement
            // SFMC all yield null. Only Exception is caught, so an Error thrown while loading
            // propagates to the caller.
            try {
                val clazz = Class.forName("li.yapp.sfmc.SFMCModule")
                val instance = clazz.kotlin.primaryConstructor?.call()
                loadedModule = instance as? SFMC
            } catch (ignored: Exception) { }

            cachedModule = loadedModule
            return loadedModule

        }

        fun initialize(application: Application) {
            getModule()?.initialize(application)
        }

        /**
         * Defaults to false when no module is loaded.
         */
        fun isMarketingCloudPush(message: RemoteMessage): Boolean {
            return getModule()?.isMarketingCloudPush(message) ?: false
        }

        fun handleMessage(message: RemoteMessage) {
            getModule()?.handleMessage(message)
        }

        fun onNewToken() {
            getModule()?.onNewToken()
        }

        /**
         * Null when no module is loaded or when the module returns none.
         */
        fun getDeepLink(intent: Intent?): Bundle? {
            return getModule()?.getDeepLink(intent)
        }

        fun fetchDeepLink(activity: YLMainActivity, intent: Intent?) {
            getModule()?.fetchDeepLink(activity, intent)
        }

        fun setContactKey(key: String) {
            getModule()?.setContactKey(key)
        }

        fun setAttributes(attributes: Map<String, String>) {
            getModule()?.setAttributes(attributes)
        }
    }

    fun initialize(application: Application)

    fun isMarketingCloudPush(message: RemoteMessage) : Boolean

    fun handleMessage(message: RemoteMessage)

    fun onNewToken()

    fun getDeepLink(intent: Intent?): Bundle?

    fun fetchDeepLink(activity: YLMainActivity, intent: Intent?)

    fun setContactKey(key: String)

    fun setAttributes(attributes: Map<String, String>)
}
