package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import javax.inject.Inject

/** Checks a select input: required, and no more items chosen than allowed. */
class InputSelectComponentValidator @Inject constructor(private val application: Application) {

    fun validate(info: SelectComponentInfo): Set<String> {
        val errors = mutableSetOf<String>()
        // An empty selection fails only when the input is required.
        if (info.required && !info.hasValue()) {
            errors += application.getString(R.string.form2_validation_error_message_required)
        }
        val maxCount = info.regulation.maxCount
        // Never fails with the default Int.MAX_VALUE; with maxCount 2, three chosen items fail.
        if (info.selectionIds.size > maxCount) {
            errors += application.getString(R.string.form2_validation_error_message_select_max)
        }
        return errors
    }

    /**
     * A change clears the server's error; the local check is redone only when it had failed.
     */
    fun validateAtInputValueChanged(
        info: SelectComponentInfo,
        oldValue: List<SelectComponentInfo.Item>,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>,
    ) {
        serverErrorMessages.clear()
        if (localErrorMessages.isNotEmpty()) {
            localErrorMessages.clear()
            // So an error shown after leaving the input goes as soon as the selection is valid,
            // while one without an error is not flagged on change.
            localErrorMessages += validate(info)
        }
    }

    /** Leaving the input checks it. */
    fun validateAtLostFocus(
        info: SelectComponentInfo,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>,
    ) {
        // Replaces rather than adds, so errors that no longer apply go away.
        localErrorMessages.clear()
        localErrorMessages += validate(info)
    }
}
