package li.yapp.sdk.support

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup

import li.yapp.sdk.core.presentation.PermissionManager

import kotlin.reflect.full.primaryConstructor

/**
 * Federation base for Tangerine: createInstance returns the optional module
 * (li.yapp.tangerine.YLTangerineModule) when it is on the classpath, otherwise this base, which is
 * disabled and does nothing.
 */
open class YLTangerine {
    companion object {
        /**
         * Unlike the other federation bases, nothing is cached: every call looks up and builds a
         * new instance.
         */
        fun createInstance(): YLTangerine {
            // A missing class, failing constructor or wrong type all give the disabled base.
            return try {
                // Throwable also covers NoClassDefFoundError; a null constructor or a result of
                // another type gives the disabled base.
                Class.forName("li.yapp.tangerine.YLTangerineModule")
                    .kotlin.primaryConstructor?.call() as? YLTangerine ?: YLTangerine()
            } catch (e: Throwable) {
                YLTangerine()
            }
        }
    }

    open fun isTangerineEnabled(context: Context): Boolean = false

    open fun addCustomButton(layout: ViewGroup) {
        // do nothing
    }

    open fun setup(activity: Activity, permissionManager: PermissionManager, shouldRequestPermission: Boolean) {
        // do nothing
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int) {
        // do nothing
    }

    open fun release(application: Application) {
        // do nothing
    }
}
