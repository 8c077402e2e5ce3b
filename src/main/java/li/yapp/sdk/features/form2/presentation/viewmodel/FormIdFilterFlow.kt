/*
 * Narrows an upstream state flow to its LayoutLoading states by collecting it through a
 * FormIdFilterCollector around each downstream collector.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FormIdFilterFlow(private val upstream: Flow<Form2ViewModel.State>) : Flow<Form2ViewModel.State> {
    override suspend fun collect(collector: FlowCollector<Form2ViewModel.State>) {
        upstream.collect(FormIdFilterCollector(collector))
    }
}
