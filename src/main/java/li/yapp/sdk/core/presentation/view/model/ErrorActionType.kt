/*
 * Describes the retry choice offered on a communication error screen, where each variant carries
 * its button text, icon and callback. fromErrorType picks the variant: network errors get Reload,
 * and other errors get BackToThePrevious only when onBack is given.
 */
package li.yapp.sdk.core.presentation.view.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import li.yapp.sdk.R

/**
 * 通信エラーに伴う処理別のデータ型
 */
sealed class ErrorActionType(
    @StringRes val text: Int, // ボタンテキスト
    @DrawableRes val icon: Int // アイコン画像
) {
    abstract val onAction: () -> Unit // 再処理時のアクション

    /**
     * 前の画面に戻る
     *
     * @param onAction 再処理時の動作
     */
    data class BackToThePrevious(
        override val onAction: () -> Unit
    ) : ErrorActionType(R.string.error_screen_back_to_the_previous, R.drawable.ic_arrow_left)

    /**
     * 再読み込み
     *
     * @param onAction 再処理時の動作
     */
    data class Reload(
        override val onAction: () -> Unit
    ) : ErrorActionType(R.string.error_screen_text_reload, R.drawable.ic_reload)

    companion object {
        /**
         * [ErrorType]に応じた[ErrorActionType]を取得 再処理が不要であればnullを返す
         *
         * @param errorType エラーの種別
         * @param onReload 再読み込みアクション 再読み込み可能なエラーの場合必ず代入すること
         * @param onBack 戻る時のアクション
         */
        fun fromErrorType(
            errorType: ErrorType,
            onReload: () -> Unit,
            onBack: (() -> Unit)? = null // 戻るかnullの2択の場合のみnullable
        ): ErrorActionType? {
            // As an expression, this when must cover every ErrorType, so a new error type needs a
            // branch here.
            return when (errorType) {
                ErrorType.NetworkError -> Reload(onReload)
                // Without onBack, server and unknown errors return null, meaning there is no retry
                // action.
                ErrorType.ServerError -> onBack?.let { BackToThePrevious(it) }
                ErrorType.UnknownError -> onBack?.let { BackToThePrevious(it) }
            }
        }
    }
}
