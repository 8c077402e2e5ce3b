package li.yapp.sdk.features.valvilia.data.api

import androidx.annotation.Keep
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo

/**
 * 検索条件 (カテゴリ・ブランドなど) の応答
 */
@Keep
data class QueryParamsResponse(
    val queryparams: QueryParamInfo = QueryParamInfo(),
)
