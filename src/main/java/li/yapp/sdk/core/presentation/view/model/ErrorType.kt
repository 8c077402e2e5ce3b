/*
 * Sorts a failed load into one of three error kinds, each carrying the title and message strings a
 * screen shows. Two mappers choose the kind, one from a thrown exception and one from a numeric
 * code.
 */
package li.yapp.sdk.core.presentation.view.model

import android.webkit.WebViewClient
import androidx.annotation.StringRes
import li.yapp.sdk.R
import retrofit2.HttpException
import java.io.IOException

/**
 * 通信エラーの種別 (画面に出すタイトルとメッセージを持つ)
 */
sealed class ErrorType(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int
) {
    /** 端末がオフライン、または接続できない */
    data object NetworkError : ErrorType(R.string.error_screen_network_error_title, R.string.error_screen_network_error_message)

    /** サーバーがエラーを返した */
    data object ServerError : ErrorType(R.string.error_screen_server_error_title, R.string.error_screen_server_error_message)

    /** それ以外 */
    data object UnknownError : ErrorType(R.string.error_screen_unknown_error_title, R.string.error_screen_unknown_error_message)

    /**
     * An HttpException means a response arrived with an error status, so ServerError; an
     * IOException means no usable response, so NetworkError; anything else is UnknownError.
     */
    companion object {
        /**
         * 通信処理で投げられた例外からエラー種別を決める
         */
        fun fromNetWorkError(throwable: Throwable): ErrorType = when (throwable) {
            is HttpException -> ServerError
            is IOException -> NetworkError
            else -> UnknownError
        }

        /**
         * WebView のエラーコード (負の値) または HTTP ステータスコードからエラー種別を決める
         */
        fun fromErrorCode(errorCode: Int): ErrorType = when (errorCode) {
            // Four WebView connection codes map to NetworkError and statuses 500 to 599 to
            // ServerError; anything else, e.g. 404 or another WebView code, is UnknownError.
            WebViewClient.ERROR_HOST_LOOKUP,
            WebViewClient.ERROR_CONNECT,
            WebViewClient.ERROR_TIMEOUT,
            WebViewClient.ERROR_IO -> NetworkError
            in 500..599 -> ServerError
            else -> UnknownError
        }
    }
}
