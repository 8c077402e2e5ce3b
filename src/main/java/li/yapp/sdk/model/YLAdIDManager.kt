package li.yapp.sdk.model

import android.content.Context
import android.util.Log

import com.newrelic.agent.android.NewRelic

import hc.a_2

import java.io.IOException

import oc.g_2

import qk.i_2

import rf.h_2

class YLAdIDManager {
    private val TAG = "YLAdIDManager"

    // 情報の保持
    private var info: h_2<a_2.a_3>? = null
    private var cacheInfo: a_2.a_3? = null

    @Synchronized
    private fun refresh(context: Context) {
        // 新しい情報を非同期に取得
        val asnyc = qk.h_2(context).d(yk.a_2.c)
        // The task result is read back with b() below, so the lookup finishes before this method
        // returns; on failure info holds rf.a_2.y instead of staying null.
        val refresh = i_2(asnyc) {
            val info = try {
                a_2.a(context)
            } catch (e: IOException) {
                Log.d(TAG, e.message ?: "")
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-278"))
                null
            } catch (e: g_2) {
                Log.d(TAG, e.message ?: "")
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-279"))
                null

            }
            if (info != null) {
                rf.l(info)
            } else {
                @Suppress("UNCHECKED_CAST")
                (rf.a_2.y as h_2<a_2.a_3>)
            }
        }
        this.info = refresh.b()
    }

    @Synchronized
    fun getAndRefreshIfNone(context: Context): String {
        // キャッシュなかったら新しい情報を取得
        if (info == null) {
            refresh(context)
        }

        // The cache is only replaced when info.b() is true, so a failed lookup keeps the last
        // cached value.
        if (info?.b() == true) {
            cacheInfo = info?.a()
        }

        return getFromCache()
    }

    @Synchronized
    fun getFromCache(): String {
        // 広告トラッキングが制限されている場合は空文字
        return cacheInfo?.takeUnless { it.b }?.a ?: ""
    }

    @Synchronized
    fun clear() {
        // Only the cached value is dropped; info stays set, so the next getAndRefreshIfNone reuses
        // the held result without looking it up again.
        cacheInfo = null
    }
}
