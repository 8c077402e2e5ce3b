/*
 * Asks for the runtime permissions that notifications rely on. On API 33 and up it requests
 * notification posting, and it then requests location permissions when any geo-push setting
 * exists. Each request is a suspend call that waits for the user's answer. Background location is
 * requested only after the foreground location permissions are granted.
 */
package li.yapp.sdk.features.notification.presentaion.util

import android.os.Build

import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.notification.domain.usecase.GeoPushSettingsUseCase

class NotificationPermissionChecker(
    private val geoPushSettingsUseCase: GeoPushSettingsUseCase,
    private val firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase
) {
    /**
     * 通知を受け取るための権限をチェックするメソッド
     *
     * 次の処理を実行する
     *  - Notificationが設定されており、まだPermissionの確認リクエストを出していない場合は、権限リクエストを表示する
     *  - POST_NOTIFICATIONのPermissionが付与されていたらFCMトークンを更新する。
     *  - GeoPush機能を使っているかどうかチェックする
     *  - 使っている場合は、位置情報の権限が要求されていないか確認し、要求されていなかったら要求する
     *
     *  注意：NOTIFICATIONに関する権限はすでにリクエスト済みか確認するが、位置情報に関してはチェックを飛ばす。
     *  つまり既にリクエストしたことがあっても、何度でもリクエストするようになっている
     */
    suspend fun checkPermissions(
        permissionManager: PermissionManager,
        checkNotification: Boolean = true,
        checkGeoPush: Boolean = true
    ) {
        // Below API 33, posting notifications needs no runtime permission, so this step is
        // skipped.
        if (checkNotification && Build.VERSION.SDK_INT >= 33) {
            val permissions = listOf(PermissionManager.Permission.POST_NOTIFICATIONS)
            val state = permissionManager.checkPermissionStates(permissions)
            // The prompt and the token refresh happen only when the manager reports that the
            // permission needs a request. If the permission is already in place, the token is not
            // refreshed here.
            if (state.requireRequestPermissions.isNotEmpty()) {
                // 通知許可を求めるダイアログが出てから実際の処理に移る
                val result = permissionManager.requestPermissions(permissions)
                if (result.grantedPermissions.isNotEmpty()) {
                    firebaseCloudMessagingUseCase.updateToken()
                }
            }
        }
        if (checkGeoPush.not()) return

        // Geofenceを利用していないので処理は何もしない
        if (geoPushSettingsUseCase.hasAnySetting().not()) return

        // フォアグランドの位置情報を確認する
        val foregroundPermissions = listOf(
            PermissionManager.Permission.ACCESS_FINE_LOCATION,
            PermissionManager.Permission.ACCESS_COARSE_LOCATION
        )
        val foregroundResult = permissionManager.requestPermissionsIfNeed(foregroundPermissions)
        // バックグランド許可はフォアグランド許可が行われるまでリクエストしない
        if (foregroundResult.allGranted) {
            val backgroundPermissions = listOf(PermissionManager.Permission.ACCESS_BACKGROUND_LOCATION)
            permissionManager.requestPermissionsIfNeed(backgroundPermissions)
        }
    }
}
