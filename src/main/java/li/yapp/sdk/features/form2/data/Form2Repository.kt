/*
 * Wraps the YLService calls for a form feature: it fetches layout info and maps it to a domain
 * entity, submits input values, and looks up addresses by zip code. sendInputValues turns each
 * key's list of values into one key/value param per value and posts them. It then returns
 * ServerError when the response has any errors. Otherwise it returns Success, built from the
 * response's next URI, auto-complete settings, registration flag, cookies, optional SalesForce
 * connection and member id. The class keeps no state apart from the service and mapper it is
 * given.
 */
package li.yapp.sdk.features.form2.data

import li.yapp.sdk.core.domain.entity.Cookie
import li.yapp.sdk.core.domain.entity.SalesForceMarketingCloudConnection
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteSetting
import li.yapp.sdk.features.form2.data.api.AddressResponseJSON
import li.yapp.sdk.features.form2.data.api.SendFormInputRequestJSON
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.InputErrorInfo
import li.yapp.sdk.model.api.YLService

class Form2Repository(
    private val apiService: YLService,
    private val layoutInfoMapper: FromLayoutInfoMapper,
) {

    /**
     * A key can carry several values, and each value is sent as its own param.
     */
    data class InputValue(
        val key: String,
        val values: List<String>,
    )

    sealed class SendInputValuesResult {
        class Success(
            val nextScreenUrl: String,
            val webFormAutoCompleteSetting: WebFormAutoCompleteSetting,
            val registered: Boolean,
            val cookies: List<Cookie>,
            val salesForce: SalesForceMarketingCloudConnection?,
            val memberId: String
        ) : SendInputValuesResult()

        class ServerError(val errorInfo: InputErrorInfo): SendInputValuesResult()
    }

    suspend fun getFormLayoutInfo(uri: String): FormLayoutInfo {
        return layoutInfoMapper.mapToEntity(apiService.getFormLayoutInfo(uri))
    }

    suspend fun sendInputValues(uri: String, values: List<InputValue>) : SendInputValuesResult {

        // For example, InputValue("a", ["x","y"]) and InputValue("b", []) flatten to the params
        // (a,x) and (a,y). A key with an empty list adds nothing to the request.
        val requestJson = SendFormInputRequestJSON(
            values.flatMap { (hash, values) ->
                values.map { value ->
                    SendFormInputRequestJSON.Param(key = hash, value = value)
                }
            }
        )

        val responseJson = apiService.sendFormInput(uri, requestJson)

        // Any error entry, not only "summary", makes the result a ServerError, so none of the
        // success fields are read.
        if (responseJson.errors.isNotEmpty()) {
            return SendInputValuesResult.ServerError(
                InputErrorInfo(
                    summaryText = responseJson.errors.find { it.key == "summary" }?.message ?: "",
                    components = responseJson.errors.filter { it.key != "summary" }.map {
                        InputErrorInfo.Component(componentHash = it.key, errorText = it.message)
                    }
                )
            )
        }
        return SendInputValuesResult.Success(
            nextScreenUrl = responseJson.successUri,
            webFormAutoCompleteSetting = WebFormAutoCompleteSetting(
                items = responseJson.autoCompletes.map { autoComplete ->
                    WebFormAutoCompleteSetting.Item(
                        uri = autoComplete.uri,
                        fields = autoComplete.fields.map { field ->
                            WebFormAutoCompleteSetting.Item.Field(
                                hash = field.key,
                                value = field.value
                            )
                        }
                    )
                }
            ),
            registered = responseJson.registration,
            cookies = responseJson.cookies.map { Cookie(name = it.uri, value = it.value) },
            salesForce = responseJson.salesForce?.let {
                SalesForceMarketingCloudConnection(
                    subscriberKey = it.subscriberKey,
                    attributes = it.attributes
                )
            },
            memberId = responseJson.memberId
        )
    }

    suspend fun getAddress(zipcode: String): AddressResponseJSON {
        return apiService.getAddress(zipcode)
    }
}
