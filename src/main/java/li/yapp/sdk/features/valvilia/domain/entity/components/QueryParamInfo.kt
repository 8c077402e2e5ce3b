package li.yapp.sdk.features.valvilia.domain.entity.components

import androidx.annotation.Keep

/**
 * 商品検索の検索条件
 */
@Keep
class QueryParamInfo {

    /**
     * 単一選択の検索条件 (カテゴリなど)。children が空なら末端。
     * idBreadCrumb は根からこの条件までの id の並び。
     */
    @Keep
    data class SingleSelectionParam(
        val label: String = "",
        val value: Value = Value(),
        val children: List<SingleSelectionParam> = emptyList(),
        val idBreadCrumb: List<String> = emptyList(),
    ) {
        @Keep
        data class Value(
            val id: String = "",
        )
    }
}
