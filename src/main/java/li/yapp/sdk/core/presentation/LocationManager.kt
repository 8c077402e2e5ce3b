/*
 * Resolves location access step by step and returns either a failure case or a cold stream of
 * positions. requestLocationUpdates settles permission through PermissionManager, then location
 * settings through LocationRepository, showing any resolution screen through the synchronous
 * launcher. Only then does it wrap the repository's updates in a Flow. The checks run once per
 * call, but the Flow's body runs again for each collector.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity
import android.location.Location
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import li.yapp.sdk.core.data.LocationRepository
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher

/**
 * 位置情報を管理するクラス
 */
internal class LocationManager(
    private val locationRepository: LocationRepository,
    private val permissionManager: PermissionManager,
    private val activityResultLauncher: SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult>,
) {
    /**
     * 位置情報の取得結果
     */
    sealed interface RequestLocationUpdatesResult {
        /**
         * 位置情報の取得に成功した場合。
         */
        data class Success(
            val locationUpdates: Flow<Location>
        ) : RequestLocationUpdatesResult

        /**
         * 位置情報の権限が不足している場合。
         */
        object PermissionDenied : RequestLocationUpdatesResult

        /**
         * 位置情報をアプリ側で利用しない設定になっている場合。
         */
        object UseLocationSettingsDisabled : RequestLocationUpdatesResult
    }

    /**
     * 位置情報の監視を開始する。
     * @param needWaitLastLocation 監視開始時に次の更新通知を待たない+最後に取得した位置情報を通知するか
     */
    suspend fun requestLocationUpdates(needWaitLastLocation: Boolean = true) : RequestLocationUpdatesResult {
        // The user is asked only when no location permission is already granted. Fine or coarse
        // alone counts as granted, because the code only tests whether the granted list is
        // non-empty.
        val isLocationGranted = permissionManager.checkPermissionStates(LOCATION_PERMISSIONS)
            .grantedPermissions.isNotEmpty() || permissionManager.requestPermissions(LOCATION_PERMISSIONS)
            .grantedPermissions.isNotEmpty()

        if(!isLocationGranted) {
            return RequestLocationUpdatesResult.PermissionDenied
        }

        // For a settings problem that carries a resolution, the lambda shows that screen and
        // waits. Only RESULT_OK answers true; a null launch result counts as refusal.
        val isLocationSettingsEnabled = locationRepository.checkLocationSettings { exception ->
            return@checkLocationSettings activityResultLauncher.launchSync(
                IntentSenderRequest.Builder(exception.resolution).build()
            )?.resultCode == Activity.RESULT_OK
        }

        return if(!isLocationSettingsEnabled) {
            RequestLocationUpdatesResult.UseLocationSettingsDisabled
        } else {
            RequestLocationUpdatesResult.Success(
                flow {
                    // The last known location is emitted outside the distance filter, so the first
                    // live update always follows it, even at the same spot.
                    if (needWaitLastLocation) {
                        locationRepository.getLastLocation()?.let { location ->
                            emit(location)
                        }
                    }

                    // Each update is compared with the last one let through, not with the previous
                    // raw one. Starting from A, a fix 30 m away is dropped, and a later fix 60 m
                    // from A passes even if it is only 30 m from the dropped one.
                    LocationRequest.create().apply {
                        setInterval(5000L)
                        setPriority(102)
                    }.let { request ->
                        emitAll(
                            locationRepository.requestLocationUpdates(request)
                                .distinctUntilChanged { old, new ->
                                    // 前回の取得位置と50m以上動いている場合のみ emit
                                    new.distanceTo(old) < 50f
                                }
                        )
                    }
                }
            )
        }
    }

    interface Factory {
        fun create(
            permissionManager: PermissionManager,
            activityResultLauncher: SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult>
        ): LocationManager
    }

    companion object {
        val LOCATION_PERMISSIONS = listOf(
            PermissionManager.Permission.ACCESS_FINE_LOCATION,
            PermissionManager.Permission.ACCESS_COARSE_LOCATION
        )
    }
}
