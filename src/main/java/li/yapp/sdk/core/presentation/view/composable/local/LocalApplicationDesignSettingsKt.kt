@file:JvmName("LocalApplicationDesignSettingsKt")

package li.yapp.sdk.core.presentation.view.composable.local

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * Composable内でスタイルを変更するためのローカル値
 */
val LocalApplicationDesignSettings: ProvidableCompositionLocal<ApplicationDesignSettings> =
    compositionLocalOf { error("YappliThemeを利用してください") }
