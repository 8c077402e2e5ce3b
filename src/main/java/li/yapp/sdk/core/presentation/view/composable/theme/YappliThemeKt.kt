@file:JvmName("YappliThemeKt")

package li.yapp.sdk.core.presentation.view.composable.theme

import android.view.View
import androidx.compose.material.Colors
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import dagger.hilt.android.EntryPointAccessors
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.dialog.isInPopup

/**
 * Preview-only settings: black list background and body text with white titles so titles stay
 * readable.
 */
private val defaultApplicationDesignSettings = ApplicationDesignSettings.default
    .let {
        it.copy(
            list = it.list.copy(
                backgroundColor = Color.Black.toArgb(),
                bodyTextColor = Color.Black.toArgb(),
                titleColor = Color.White.toArgb()
            )
        )
    }

/**
 * アプリ全体でUIの色設定にアクセスできるように設定します
 */
@Composable
fun YappliTheme(
    colors: Colors = MaterialTheme.colors.copy(
        primary = Color(LocalContext.current.getColor(R.color.primary_color))
    ),
    content: @Composable () -> Unit
) {
    // スタイルの設定をRepositoryから取得する
    // PreviewやInspectionMode では直接値を設定する
    val applicationDesignSettings = if (LocalInspectionMode.current) {
        // Inspection mode has no Hilt graph, so fixed settings are used instead of the use case.
        remember { mutableStateOf(defaultApplicationDesignSettings) }
    } else {
        val context = LocalContext.current.applicationContext
        EntryPointAccessors
            .fromApplication(
                context = context,
                entryPoint = YappliThemeEntryPoint::class.java
            )
            .let {
                // Emits on every settings change; until the first emission the plain default
                // settings are shown.
                it.getApplicationDesignSettingsUseCase().observe()
            }
            .collectAsState(ApplicationDesignSettings.default)
    }
    val defaultTextStyle = LocalTextStyle.current
    // derivedStateOf を使用することで applicationDesignSettings が変化した時のみ YappliTypography を評価する
    val yappliTypography = remember { derivedStateOf { YappliTypography(applicationDesignSettings.value, defaultTextStyle) } }

    val view = LocalView.current

    // このViewがPopupだった場合、背景色はtransparentになる
    val parentFragment = remember {
        try {
            val fragmentContainerViewTag = R.id.fragment_container_view_tag

            // Walks up from this view through its parents and takes the first Fragment stored
            // under the fragment container tag.
            val frg: Fragment? = generateSequence<View>(view) { v ->
                v.parent as? View
            }.firstNotNullOfOrNull { v ->
                v.getTag(fragmentContainerViewTag) as? Fragment
            }
            // A missing Fragment is turned into null by the catch, so isPopup becomes false.
            return@remember (frg ?: throw IllegalStateException("View $view does not have a Fragment set"))
        } catch (e: Exception) {
            return@remember null
        }
    }

    // FragmentがPopupのものかどうか
    val isPopup = parentFragment?.isInPopup() == true

    val popupBackground = if (isPopup) {
        Color.Transparent
    } else {
        // Outside popups the loading screen dims what is behind it with 40 % black.
        Color.Black.copy(alpha = 0.4f)
    }

    val yappliColors =
        remember {
            derivedStateOf {
                YappliColors(
                    applicationDesignSettings = applicationDesignSettings.value,
                    loadingScreenBackground = popupBackground
                )
            }
        }

    CompositionLocalProvider(
        LocalApplicationDesignSettings provides applicationDesignSettings.value,
        LocalYappliColors provides yappliColors.value,
        LocalYappliTypography provides yappliTypography.value
    ) {
        MaterialTheme(
            colors = colors,
            content = content
        )
    }
}
