/*
 * Builds and shows platform AlertDialogs from any Context and reads this app's own PackageInfo.
 * The resource-id confirm variants turn their ids into text with getString and hand it to the
 * String-based showConfirmMessageDialog, which alone builds the one-button dialog, while
 * showMessageDialog builds its own two-button dialog. Because onPositive defaults to onDismiss, a
 * caller who passes only onDismiss has it run on the button tap and again when the dialog then
 * closes.
 */
package li.yapp.sdk.core.extension

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import androidx.annotation.StringRes
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.model.ErrorType

fun Context.showConfirmMessageDialog(
    title: String? = null,
    message: String,
    cancelable: Boolean = true,
    positiveButtonText: String = getString(android.R.string.ok),
    onDismiss: (() -> Unit)? = null,
    onPositive: (() -> Unit)? = onDismiss
) {
    // The dismiss listener fires on every close, whether from the button or from a back press when
    // cancelable is true.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveButtonText) { _, _ -> onPositive?.invoke() }
        .setOnDismissListener { onDismiss?.invoke() }
        .show()
}

fun Context.showConfirmMessageDialog(
    @StringRes titleId: Int? = null,
    @StringRes messageId: Int,
    cancelable: Boolean = true,
    @StringRes positiveButtonId: Int = android.R.string.ok,
    onDismiss: (() -> Unit)? = null,
    onPositive: (() -> Unit)? = onDismiss

) {
    val title = titleId?.let(this::getString)
    val message = messageId.let(this::getString)
    val positiveButtonText = positiveButtonId.let(this::getString)
    this.showConfirmMessageDialog(title, message, cancelable, positiveButtonText, onDismiss, onPositive)

}

/**
 * Returns this package's PackageInfo with no extra flags, using the PackageInfoFlags overload on
 * API 33 and later and the int overload below it.
 */
val Context.packageInfo: PackageInfo get() =
    when {
        else -> {
            with(packageManager) {
                when {
                    SDK_INT >= TIRAMISU -> {
                        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
                    }
                    else -> {
                        @Suppress("DEPRECATION")
                        getPackageInfo(packageName, 0)
                    }
                }
            }
        }
    }

fun Context.showConfirmErrorMessageDialog(
    errorType: ErrorType,
    @StringRes messageId: Int,
    cancelable: Boolean = true,
    @StringRes positiveButtonId: Int = android.R.string.ok,
    onDismiss: (() -> Unit)? = null,
    onPositive: (() -> Unit)? = onDismiss

) {
    // Any ErrorType other than NetworkError gets the generic unknown-error text.
    @StringRes val offlineErrorMessage = when(errorType) {
        ErrorType.NetworkError -> {
            R.string.offline_error_message
        }
        else -> {
            R.string.unknown_error_message
        }
    }
    // The caller's text is followed directly by the error text, with no separator added.
    val message = messageId.let(this::getString) + offlineErrorMessage.let(this::getString)
    val positiveButtonText = positiveButtonId.let(this::getString)
    this.showConfirmMessageDialog(null, message, cancelable, positiveButtonText, onDismiss, onPositive)
}

/**
 * Shows nothing when the message text is empty.
 */
fun Context.showMessageDialog(
    @StringRes titleId: Int? = null,
    @StringRes messageId: Int,
    cancelable: Boolean = true,
    @StringRes positiveButtonId: Int = android.R.string.ok,
    onPositive: (() -> Unit)? = null,
    @StringRes negativeButtonId: Int = android.R.string.cancel,
    onNegative: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    val title = titleId?.let(this::getString)
    val message = messageId.let(this::getString)
    val positiveButtonText = positiveButtonId.let(this::getString)
    val negativeButtonText = negativeButtonId.let(this::getString)
    if (message.isEmpty()) return
    // Here onPositive does not default to onDismiss, so a tap runs onPositive and then onDismiss
    // as separate callbacks.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveButtonText) { _, _ -> onPositive?.invoke() }
        .setNegativeButton(negativeButtonText) { _, _ -> onNegative?.invoke() }
        .setOnDismissListener { onDismiss?.invoke() }
        .show()
}
