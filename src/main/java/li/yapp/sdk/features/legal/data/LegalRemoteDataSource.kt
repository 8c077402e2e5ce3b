package li.yapp.sdk.features.legal.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.model.api.YLService

/**
 * 規約・ライセンス画面のリモートデータソース
 *
 * @property service YLService APIサービス
 */
internal class LegalRemoteDataSource(
    private val service: YLService,
) {
    /**
     * 規約・ライセンス画面のレイアウトを取得する
     *
     * @param url タブ (エントリ) のリンク
     */
    suspend fun fetchLegalLayout(url: String): Cacheable<YLLegalJSON> =
        service.requestLegalLayout(url).cacheableData()
}
