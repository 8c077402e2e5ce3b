/*
 * Loads the legal screen through the remote data source and maps the feed's id, entries, logo and
 * rights into LegalData inside the returned Cacheable. Any Exception from the request or the
 * mapping is returned as Result.failure rather than thrown.
 */
package li.yapp.sdk.features.legal.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.legal.domain.entity.LegalData

/**
 * 規約・ライセンス画面のリポジトリ
 *
 * @property remoteDataSource LegalRemoteDataSource リモートデータソース
 */
internal class LegalRepository(
    private val remoteDataSource: LegalRemoteDataSource,
) {
    /**
     * 規約・ライセンス画面の内容を取得する
     *
     * @param articleUrl タブ (エントリ) のリンク
     * @return Result<Cacheable<LegalData>> 内容またはエラー
     */
    suspend fun fetchLegalData(articleUrl: String): Result<Cacheable<LegalData>> =
        try {
            // map converts the JSON while keeping it a Cacheable.
            Result.success(
                remoteDataSource.fetchLegalLayout(articleUrl).map { json ->
                    LegalData(
                        feedId = json.feed.id,
                        feedItems = json.feed.entry,
                        logoUrl = json.feed.logo,
                        rights = json.feed.rights,
                    )
                }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
}
