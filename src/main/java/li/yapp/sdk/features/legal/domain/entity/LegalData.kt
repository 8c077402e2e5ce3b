package li.yapp.sdk.features.legal.domain.entity

import li.yapp.sdk.features.legal.data.api.YLLegalJSON

/**
 * 規約・ライセンス画面に表示する内容
 *
 * @param feedId 画面トラッキングに使うフィードID
 * @param feedItems 一覧に並べる項目
 * @param logoUrl ロゴ画像の URL (空なら表示しない)
 * @param rights コピーライト
 */
data class LegalData(
    val feedId: String,
    val feedItems: List<YLLegalJSON.Entry>,
    val logoUrl: String,
    val rights: String,
)
