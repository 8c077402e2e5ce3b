/*
 * Shows a load-failure snackbar whose text, button and default duration depend on the error type,
 * suspending until the snackbar leaves the screen.
 */
package li.yapp.sdk.core.presentation.view.composable

import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * ローディング中にロードに失敗した場合のスナックバーを表示するための処理
 *
 * @param context UI層のcontext
 * @param snackbarHostState SnackBarHost
 * @param onAction スナックバーのボタンを押された際のアクション
 * @param type ロードしている内容の種類
 * @param duration スナックバーの表示時間。
 * 各種類ごとにスナックバーのデフォルトの表示時間があるので、その場合はnullを指定
 */
suspend fun showComposableLoadErrorSnackBar(
    context: Context,
    snackbarHostState: SnackbarHostState,
    type: ErrorType,
    duration: SnackbarDuration? = null,
    onAction: () -> Unit,
) {
    when (type) {
        // Network errors get a reload button and, unless a duration is passed, stay up until the
        // user acts or the snackbar is dismissed.
        ErrorType.NetworkError -> {
            val message =
                context.getString(R.string.snackbar_load_data_offline_warning_message)
            val actionLabel = context.getString(R.string.common_text_reload)
            val result = snackbarHostState.showSnackbar(
                message = message,
                actionLabel = actionLabel,
                duration = duration ?: SnackbarDuration.Indefinite,
            )
            // onAction runs only when the reload button was pressed; a dismissal does nothing.
            when (result) {
                SnackbarResult.ActionPerformed -> {
                    onAction()
                }
                SnackbarResult.Dismissed -> {
                    /* no-op */
                }
            }
        }
        else -> {
            // Any other type shows a message without a button, for SnackbarDuration.Long by
            // default, so onAction is never called for it.
            val message =
                context.getString(R.string.snackbar_load_data_unknown_error_message)
            snackbarHostState.showSnackbar(
                message = message,
                actionLabel = null,
                duration = duration ?: SnackbarDuration.Long,
            )
        }
    }
}
