package li.yapp.sdk.model

import android.content.Context
import android.util.Log

import com.newrelic.agent.android.NewRelic

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.common.base.Optional

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException

class YLAdIDManager {
    private val TAG = "YLAdIDManager"

    // 情報の保持
    private var info: Optional<AdvertisingIdClient.Info>? = null
    private var cacheInfo: AdvertisingIdClient.Info? = null

    @Synchronized
    private fun refresh(context: Context) {
        // 新しい情報を非同期に取得
        val asnyc = Single.just(context).subscribeOn(Schedulers.io())
        // The task result is read back with b() below, so the lookup finishes before this method
        // returns; on failure info holds Optional.absent() instead of staying null.
        val refresh = asnyc.map {
            val info = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: IOException) {
                Log.d(TAG, e.message ?: "")
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-278"))
                null
            } catch (e: GooglePlayServicesNotAvailableException) {
                Log.d(TAG, e.message ?: "")
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-279"))
                null

            }
            if (info != null) {
                Optional.of(info)
            } else {
                Optional.absent()
            }
        }
        this.info = refresh.blockingGet()
    }

    @Synchronized
    fun getAndRefreshIfNone(context: Context): String {
        // キャッシュなかったら新しい情報を取得
        if (info == null) {
            refresh(context)
        }

        // The cache is only replaced when info.isPresent is true, so a failed lookup keeps the last
        // cached value.
        if (info?.isPresent == true) {
            cacheInfo = info?.get()
        }

        return getFromCache()
    }

    @Synchronized
    fun getFromCache(): String {
        // 広告トラッキングが制限されている場合は空文字
        return cacheInfo?.takeUnless { it.isLimitAdTrackingEnabled }?.id ?: ""
    }

    @Synchronized
    fun clear() {
        // Only the cached value is dropped; info stays set, so the next getAndRefreshIfNone reuses
        // the held result without looking it up again.
        cacheInfo = null
    }
}
