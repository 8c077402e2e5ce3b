/*
 * Request body for form submission: a flat params list with one key/value pair per submitted
 * value.
 */
package li.yapp.sdk.features.form2.data.api

import androidx.annotation.Keep

@Keep
data class SendFormInputRequestJSON(
    val params: List<Param>
) {
    @Keep
    data class Param(
        val key: String,
        val value: String
    )
}
