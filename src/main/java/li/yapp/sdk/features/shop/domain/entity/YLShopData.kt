package li.yapp.sdk.features.shop.domain.entity

import li.yapp.sdk.model.gson.YLAnalyticsScreen

/**
 * お店一覧画面のデータ
 * @param signature データの同一性を判定する値 (feed の更新日時)
 */
data class YLShopData(
    val signature: String = "",
    val id: String = "",
    val title: String = "",
    val cells: List<YLShopCell> = ArrayList(),
    val icon: String = "",
    val analytics: YLAnalyticsScreen = YLAnalyticsScreen(),
    val designConfig: DesignConfig = DesignConfig()
) {
    /**
     * 一覧画面(検索バー・セクション)の色
     */
    data class DesignConfig(
        val contentBackgroundColor: Int = 0,
        val searchBarBackgroundColor: Int = 0,
        val searchBarButtonColor: Int = 0,
        val searchBarIconColor: Int = 0,
        val searchBarTextBoxColor: Int = 0,
        val cancelButtonTextColor: Int = 0,
        val sectionBackgroundColor: Int = 0,
        val sectionTextColor: Int = 0
    )
}
