/*
 * Names the four search conditions that open their own selection screen.
 */
package li.yapp.sdk.features.valvilia.domain.entity.constants

/**
 * 絞り込み画面で別画面を開いて選ぶ検索条件の種類
 */
enum class SearchDrillDownParameterType {
    CATEGORY,
    BRAND,
    SIZE,
    COLOR,
}
