/*
 * Fetches point card layout and point data from the service. When authentication succeeds, it
 * caches the raw JSON body under point_card in the cache root. When the request throws or is
 * unsuccessful, it falls back to that cached body. The cache file is named after the URL's last
 * path segment plus .json, the same name that logout deletes after a successful logout. Layout
 * failures are recorded to NewRelic and end in thrown exceptions.
 */
package li.yapp.sdk.features.point2.data

import android.net.Uri

import com.newrelic.agent.android.NewRelic

import java.io.File
import java.io.FileReader
import java.io.FileWriter

import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.point2.data.api.YLPointCardJSON
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.RequestPointCardBody
import li.yapp.sdk.model.api.YLService

internal class YLPointCardRepository(
    private val service: YLService,
    private val cacheRootDir: File,
    private val density: Float
) {

    /** ポイントカードレイアウト & ポイント情報の取得 */
    suspend fun getPointCardLayout(url : String, token: String, density: Float) : PointCardLayout {
        /** lastPathSegment でAPIパスが取れる */
        val apiPath = Uri.parse(url).lastPathSegment
        // A thrown request becomes a null response, which sends control to the cache fallback
        // below.
        val response = try {
            service.requestPointCard(url, RequestPointCardBody(token))
        } catch (e: Exception) {
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-250", "data" to mapOf("url" to url)))
            null
        }

        /** ポイントカード情報取得に成功 */
        if (response?.isSuccessful == true && response.raw().body != null) {
            val bodyText = response.body()
            if (bodyText != null) {

                val gson = YLGsonUtil.gson()
                val pointCardJSON = gson.fromJson<YLPointCardJSON>(bodyText, YLPointCardJSON::class.java)

                /** 認証に成功したときのみキャッシュに保存する */
                if (pointCardJSON.authentication) {
                    // For a URL ending in /card, the cache file is card.json.
                    val cacheFileName = "$apiPath.json"
                    try {
                        val pointCardDir = File(cacheRootDir, "point_card")
                        // The directory is created first because FileWriter cannot create missing
                        // parent directories.
                        if (!pointCardDir.exists()) {
                            pointCardDir.mkdirs()
                        }
                        val writer = FileWriter(File(pointCardDir, cacheFileName))
                        writer.use { it.write(bodyText) }
                    } catch (e: Exception) {
                        // A failed cache write is only logged; the fresh entity is still returned.
                        NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-248"))
                    }
                }
                // Passes false for a fresh response, and passes both the density argument and the
                // constructor's density.
                val entity = PointCardLayoutMapper.mapToEntity(pointCardJSON, pointCardJSON.errorMessage ?: "", false, density, this.density)
                if (entity != null) {
                    return entity
                } else {
                    throw Exception("レスポンスが取得できなかった")
                }
            }
            else {
                throw Exception("レスポンスが取得できなかった")
            }
        }
        /** ネットワークエラー */
        else {
            // Only the error message is taken from the error body; the layout itself comes from
            // the cache.
            var pointCardJSON: YLPointCardJSON?
            try {
                // With no response the text is empty, Gson yields null, and an empty error message
                // is used.
                val text = response?.errorBody()?.string() ?: ""

                val gson = YLGsonUtil.gson()
                pointCardJSON = gson.fromJson<YLPointCardJSON>(text, YLPointCardJSON::class.java)
            } catch (e: Exception) {
                pointCardJSON = null
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-251", "data" to mapOf("url" to url)))
            }

            /** すでにキャッシュがある場合はそれを使う */
            val cacheFileName = "$apiPath.json"
            var bodyText: String? = null
            try {
                val pointCardDir = File(cacheRootDir, "point_card")
                val cacheFile = File(pointCardDir, cacheFileName)
                // A missing file, or a swallowed read error, leaves bodyText null and ends in the
                // exception below.
                if (cacheFile.exists()) {
                    val reader = FileReader(cacheFile)
                    bodyText = reader.use { it.readText() }
                }
            } catch (ignored: Exception) {
            }
            if (bodyText != null) {

                val gson = YLGsonUtil.gson()
                val cachedPointCardJSON = gson.fromJson<YLPointCardJSON>(bodyText, YLPointCardJSON::class.java)
                // Passes true to mark the data as cached, combining the cached layout with the
                // current error message.
                val entity = PointCardLayoutMapper.mapToEntity(cachedPointCardJSON, (pointCardJSON?.errorMessage ?: ""), true, density, this.density)
                if (entity != null) {
                    return entity
                } else {
                    throw Exception("キャッシュが取得できなかった")
                }
            } else {
                throw Exception("キャッシュが取得できなかった")
            }
        }
    }


    /** 会員解除 */
    suspend fun logout(url : String): Boolean {
        // A thrown call becomes null, so logout reports false and the cache is kept.
        val response = try {
            service.logoutFromPointCard()
        } catch (e: Exception) {
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-252", "data" to url))
            null
        }
        /** レスポンス失敗時は false */
        val isSuccessful = response?.isSuccessful ?: false

        /** 正常終了時にキャッシュがあれば削除 */
        if (isSuccessful) {
            // The caller passes the card url's last path segment, which names the cache file in
            // point_card.
            val cacheFileName = "$url.json"

            val file = File(File(cacheRootDir, "point_card"), cacheFileName)
            // Skips deletion when the path is absent or is a directory.
            if (file.isFile) {
                file.delete()
            }
        }

        return isSuccessful
    }

    companion object
}
