/*
 * Wraps the API call for WebView settings JSON in a Result.
 */
package li.yapp.sdk.features.webview.data

import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import li.yapp.sdk.model.api.YLService

class WebViewRepository(private val apiService: YLService) {
    /**
     * WebViewの設定JSONを取得する
     */
    suspend fun fetchSettingsJSON(url: String?): Result<YLCustomDetailJSON> {
        // runCatching returns any thrown exception as a failure instead of propagating it.
        return runCatching {
            apiService.requestWebViewSettings(url)
        }
    }
}
