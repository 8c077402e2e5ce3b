/*
 * Runs lost-focus validation for one input component. It picks the validator from the component's
 * type and passes it the server and local error sets to fill. Text, select and date-field
 * components each go to their matching validator on the view model.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

class ValidateOnFocusLostAction(
    private val target: InputComponentInfo,
    private val viewModel: Form2ViewModel,
) : (InputComponentInfo, MutableSet<String>, MutableSet<String>) -> Unit {
    override fun invoke(
        target: InputComponentInfo,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>
    ) {
        // The switch uses the constructor's target, not the invoke parameter of the same name; a
        // component of any other type is not validated, and this code leaves both sets unchanged.
        when (this.target) {
            is InputTextComponentInfo ->
                viewModel.inputTextComponentValidator
                    .validateAtLostFocus(this.target, serverErrorMessages, localErrorMessages)
            is SelectComponentInfo ->
                viewModel.inputSelectComponentValidator
                    .validateAtLostFocus(this.target, serverErrorMessages, localErrorMessages)
            is InputDateComponentInfo.Field ->
                viewModel.inputDateComponentValidator
                    .validateAtLostFocus(this.target, serverErrorMessages, localErrorMessages)
        }
    }
}
