/*
 * Suspends until the activity's lifecycle is at least RESUMED, then waits two seconds and clears
 * PermissionManager's requesting-permissions flag.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.delay

/** 画面がRESUMEDになった後、権限リクエスト用のフラグをリセットする */
class PermissionLaunchCoroutine(private val activity: Activity) {
    suspend fun run() {
        // The cast throws ClassCastException if the activity passed in is not a ComponentActivity.
        val lifecycleOwner = activity as ComponentActivity
        lifecycleOwner.lifecycle.let {
            it.whenStateAtLeast(Lifecycle.State.RESUMED) {
                PermissionResetCoroutine().run()
            }
        }
    }

    // 2秒待ってからフラグをリセットする
    private class PermissionResetCoroutine() {
        suspend fun run() {
            delay(2000L)
            PermissionManager.isRequestingPermissions = false
        }
    }
}
