package li.yapp.sdk.core.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Asks for runtime permissions from an activity or a fragment. The request launcher is registered
 * when the manager is made, which Hilt does while the screen is created, as the Activity Result
 * API requires.
 */
class PermissionManager(
    caller: ActivityResultCaller,
    private val lifecycle: Lifecycle,
    @JvmField val activityProvider: () -> Activity?,
) {
    /**
     * minSdk..maxSdk is inclusive, and 1 or Int.MAX_VALUE means no bound. For example, on API 33,
     * READ_EXTERNAL_STORAGE (up to S_V2, 32) is not needed, while READ_MEDIA_IMAGES (from
     * TIRAMISU, 33) is.
     */
    enum class Permission(val manifestPermission: String, private val minSdk: Int, private val maxSdk: Int) {
        CAMERA(Manifest.permission.CAMERA, 1, Int.MAX_VALUE),
        ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, 1, Int.MAX_VALUE),
        ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION, 1, Int.MAX_VALUE),
        ACCESS_BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Build.VERSION_CODES.Q, Int.MAX_VALUE),
        POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS, Build.VERSION_CODES.TIRAMISU, Int.MAX_VALUE),
        WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1, Build.VERSION_CODES.P),
        READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, 1, Build.VERSION_CODES.S_V2),
        READ_MEDIA_IMAGES(Manifest.permission.READ_MEDIA_IMAGES, Build.VERSION_CODES.TIRAMISU, Int.MAX_VALUE),
        RECORD_AUDIO(Manifest.permission.RECORD_AUDIO, 1, Int.MAX_VALUE),
        ACTIVITY_RECOGNITION(Manifest.permission.ACTIVITY_RECOGNITION, Build.VERSION_CODES.Q, Int.MAX_VALUE);

        /** Whether the permission exists on this device's Android version. */
        val isRequiredOnThisDevice: Boolean
            get() = Build.VERSION.SDK_INT in minSdk..maxSdk

        companion object {
            /**
             * Throws NoSuchElementException for a string that no entry carries, including one in a
             * launcher result.
             */
            @JvmStatic
            fun fromManifestPermission(manifestPermission: String): Permission =
                entries.first { it.manifestPermission == manifestPermission }
        }
    }

    /**
     * Permission explanations the app has already shown to the user (stored by the use cases).
     */
    enum class Permissions(vararg val permissions: Permission) {
        PUSH(Permission.POST_NOTIFICATIONS),
        GEO_PUSH_LOCATION(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION),
        TANGERINE(Permission.ACTIVITY_RECOGNITION);

        /** Whether every permission of the group is granted (or not needed on this device). */
        fun isAllGranted(context: Context): Boolean = permissions.all {
            // A permission that does not exist on this Android version counts as granted, so the
            // group can still be all granted.
            !it.isRequiredOnThisDevice ||
                ContextCompat.checkSelfPermission(context, it.manifestPermission) == PackageManager.PERMISSION_GRANTED
        }
    }

    data class PermissionRequestResult(
        val grantedPermissions: List<Permission>,
        val deniedPermissions: List<Permission>,
    ) {
        /**
         * Only denials matter, so an empty request result counts as all granted.
         */
        val allGranted: Boolean get() = deniedPermissions.isEmpty()
    }

    data class PermissionStateCheckResult(
        val grantedPermissions: List<Permission>,
        /** Not granted yet: these need a request. */
        val requireRequestPermissions: List<Permission>,
        /** Denied by the user before (the system would show a rationale). */
        val preDeniedPermissions: List<Permission>,
    ) {
        /**
         * Pre-denied permissions are also in requireRequestPermissions, so they do not affect
         * this.
         */
        val allGranted: Boolean get() = requireRequestPermissions.isEmpty()
    }

    /** The callback of the request in progress; it is called once, then cleared. */
    @JvmField
    var resultCallback: ((PermissionRequestResult) -> Unit)? = null

    /** The screen is being resumed from the system's permission dialog. */
    val resumeFromRequestPermission: Boolean
        get() = isRequestingPermissions

    private val launcher: ActivityResultLauncher<Array<String>> =
        caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = result.filterValues { it }.keys.map { Permission.fromManifestPermission(it) }
            val denied = result.filterValues { !it }.keys.map { Permission.fromManifestPermission(it) }
            // Cleared before invoking, so a callback that starts a new request keeps its own
            // callback.
            val callback = resultCallback
            resultCallback = null
            callback?.invoke(PermissionRequestResult(granted, denied))
            val activity = activityProvider()
            // The flag is cleared here only when no ComponentActivity is reachable.
            if (activity is ComponentActivity) {
                permissionRequested = true
                activity.lifecycleScope.launch { PermissionLaunchCoroutine(activity).run() }
            } else {
                isRequestingPermissions = false
            }
        }

    /**
     * Duplicates are dropped. With no activity, every needed permission counts as not granted and
     * none as pre-denied.
     */
    fun checkPermissionStates(permissions: List<Permission>): PermissionStateCheckResult {
        val activity = activityProvider()
        val granted = arrayListOf<Permission>()
        val required = arrayListOf<Permission>()
        val preDenied = arrayListOf<Permission>()
        permissions.distinct().forEach { permission ->
            val isGranted = !permission.isRequiredOnThisDevice || (activity != null &&
                ContextCompat.checkSelfPermission(activity, permission.manifestPermission) == PackageManager.PERMISSION_GRANTED)
            if (isGranted) {
                granted.add(permission)
            } else {
                required.add(permission)
                // The rationale check only holds for a permission the user has denied before, so
                // it marks prior denials.
                if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.manifestPermission)) {
                    preDenied.add(permission)
                }
            }
        }
        return PermissionStateCheckResult(granted, required, preDenied)
    }

    /**
     * Asks for the permissions that are not granted yet; the callback gets every permission of
     * the list, those granted before included.
     */
    fun requestPermissions(permissions: List<Permission>, callback: (PermissionRequestResult) -> Unit) {
        val state = checkPermissionStates(permissions)
        // Nothing to ask, so the callback runs at once and no dialog is shown.
        if (state.allGranted) {
            callback(PermissionRequestResult(state.grantedPermissions, emptyList()))
            return
        }
        // A destroyed screen cannot receive the launcher's result, so the missing permissions are
        // reported as denied straight away.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            callback(PermissionRequestResult(state.grantedPermissions, state.requireRequestPermissions))
            return
        }
        // Captured now, because the launcher's result holds only the permissions that were asked
        // for. For example, with CAMERA granted and RECORD_AUDIO asked for, the callback gets
        // both.
        val alreadyGranted = state.grantedPermissions
        resultCallback = { result ->
            callback(PermissionRequestResult(alreadyGranted + result.grantedPermissions, result.deniedPermissions))
        }
        // The flag is shared by every manager in the process, so a second screen sees this request
        // too.
        isRequestingPermissions = true
        launcher.launch(state.requireRequestPermissions.map { it.manifestPermission }.toTypedArray())
    }

    /**
     * Suspends until the request callback runs. This includes the immediate paths, where it
     * resumes at once.
     */
    suspend fun requestPermissions(permissions: List<Permission>): PermissionRequestResult =
        suspendCoroutine { continuation ->
            requestPermissions(permissions, PermissionRequestCallback(continuation))
        }

    /**
     * Asks only when some permission is missing and no request is running already.
     */
    suspend fun requestPermissionsIfNeed(permissions: List<Permission>): PermissionRequestResult {
        // When another request is running, the missing permissions come back as denied without
        // asking.
        val state = checkPermissionStates(permissions)
        if (state.allGranted || isRequestingPermissions) {
            return PermissionRequestResult(state.grantedPermissions, state.requireRequestPermissions)
        }
        return requestPermissions(permissions)
    }

    /**
     * These flags belong to the process, not to one manager or screen.
     */
    companion object {
        /** A request is running, or its dialog has just closed. */
        @JvmField
        var isRequestingPermissions = false

        /** A permission was asked for in this process. */
        @JvmField
        var permissionRequested = false

        /**
         * Coarse location only; fine location is not needed for this minimum.
         */
        @JvmStatic
        fun getMinimumLocationPermissions(): List<Permission> =
            listOf(Permission.ACCESS_COARSE_LOCATION)
    }
}
