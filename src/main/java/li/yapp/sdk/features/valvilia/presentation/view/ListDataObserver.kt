/*
 * Collects drill-down item states for this fragment's section into its list, suspending until
 * cancelled.
 */
package li.yapp.sdk.features.valvilia.presentation.view

suspend fun YLValviLiaSearchMultipleSelectionFragment.ListDataObserver() {
    viewModel.observeDrillDownParameterItems(getInfo().section)
        .collect(
            DataLoadingStateCollector(this)
        )
}
