/*
 * Shows an error state as a centered title, message and optional action button, all in white over
 * a 40% black scrim. ErrorScreen resolves the title and message strings from the ErrorType
 * resource ids and adds the scrim to the caller's modifier, while InnerErrorScreen lays them out
 * in one column. The action button appears only when an ErrorActionType is passed, and tapping it
 * calls that action's onAction.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * The caller's modifier decides how much area the scrim covers; the preview passes fillMaxSize so
 * it fills the screen.
 */
@Composable
fun ErrorScreen(
    modifier: Modifier,
    errorType: ErrorType,
    errorAction: ErrorActionType?,
) {
    // The background is chained before InnerErrorScreen adds its padding, so the scrim spans the
    // full area, including the 40 dp side margins.
    InnerErrorScreen(
        modifier = modifier.background(Color.Black.copy(alpha = 0.4f)),
        color = Color.White,
        title = stringResource(id = errorType.titleResId),
        message = stringResource(id = errorType.messageResId),
        errorAction = errorAction,
    )
}

@Composable
private fun InnerErrorScreen(
    modifier: Modifier,
    color: Color,
    title: String,
    message: String,
    errorAction: ErrorActionType? = null,
    content: @Composable (ColumnScope.() -> Unit)? = null,
) {
    Box(contentAlignment = Alignment.TopStart) {
        // Vertical centering only has an effect within the height the caller's modifier gives;
        // with a wrap-content modifier the column is only as tall as its children.
        Column(
            modifier = modifier.padding(horizontal = 40.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // With a null errorAction the column ends right after the message, without the 40 dp
            // gap.
            errorAction?.let {
                Spacer(modifier = Modifier.height(40.dp))
                TextButton(onClick = errorAction.onAction) {
                    // The icon takes the same tint as the texts, so the whole button matches the
                    // foreground color.
                    Icon(
                        painter = painterResource(id = errorAction.icon),
                        contentDescription = "",
                        tint = color,
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = stringResource(id = errorAction.text),
                        color = color,
                        fontSize = 15.sp,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
internal fun PreviewErrorScreen() {
    // Previews the network error with a Reload action whose callback does nothing.
    ErrorScreen(
        modifier = Modifier.fillMaxSize(),
        errorType = ErrorType.NetworkError,
        errorAction = ErrorActionType.Reload {},
    )
}
