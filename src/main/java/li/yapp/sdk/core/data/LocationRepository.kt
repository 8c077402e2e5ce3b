package li.yapp.sdk.core.data

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LocationRepository(
    private val fusedLocationProviderClient: vd.a_2,
    private val settingsClient: vd.l,
) {
    companion object {
        // デフォルトのLocationRequest
        private val DEFAULT_LOCATION_REQUEST = LocationRequest(
            102,
            3_600_000L,
            600_000L,
            false,
            Long.MAX_VALUE,
            Int.MAX_VALUE,
            0.0f,
            0L,
            true
        ).apply {
            y1()
            x1(1_000L)
            z1(100)
        }
    }
    /**
     * 位置情報取得の設定が正しくされているかを確認する
     * @param onResolvable 設定が不正な場合に解決を試みる処理。false を返した場合は、設定不備で失敗したとみなされる。
     * @return 現在の設定で位置情報の取得が可能かどうか
     */
    suspend fun checkLocationSettings(
        onResolvable: (suspend (pc.h_2) -> Boolean)?
    ): Boolean {
        val locationRequests = vd.h_2.a_2().a
        if (DEFAULT_LOCATION_REQUEST != null) {
            locationRequests.add(DEFAULT_LOCATION_REQUEST)
        }
        // Resumes exactly once: either the success listener reports true or the failure listener
        // passes the exception on.
        val result = suspendCoroutine<Result<Boolean>> { continuation ->
            val request = vd.h_2(locationRequests, false, false)
            // 位置情報の設定を確認する API 呼び出し
            val apiCall = qc.q_2.a_2<Any, Any>()
            apiCall.a = y.d_2(request)
            apiCall.d = 2426
            val task = settingsClient.e(0, apiCall.a())
            task.e(he.k_2.a) { continuation.resume(Result.success(true)) }
            task.c { continuation.resume(Result.failure(it)) }
        }
        if (result.isSuccess) {
            return result.getOrDefault(false)
        }
        val exception = result.exceptionOrNull()
        // Only a resolvable exception of type pc.h_2 is handed to onResolvable; any other failure,
        // or a missing handler, means the settings check failed.
        if (onResolvable == null || exception !is pc.h_2) {
            return false
        }
        // The handler's result becomes the answer, so returning false marks the settings as
        // unusable.
        return onResolvable(exception)
    }

    /**
     * 端末の最後の位置情報を取得する。
     * @return 有効な位置情報。最後の位置情報が取得できなかった場合は null を返す。
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastLocation(): Location? = suspendCoroutine { continuation ->
        // 位置情報が利用可能かを確認してから最後の位置情報を取得する
        val availabilityCall = qc.q_2.a_2<Any, Any>()
        availabilityCall.a = ae.v0_2.A
        availabilityCall.d = 2416
        // Availability is checked first so that a stale or missing fix is not requested when
        // location is currently unavailable.
        fusedLocationProviderClient.e(0, availabilityCall.a()).p { availability ->
            if ((availability as LocationAvailability).B < 1000) {
                val lastLocationCall = qc.q_2.a_2<Any, Any>()
                lastLocationCall.a = vd.o_2(fusedLocationProviderClient)
                lastLocationCall.d = 2414
                fusedLocationProviderClient.e(0, lastLocationCall.a()).p {
                    // The last location can itself be null even when availability passed.
                    continuation.resume(it as Location?)
                }
            } else {
                continuation.resume(null)
            }
        }
    }

    /**
     * デバイスの更新された位置情報を Flow として返す
     * @param locationRequest 位置情報のリクエスト条件
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(locationRequest: LocationRequest = DEFAULT_LOCATION_REQUEST): Flow<Location> = callbackFlow {
        val callback = object : vd.f_2() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the newest location in a batch is emitted; an empty batch emits nothing.
                locationResult.y.lastOrNull()?.let {
                    // Blocks the callback thread until the buffer accepts the value, so updates
                    // are not dropped while the collector is slow.
                    trySendBlocking(it)
                }
            }

        }
        val requestData = md.v_2(
            locationRequest,
            md.g0_2.C,
            null,
            false,
            false,
            false,
            null,
            false,
            false,
            null,
            Long.MAX_VALUE
        )
        // Callbacks are delivered on the main looper when there is one, otherwise on the calling
        // thread's looper; without either the flow fails.
        val looper = Looper.getMainLooper() ?: Looper.myLooper() ?: throw IllegalStateException()
        val listenerHolder = qc.i_2<vd.f_2>(looper, callback, vd.f_2::class.java.simpleName)
        // 位置情報の更新を登録する
        val unregisterCall = vd.q_2(fusedLocationProviderClient, listenerHolder)
        val registerCall = vd.p_2(fusedLocationProviderClient, unregisterCall, listenerHolder, requestData)
        val registration = qc.n_2.a_2<Any, vd.f_2>()
        registration.a = registerCall
        registration.b = unregisterCall
        registration.c = listenerHolder
        registration.f = 2436
        fusedLocationProviderClient.c(registration.a())
        // Keeps the flow open until the collector cancels, then removes the listener registered
        // under the same class name key.
        awaitClose {
            // 登録した位置情報の更新を解除する
            fusedLocationProviderClient.d(
                qc.j_2.a(callback, vd.f_2::class.java.simpleName),
                2418
            ).f(Executor { it.run() }, ae.d2_2.A)
        }
    }
}
