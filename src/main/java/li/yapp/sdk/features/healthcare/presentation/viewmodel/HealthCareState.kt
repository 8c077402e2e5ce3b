/*
 * Holds the health-care screen's UI state; every field but loadingState defaults to null, so a
 * state can be built from the loading state alone.
 */
package li.yapp.sdk.features.healthcare.presentation.viewmodel

import li.yapp.sdk.features.healthcare.domain.entity.DataSourceType
import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState

internal data class HealthCareState(
    val loadingState: LoadingState,
    val sdkState: Int? = null,
    val dataSourceType: DataSourceType? = null,
    val viewData: ViewData? = null
)
