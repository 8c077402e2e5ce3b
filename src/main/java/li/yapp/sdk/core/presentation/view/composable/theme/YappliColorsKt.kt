/*
 * Composition local for YappliColors; reading it outside a provider throws with the message shown.
 */
@file:JvmName("YappliColorsKt")

package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalYappliColors: ProvidableCompositionLocal<YappliColors> =
    compositionLocalOf { error("YappliThemeを利用してください") }
