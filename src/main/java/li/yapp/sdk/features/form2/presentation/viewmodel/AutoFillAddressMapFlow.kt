/*
 * Emits one null signal downstream per upstream screen, collecting upstream through an
 * AutoFillAddressMapCollector that wraps the caller's collector.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoFillAddressMapFlow(private val upstream: Flow<Form2ViewModel.Screen?>) : Flow<Nothing?> {
    override suspend fun collect(collector: FlowCollector<Nothing?>) {
        upstream.collect(AutoFillAddressMapCollector(collector))
    }
}
