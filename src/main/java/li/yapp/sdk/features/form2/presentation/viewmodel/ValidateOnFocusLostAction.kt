package li.yapp.sdk.features.form2.presentation.viewmodel

import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

class ValidateOnFocusLostAction(
    private val target: InputComponentInfo,
    private val viewModel: Form2ViewModel,
) : (InputComponentInfo, Set<String>, Set<String>) -> Unit {
    /**
     * Validation uses the target given at construction; the target parameter is ignored. Input
     * types other than these three are not validated.
     */
    override fun invoke(
        target: InputComponentInfo,
        serverErrorMessages: Set<String>,
        localErrorMessages: Set<String>
    ) {
        when (this.target) {
            is InputTextComponentInfo ->
                viewModel.textComponentValidator
                    .validateAtLostFocus(this.target, serverErrorMessages, localErrorMessages)
            is SelectComponentInfo ->
                viewModel.selectComponentValidator
                    .validateAtLostFocus(this.target, serverErrorMessages, localErrorMessages)
            is InputDateComponentInfo.Field ->
                viewModel.dateComponentValidator
                    .validateAtLostFocus(this.target, serverErrorMessages, localErrorMessages)
        }
    }
}
