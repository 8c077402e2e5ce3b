/*
 * Advances a multi-page form by one step after checking the current page. It gathers the page's
 * input components, runs lost-focus handling on each, and stops if any of them now has an error
 * message. Otherwise it moves to the next Input page or to Confirm, sending a next-button
 * analytics event, or else submits the input values.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

class MoveToNextInputAction(
    private val layoutInfo: FormLayoutInfo,
    private val pageIndex: Int,
    private val inputCount: Int,
    private val viewModel: Form2ViewModel,
    private val input: Form2ViewModel.Screen.Input
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Composite components are replaced by their inner inputs, and only InputComponentInfo
        // entries are kept, so non-input components drop out.
        val components = layoutInfo
            .pages[pageIndex]
            .rows
            .flatMap { row ->
                row.components.flatMap { component ->
                    if (component is CompositeInputComponentInfo) {
                        component.inputComponents
                    } else {
                        listOf(component)
                    }
                }
            }
            .filterIsInstance<InputComponentInfo>()
        // Each component gets lost-focus handling before its error message is read below.
        components.forEach {
            viewModel.onComponentLostFocus(it)
        }
        val shouldNotProceedToNext = components.any {
            // first() waits until the error LiveData holds a value and takes that one snapshot;
            // any stops at the first component with errors.
            viewModel.errorMessageForComponent(it).asFlow().first().isNotEmpty()
        }
        if (shouldNotProceedToNext) {
            return
        }

        val sendNextButtonAnalytics = {
            val page = layoutInfo.pages[pageIndex]
            AnalyticsManager.sendEventForForm2NextButtonTapped(
                viewModel.getApplication(),
                page.eventTrackingSettings.category,
                page.eventTrackingSettings.label
            )
        }

        when {
            // Example: with inputCount 3, pages 0 and 1 go to the next Input page and keep
            // input.from, while page 2 falls through to the cases below.
            pageIndex < inputCount - 1 -> {
                viewModel.mutableScreen.value =
                    Form2ViewModel.Screen.Input(layoutInfo.appearance.input, pageIndex + 1, input.from)
                viewModel.updateNextButtonEnabled()
                sendNextButtonAnalytics()
            }
            // On the last input page Confirm is shown only when the appearance asks for it;
            // otherwise the values are sent and no next-button event is recorded.
            layoutInfo.appearance.showConfirm -> {
                viewModel.mutableScreen.value =
                    Form2ViewModel.Screen.Confirm(layoutInfo.appearance.list)
                sendNextButtonAnalytics()
            }
            else -> {
                viewModel.sendInputValues()
            }
        }
    }
}
