/*
 * Sends the detail-URL fetch to WebViewRepository and returns its Result unchanged; this suspend
 * call adds no logic of its own.
 */
package li.yapp.sdk.features.webview.domain

import li.yapp.sdk.features.webview.data.WebViewRepository
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON

class WebViewUseCase(private val repository: WebViewRepository) {
    /** Detail jsonの内容を取得します。 */
    suspend fun fetchSettingsJSON(detailUrl: String): Result<YLCustomDetailJSON> =
        repository.fetchSettingsJSON(detailUrl)
}
