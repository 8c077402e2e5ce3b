package li.yapp.sdk.features.valvilia.presentation.model

/**
 * 商品一覧の検索結果
 */
data class YLValviLiaListData(
    val cartUrl: String,
    val countText: String,
    val totalCount: Long,
    val itemList: List<YLValviLiaCell>,
    val favoriteId: String,
    val screenNameId: String = favoriteId,
)
