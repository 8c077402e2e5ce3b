/*
 * Lets code without an activity reference start an activity for a result. setup() must run first:
 * it registers a StartActivityForResult launcher in each ComponentActivity as it is created and
 * tracks the most recently resumed activity. startActivityForResult() records the callback class
 * under the current activity's class name and launches through that activity's launcher. When the
 * result arrives, a fresh callback instance receives the activity and result.
 */
package li.yapp.sdk.core.presentation.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import java.lang.ref.SoftReference
import java.util.WeakHashMap

class AnywhereActivityResultLauncher {
    /**
     * Weak keys do not keep activities alive, and entries are also removed in onActivityDestroyed.
     */
    val launchers = WeakHashMap<Activity, ActivityResultLauncher<Intent>>()
    /**
     * Keyed by class name, so a later launch from another instance of the same activity class
     * replaces the callback.
     */
    val callbackClasses = HashMap<String /*className*/, Class<out AnywhereActivityResultCallback>>()
    var currentActivity = SoftReference<Activity>(null)

    fun setup(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is ComponentActivity) {
                    val className = activity.javaClass.name
                    // Registration happens at creation because registerForActivityResult must be
                    // called before the activity is started.
                    val launcher = activity.registerForActivityResult(
                        StartActivityForResult()
                    ) { result ->
                        // Dispatches the result to the callback registered for this activity class
                        callbackClasses[className]?.getDeclaredConstructor()?.newInstance()
                            ?.onActivityResult(activity, result)
                    }
                    launchers[activity] = launcher
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                launchers.remove(activity)

                if (currentActivity.get() == activity) {
                    currentActivity.clear()
                }
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                // The last resumed activity becomes the launch target.
                currentActivity = SoftReference(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })
    }

    fun startActivityForResult(intent: Intent, callbackClass: Class<out AnywhereActivityResultCallback>) {
        // Silently does nothing when no activity is resumed or the reference was cleared;
        // non-ComponentActivity activities have no launcher.
        val activity = currentActivity.get() ?: return
        callbackClasses[activity.javaClass.name] = callbackClass
        val launcher = launchers[activity]
        launcher?.launch(intent)
    }
}
