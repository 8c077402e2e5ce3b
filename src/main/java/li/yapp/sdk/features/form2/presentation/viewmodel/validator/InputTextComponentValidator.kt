package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import android.util.Patterns
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import javax.inject.Inject

/** Checks a text input: required, and the format of e-mail, telephone and zip code values. */
class InputTextComponentValidator @Inject constructor(private val application: Application) {

    fun validate(info: InputTextComponentInfo): Set<String> {
        val errors = mutableSetOf<String>()
        // An empty value is never format-checked: it gets the required error only when the input
        // is required, and no error otherwise.
        if (!info.hasValue()) {
            if (info.required) errors += application.getString(R.string.form2_validation_error_message_required)
            return errors
        }
        // Types not listed here always pass the format check.
        val valid = when (info.type) {
            InputTextComponentInfo.Type.Email -> Patterns.EMAIL_ADDRESS.matcher(info.value).matches()
            InputTextComponentInfo.Type.Tel -> Patterns.PHONE.matcher(info.value).matches()
            InputTextComponentInfo.Type.ZipCode -> ZIP_CODE.matches(info.value)
            InputTextComponentInfo.Type.Url -> Patterns.WEB_URL.matcher(info.value).matches()
            else -> true
        }
        if (!valid) errors += application.getString(R.string.form2_validation_error_message_format)
        return errors
    }

    /**
     * A change clears the server's error; the local check is redone only when it had failed, so
     * nothing is reported while the member is still typing.
     */
    fun validateAtInputValueChanged(
        info: InputTextComponentInfo,
        oldValue: String,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>,
    ) {
        serverErrorMessages.clear()
        // Only a value that already shows a local error is checked again, so the message goes away
        // as soon as the input becomes valid.
        if (localErrorMessages.isNotEmpty()) {
            localErrorMessages.clear()
            localErrorMessages += validate(info)
        }
    }

    /** Leaving the input checks it. */
    fun validateAtLostFocus(
        info: InputTextComponentInfo,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>,
    ) {
        localErrorMessages.clear()
        localErrorMessages += validate(info)
    }

    companion object {
        /**
         * Seven digits with an optional hyphen after the third, so "123-4567" and "1234567" match
         * but "12-34567" does not.
         */
        private val ZIP_CODE = Regex("^\\d{3}-?\\d{4}$")
    }
}
