/*
 * Base model that can carry the HTTP response it came from; signature defaults to an empty string.
 */
package li.yapp.sdk.model.gson

import okhttp3.Response

/**
 * レスポンス全体を保持できる JSON モデルの基底
 */
open class YLCommonJSON {
    @Transient
    private var rawResponse: Response? = null

    fun setResponse(response: Response?) {
        rawResponse = response
    }

    fun getResponse(): Response? = rawResponse

    /**
     * キャッシュの更新判定に使う値
     */
    open fun signature(): String = ""
}
