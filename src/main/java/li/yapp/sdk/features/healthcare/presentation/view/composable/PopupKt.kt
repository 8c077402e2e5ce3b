/*
 * Holds a private composable lambda that calls Popup with fixed sample values.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import g2.s_2

private val fakePopupLambda: @Composable () -> Unit = {
    Popup(
        Modifier,
        true,
        "5,735",
        "2024/05/21",
        s_2.i,
        s_2.k,
    )
}
