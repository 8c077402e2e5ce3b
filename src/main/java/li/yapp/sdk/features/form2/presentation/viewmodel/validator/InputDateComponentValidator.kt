/*
 * Validates a date field made of optional year, month and day parts and returns localized error
 * messages; an empty set means the field is valid. validateAtLostFocus always reruns validate.
 * validateAtInputValueChanged clears the server errors and reruns validate only while a local
 * error is already shown. Both event methods replace the contents of caller-owned sets in place.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import java.util.Calendar
import javax.inject.Inject

/** Checks a date field: required, every asked part given, and an existing date. */
class InputDateComponentValidator @Inject constructor(private val application: Application) {

    /**
     * If hasAnyValue is false, the result is at most the required message and the date is not
     * checked. If hasValue is false or the date does not exist, the result is the date message.
     */
    fun validate(field: InputDateComponentInfo.Field): Set<String> {
        val errors = mutableSetOf<String>()
        if (!field.hasAnyValue()) {
            if (field.required) errors += application.getString(R.string.form2_validation_error_message_required)
            return errors
        }
        if (!field.hasValue() || !isValidDate(field)) {
            errors += application.getString(R.string.form2_validation_error_message_date)
        }
        return errors
    }

    private fun isValidDate(field: InputDateComponentInfo.Field): Boolean {
        // Only the parts listed in inputType are read, and a listed part that is not an integer
        // fails at once. Parts that are not listed default to year 2000, month 1 and day 1.
        val year = if (field.inputType.contains(InputDateComponentInfo.InputType.Year)) field.year.toIntOrNull() ?: return false else 2000
        val month = if (field.inputType.contains(InputDateComponentInfo.InputType.Month)) field.month.toIntOrNull() ?: return false else 1
        val day = if (field.inputType.contains(InputDateComponentInfo.InputType.Day)) field.day.toIntOrNull() ?: return false else 1
        if (month !in 1..12 || day < 1) return false
        // clear() removes the current time, so the calendar holds only the first of the given
        // month; Calendar months start at 0. For example, 2023-02-29 fails because February 2023
        // has 28 days. Without a year part, 2000 is used, so February 29 passes.
        val calendar = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        return day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * A change clears the server's error; the local check is redone only when it had failed.
     */
    fun validateAtInputValueChanged(
        field: InputDateComponentInfo.Field,
        oldValue: Unit,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>,
    ) {
        serverErrorMessages.clear()
        if (localErrorMessages.isNotEmpty()) {
            localErrorMessages.clear()
            localErrorMessages += validate(field)
        }
    }

    /** Leaving the input checks it. */
    fun validateAtLostFocus(
        field: InputDateComponentInfo.Field,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>,
    ) {
        // The server messages are left as they are; only the local messages are replaced.
        localErrorMessages.clear()
        localErrorMessages += validate(field)
    }
}
