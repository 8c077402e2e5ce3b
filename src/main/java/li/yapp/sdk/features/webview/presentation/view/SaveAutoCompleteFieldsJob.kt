/*
 * Saves form autocomplete fields under the given key through the client's use case; when that use
 * case is null, nothing is saved.
 */
package li.yapp.sdk.features.webview.presentation.view

import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField

class SaveAutoCompleteFieldsJob(
    private val client: YLCustomDetailFragment.BaseWebViewClient,
    private val key: String,
    private val fields: List<WebFormAutoCompleteField>,
) {
    suspend fun run() {
        client.webFormAutoCompleteUseCase?.saveFields(key, fields)
    }
}
