/*
 * Validates one input component after its value changes. It routes the stored new value, with the
 * server and local error sets, to the validator that matches the component's type. The value is
 * held as Any? and cast to the type each validator takes, so the caller must pair each component
 * with a value of the matching kind.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator

class ValidateOnInputChangedAction(
    private val target: InputComponentInfo,
    private val viewModel: Form2ViewModel,
    private val value: Any?
) : (InputComponentInfo, MutableSet<String>, MutableSet<String>) -> Unit {
    override fun invoke(
        target: InputComponentInfo,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>
    ) {
        // Dispatch is on the constructor's target; the invoke parameter target is not read, and
        // other component types do nothing.
        when (this.target) {
            is InputTextComponentInfo -> {
                val validator: InputTextComponentValidator = viewModel.inputTextComponentValidator
                // Text fields take a String, so a null or non-String value makes this cast throw.
                validator.validateAtInputValueChanged(
                    this.target,
                    value as String,
                    serverErrorMessages,
                    localErrorMessages
                )
            }
            is SelectComponentInfo -> {
                val validator: InputSelectComponentValidator = viewModel.inputSelectComponentValidator
                // Select components take the chosen items as a list; a null or non-List value
                // throws here, but wrong element types are not caught by this cast.
                validator.validateAtInputValueChanged(
                    this.target,
                    value as List<SelectComponentInfo.Item>,
                    serverErrorMessages,
                    localErrorMessages
                )
            }
            is InputDateComponentInfo.Field -> {
                val validator: InputDateComponentValidator = viewModel.inputDateComponentValidator
                // Date fields take Unit, so the value only marks that a change happened; any value
                // other than Unit, including null, makes the cast throw.
                validator.validateAtInputValueChanged(
                    this.target,
                    value as Unit,
                    serverErrorMessages,
                    localErrorMessages
                )
            }
        }
    }
}
