package li.yapp.sdk.features.form2.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops the screen value and forwards null for every emission, keeping one downstream signal per
 * upstream item.
 */
class AutoFillAddressMapCollector(
    private val downstream: FlowCollector<Nothing?>
) : FlowCollector<Form2ViewModel.Screen?> {

    override suspend fun emit(value: Form2ViewModel.Screen?) {
        // Every screen change is passed on as a bare signal
        downstream.emit(null)
    }
}
