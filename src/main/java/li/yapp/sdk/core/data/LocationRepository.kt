/*
 * Wraps the Google Play services fused location client and settings client in coroutine and Flow
 * APIs. checkLocationSettings tests the default request against the device settings and passes
 * resolvable failures to a handler the caller supplies. getLastLocation turns the availability
 * check and the last known fix into one nullable suspend result. requestLocationUpdates streams
 * fixes as a cold Flow that stays registered only while it is collected.
 */
package li.yapp.sdk.core.data

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.TaskExecutors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LocationRepository(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient,
) {
    /**
     * High accuracy with a 1000 ms interval; used by the settings check and as the default for
     * updates.
     */
    companion object {
        // デフォルトのLocationRequest
        private val DEFAULT_LOCATION_REQUEST =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1_000L).build()
    }
    /**
     * 位置情報取得の設定が正しくされているかを確認する
     * @param onResolvable 設定が不正な場合に解決を試みる処理。false を返した場合は、設定不備で失敗したとみなされる。
     * @return 現在の設定で位置情報の取得が可能かどうか
     */
    suspend fun checkLocationSettings(
        onResolvable: (suspend (ResolvableApiException) -> Boolean)?
    ): Boolean {
        val locationRequests = LocationSettingsRequest.Builder()
            .addLocationRequest(DEFAULT_LOCATION_REQUEST)
        // Both task outcomes are wrapped in a Result, so the failure can be inspected after the
        // coroutine resumes.
        val result = suspendCoroutine<Result<Boolean>> { continuation ->
            val request = locationRequests.build()
            // 位置情報の設定を確認する API 呼び出し
            val task = settingsClient.checkLocationSettings(request)
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { continuation.resume(Result.success(true)) }
            task.addOnFailureListener { continuation.resume(Result.failure(it)) }
        }
        if (result.isSuccess) {
            // The success branch only ever stores true, so the default false is not reached here.
            return result.getOrDefault(false)
        }
        val exception = result.exceptionOrNull()
        // Only a resolvable exception of type ResolvableApiException is handed to onResolvable; any other failure,
        // or a missing handler, means the settings check failed.
        if (onResolvable == null || exception !is ResolvableApiException) {
            return false
        }
        // The handler's Boolean is returned as is, so the handler alone decides whether a
        // resolvable failure counts as success.
        return onResolvable(exception)
    }

    /**
     * 端末の最後の位置情報を取得する。
     * @return 有効な位置情報。最後の位置情報が取得できなかった場合は null を返す。
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastLocation(): Location? = suspendCoroutine { continuation ->
        // 位置情報が利用可能かを確認してから最後の位置情報を取得する
        // Availability is checked first so that a stale or missing fix is not requested when
        // location is currently unavailable.
        fusedLocationProviderClient.locationAvailability.addOnSuccessListener { availability ->
            if (availability.isLocationAvailable) {
                // The last location task may complete with null; the cast lets that null resume
                // the coroutine as "no location".
                fusedLocationProviderClient.lastLocation.addOnSuccessListener {
                    continuation.resume(it as Location?)
                }.addOnFailureListener { continuation.resume(null) }
            } else {
                // When location is unavailable, the caller gets null without lastLocation being
                // queried.
                continuation.resume(null)
            }
        }.addOnFailureListener { continuation.resume(null) }
    }

    /**
     * デバイスの更新された位置情報を Flow として返す
     * @param locationRequest 位置情報のリクエスト条件
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(locationRequest: LocationRequest = DEFAULT_LOCATION_REQUEST): Flow<Location> = callbackFlow {
        // Only the newest fix of each batch is emitted; a batch of three locations sends only the
        // third.
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.locations.lastOrNull()?.let {
                    // If the flow's buffer is full, trySendBlocking blocks the looper thread that
                    // runs this callback until space frees up.
                    trySendBlocking(it)
                }
            }

        }
        // Prefers the main looper and falls back to the current thread's looper; it throws only if
        // neither exists.
        val looper = Looper.getMainLooper() ?: Looper.myLooper() ?: throw IllegalStateException()
        // 位置情報の更新を登録する
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, callback, looper)
        // Suspends until the collector cancels, then unregisters the same callback instance.
        awaitClose {
            // 登録した位置情報の更新を解除する
            fusedLocationProviderClient.removeLocationUpdates(callback)
        }
    }
}
