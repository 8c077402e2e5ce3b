package li.yapp.sdk.support

import android.app.Activity
import android.content.Context
import android.content.Intent

import kotlin.reflect.full.primaryConstructor

/**
 * Federation base for the Rakuten point card: calls go to the optional module
 * (li.yapp.rakuten.YLRakutenPointCardModule) when it is on the classpath. Without it the card is
 * disabled, so the main screen shows no Rakuten button.
 */
open class YLRakutenPointCard {
    companion object {
        private var instance: YLRakutenPointCard? = null

        /**
         * Lazily loaded once; afterwards every call goes to the cached instance.
         */
        private fun getInstance(): YLRakutenPointCard {
            if (instance == null) {
                // A missing class, failing constructor or wrong type all leave the disabled base
                // class in place.
                instance = try {
                    // Throwable also covers NoClassDefFoundError and ExceptionInInitializerError.
                    // A null constructor or a result of another type falls back to the base as
                    // well.
                    Class.forName("li.yapp.rakuten.YLRakutenPointCardModule")
                        .kotlin.primaryConstructor?.call() as? YLRakutenPointCard ?: YLRakutenPointCard()
                } catch (e: Throwable) {
                    YLRakutenPointCard()
                }
            }
            // Never null here, because the branch above always assigns the instance.
            return instance!!
        }

        /**
         * Evaluated on every read, so the first read triggers the module lookup.
         */
        val enabled: Boolean
            get() = getInstance().isEnabled()

        fun initialize(context: Context) {
            getInstance().initialize(context)
        }

        /**
         * Throws UnsupportedOperationException without the module, so check enabled first.
         */
        fun getYLRakutenPointCardActivity(context: Context): Class<out Activity> {
            return getInstance().getYLRakutenPointCardActivity(context)
        }

        /**
         * Null without the module, so callers must handle a missing barcode screen.
         */
        fun newBarcodeIntent(context: Context): Intent? {
            return getInstance().newBarcodeIntent(context)
        }
    }

    open fun isEnabled(): Boolean = false

    open fun initialize(context: Context) {
        // do nothing
    }

    /**
     * Only reached when enabled is true, which the base never is.
     */
    open fun getYLRakutenPointCardActivity(context: Context): Class<out Activity> {
        throw UnsupportedOperationException("Rakuten point card module is not installed")
    }

    /**
     * Without the module there is no barcode screen to open.
     */
    open fun newBarcodeIntent(context: Context): Intent? = null
}
