/*
 * Shows a Material alert dialog with a message, an optional title and a single OK button. Both the
 * button and any dismiss request, such as back or an outside tap, call onConfirm, so the caller
 * must hide the dialog there.
 */
package li.yapp.sdk.core.presentation.view.dialog.composable

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun MessageDialog(
    title: String? = null,
    message: String,
    onConfirm: () -> Unit = {}
) {
    androidx.compose.material.AlertDialog(
        onDismissRequest = onConfirm,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(android.R.string.ok))
            }
        },
        title = title?.let {
            {
                Text(it)
            }
        },
        text = {
            Text(message)
        }
    )
}

/**
 * These two previews render the dialog once without a title and once with one.
 */
@Preview
@Composable
internal fun MessageDialogPreview() {
    MessageDialog(message = "Error message", onConfirm = {})
}

@Preview
@Composable
internal fun MessageDialogPreviewWithTitle() {
    MessageDialog(title = "Error message", message = "Error message", onConfirm = {})
}
