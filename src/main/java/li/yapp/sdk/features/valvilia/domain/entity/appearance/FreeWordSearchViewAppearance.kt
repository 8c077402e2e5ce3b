package li.yapp.sdk.features.valvilia.domain.entity.appearance

import java.io.Serializable

/**
 * フリーワード検索画面のデザイン設定
 */
data class FreeWordSearchViewAppearance(
    val background: IconImageAppearance,
    val searchBox: EditTextAppearance,
    val cancel: TextAppearance,
    val history: History,
) : Serializable {
    /**
     * 検索履歴の行
     */
    data class History(
        val title: TextAppearance,
        val text: TextAppearance,
        val icon: IconImageAppearance,
        val border: ListBorderAppearance,
    ) : Serializable
}
