/*
 * Copies each child query parameter item into a choice row and groups the size and color rows by
 * drill-down type.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper

import li.yapp.sdk.features.valvilia.data.api.ChildQueryParamsResponse
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo
import li.yapp.sdk.features.valvilia.domain.entity.constants.SearchDrillDownParameterType

/**
 * 子の検索条件 (サイズ・カラー) を選択肢の一覧へ読み替える
 */
class ChildQueryParamsMapper {
    /**
     * The map always holds both the SIZE and COLOR keys; a response with no sizes or colors gives
     * an empty list for that key.
     */
    fun mapToEntity(response: ChildQueryParamsResponse): Map<SearchDrillDownParameterType, List<SearchDrillDownInfo.ListItem>> {
        val params = response.childqueryparams
        return mapOf(
            SearchDrillDownParameterType.SIZE to params.sizes.map(::mapItem),
            SearchDrillDownParameterType.COLOR to params.colors.map(::mapItem),
        )
    }

    /**
     * itemId and code both come from the nested value, and title comes from label.
     */
    private fun mapItem(item: ChildQueryParamsResponse.Item) =
        SearchDrillDownInfo.ListItem(itemId = item.value.id, title = item.label, code = item.value.code)
}
