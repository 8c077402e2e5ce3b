/*
 * Keeps an API URL fixed at construction and passes it to the web view use case to fetch custom
 * detail settings as a Result; Factory builds one instance per URL.
 */
package li.yapp.sdk.features.webview.presentation.viewmodel

import androidx.lifecycle.ViewModel
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import li.yapp.sdk.features.webview.domain.WebViewUseCase

internal class CustomDetailViewModel(
    private val apiUrl: String,
    private val useCase: WebViewUseCase,
) : ViewModel() {

    suspend fun fetchSettingsJSON(): Result<YLCustomDetailJSON> =
        useCase.fetchSettingsJSON(apiUrl)

    interface Factory {
        fun create(apiUrl: String): CustomDetailViewModel
    }
}
