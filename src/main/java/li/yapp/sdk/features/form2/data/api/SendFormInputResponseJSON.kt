/*
 * Gson model of the reply to a form submission. Each field has a default, so missing keys leave
 * empty values, false for registration, and null for salesForce.
 */
package li.yapp.sdk.features.form2.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * フォーム送信の応答。errors が空でなければ入力エラー、空なら送信成功。
 */
@Keep
data class SendFormInputResponseJSON(
    val errors: List<Error> = emptyList(),
    @SerializedName("success_uri")
    val successUri: String = "",
    @SerializedName("auto_completes")
    val autoCompletes: List<AutoComplete> = emptyList(),
    val registration: Boolean = false,
    val cookies: List<Cookie> = emptyList(),
    @SerializedName("sales_force")
    val salesForce: SalesForce? = null,
    @SerializedName("member_id")
    val memberId: String = "",
) {
    /**
     * An input error: a key paired with the message shown for it.
     */
    @Keep
    data class Error(
        val key: String = "",
        val message: String = "",
    )

    /**
     * A group of key/value fields together with the uri they belong to.
     */
    @Keep
    data class AutoComplete(
        val uri: String = "",
        val fields: List<Field> = emptyList(),
    ) {
        @Keep
        data class Field(
            val key: String = "",
            val value: String = "",
        )
    }

    /**
     * A uri paired with a cookie value.
     */
    @Keep
    data class Cookie(
        val uri: String = "",
        val value: String = "",
    )

    /**
     * salesForce is the only nullable field, so it stays null unless the reply has a sales_force
     * object. Its attributes are a plain string map.
     */
    @Keep
    data class SalesForce(
        @SerializedName("subscriber_key")
        val subscriberKey: String = "",
        val attributes: Map<String, String> = emptyMap(),
    )
}
