package li.yapp.sdk.support

import android.app.Application
import android.content.Context

import kotlin.reflect.full.primaryConstructor

/**
 * Federation base for Repro: calls go to the optional module (li.yapp.repro.YLReproModule) when it
 * is on the classpath, otherwise to these do-nothing defaults.
 */
open class YLRepro {
    companion object {
        private var instance: YLRepro? = null

        /**
         * Lazily loaded once; afterwards every call goes to the cached instance.
         */
        private fun getInstance(): YLRepro {
            if (instance == null) {
                // A missing class, failing constructor or wrong type all leave the no-op base
                // class in place.
                instance = try {
                    // Throwable also covers NoClassDefFoundError and ExceptionInInitializerError.
                    // A null constructor or a result of another type falls back to the base as
                    // well.
                    Class.forName("li.yapp.repro.YLReproModule")
                        .kotlin.primaryConstructor?.call() as? YLRepro ?: YLRepro()
                } catch (e: Throwable) {
                    YLRepro()
                }
            }
            return instance!!
        }

        fun setup(application: Application) {
            getInstance().setup(application)
        }

        fun dispose(application: Application) {
            getInstance().dispose(application)
        }

        /**
         * Always false without the module.
         */
        fun isReproPush(context: Context, data: Map<String, String>): Boolean {
            return getInstance().isReproPush(context, data)
        }

        /**
         * Without the module the token is dropped.
         */
        fun setRegistrationID(token: String) {
            getInstance().setRegistrationID(token)
        }

        /**
         * Without the module the event and its values are dropped.
         */
        fun track(name: String, values: Map<String, Any>) {
            getInstance().track(name, values)
        }
    }

    open fun setup(application: Application) {
        // do nothing
    }

    open fun dispose(application: Application) {
        // do nothing
    }

    /**
     * Without the module no push is treated as a Repro push.
     */
    open fun isReproPush(context: Context, data: Map<String, String>): Boolean = false

    open fun setRegistrationID(token: String) {
        // do nothing
    }

    open fun track(name: String, values: Map<String, Any>) {
        // do nothing
    }
}
