package li.yapp.sdk.features.valvilia.domain.entity.appearance

/**
 * ValviLia 画面全体のデザイン設定 (一覧・詳細・絞り込み・フリーワード検索)
 */
data class Appearance(
    val listView: ListAppearance,
    val detailView: DetailViewAppearance?,
    val searchView: SearchViewAppearance,
    val freeWordSearchView: FreeWordSearchViewAppearance,
)
