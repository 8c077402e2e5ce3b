/*
 * Provides Gson instances with one shared date adapter registered for java.util.Date; each gson()
 * call builds a new Gson but reuses that same adapter object.
 */
package li.yapp.sdk.core.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.YLDateTypeAdapter

import java.util.Date

object YLGsonUtil {


    /**
     * デフォルトの日時フォーマット
     */
    const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZ"

    /**
     * 日時タイプアダプタ
     */
    @JvmField
    val dateTypeAdapter : YLDateTypeAdapter = YLDateTypeAdapter()

    /**
     * 日時タイプアダプタを登録した GSON
     */
    @JvmStatic
    fun gson() : Gson
    {
        return GsonBuilder()
            .apply {

                // Date 型に日時タイプアダプタを登録する
                registerTypeAdapter(Date::class.java, dateTypeAdapter)

            }
            .create()
    }
}
