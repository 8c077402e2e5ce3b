package li.yapp.sdk.features.ebook.presentation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.composable.ErrorScreenCloseButton
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * The layer over the PDF.js web view (the body of PdfJsReaderContent, which Java cannot write
 * with Compose's modifiers): with an error, the error screen with retry and finish actions and a
 * close button; without one, the fullscreen close button at the top end.
 */
@Composable
internal fun PdfJsReaderLayer(errorType: ErrorType?, activity: YLPdfJsReaderActivity) {
    Box(modifier = Modifier.fillMaxSize()) {
        if (errorType != null) {
            // The error screen and the fullscreen close button are never shown together.
            ErrorScreen(
                Modifier.fillMaxSize(),
                errorType,
                ErrorActionType.fromErrorType(errorType, PdfJsLoadDataAction(activity), PdfJsErrorFinishAction(activity))
            )
            // Placed after ErrorScreen in the Box, so it is drawn on top of it.
            ErrorScreenCloseButton(onClick = PdfJsCloseFinishAction(activity))
        } else {
            // padding comes before clickable, so the 22 dp margin lies outside the tap area.
            FullscreenCloseButton(
                Modifier
                    .padding(top = 22.dp, end = 22.dp)
                    .align(Alignment.TopEnd)
                    .clickable(onClick = PdfJsFullscreenCloseAction(activity))
            )
        }
    }
}
