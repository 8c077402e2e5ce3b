/*
 * Gson models for the size and color choices narrowed by a category or brand. Every field has a
 * default, so each class can be built with no arguments.
 */
package li.yapp.sdk.features.valvilia.data.api

import androidx.annotation.Keep

/**
 * カテゴリ / ブランドで絞り込んだ子の検索条件の応答。ChildQueryParamsMapper が読み替える。
 */
@Keep
data class ChildQueryParamsResponse(
    val childqueryparams: ChildQueryParams = ChildQueryParams(),
) {
    @Keep
    data class ChildQueryParams(
        val sizes: List<Item> = emptyList(),
        val colors: List<Item> = emptyList(),
    )

    @Keep
    data class Item(
        val label: String = "",
        val value: Value = Value(),
    )

    @Keep
    data class Value(
        val id: String = "",
        val code: String = "",
    )
}
