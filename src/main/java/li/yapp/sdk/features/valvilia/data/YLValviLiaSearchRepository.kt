/*
 * Serves the search screen's data. getSearchInfo builds a SearchItemInfo from already fetched
 * query params and the search view appearance through the search item mapper, with no network
 * call. requestChildQueryParams fetches the drill-down lists for a chosen category or brand and
 * maps them per parameter type. A failed fetch is reported to New Relic as a handled exception
 * before it is returned as a failure.
 */
package li.yapp.sdk.features.valvilia.data

import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.features.valvilia.data.api.mapper.ChildQueryParamsMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.SearchItemMapper
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchViewAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchItemInfo
import li.yapp.sdk.features.valvilia.domain.entity.constants.SearchDrillDownParameterType
import li.yapp.sdk.model.api.YLService

class YLValviLiaSearchRepository(
    private val service: YLService,
    private val searchItemMapper: SearchItemMapper,
    private val childQueryParamsMapper: ChildQueryParamsMapper,
) {
    companion object

    fun getSearchInfo(
        queryParams: QueryParamInfo,
        appearance: SearchViewAppearance
    ): SearchItemInfo {
        return searchItemMapper.mapToEntity(queryParams, appearance)
    }

    suspend fun requestChildQueryParams(
        host: String,
        tabBarId: String,
        categoryId: String?,
        brandId: String?
    ): Result<Map<SearchDrillDownParameterType, List<SearchDrillDownInfo.ListItem>>> {
        return try {
            // categoryId and brandId may be null and are handed to the service as they are.
            val response = service.requestValviLiaChildQueryParams(
                url = "$host/api/v1.1/tab/valvilia/$tabBarId/childqueryparams",
                categoryId = categoryId,
                brandId = brandId,
            )
            Result.success(childQueryParamsMapper.mapToEntity(response))
        } catch (e: Throwable) {
            val errorNo = "202311-162"
            // Every request input goes into the report, so a failure can be traced to its tab and
            // filter; a null id shows up as a null value.
            val data = mapOf(
                "host" to host,
                "tabBarId" to tabBarId,
                "categoryId" to categoryId,
                "brandId" to brandId
            )
            // The fixed error number and the input map go in as the attributes of the New Relic
            // report.
            val headers = mapOf(
                "errorNo" to errorNo,
                "data" to data
            )
            NewRelic.recordHandledException(e, headers)
            Result.failure(e)
        }
    }
}
