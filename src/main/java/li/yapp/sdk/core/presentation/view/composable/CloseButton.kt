/*
 * Draws a 44dp circular image of the close icon, tinted and backed by the given colours.
 * CloseButton does the drawing, and three wrappers choose its colours and click handling.
 * FullscreenCloseButton and PopupCloseButton read their colours from
 * LocalApplicationDesignSettings inside YappliTheme. ErrorScreenCloseButton uses fixed transparent
 * and white colours and pins itself to the top-end corner of its Box. The three no-argument
 * functions at the end each render one variant with default arguments.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

/**
 * 閉じるボタンの表示UIのComposable
 * @param modifier ボタンに適用するModifier
 * @param backgroundColor ボタンの背景色
 * @param iconColor ボタンの✕アイコンの色
 * @param onClick ボタンをタップした時の処理（未指定の場合はclickイベントを設定しない）
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    iconColor: Color,
    onClick: (() -> Unit)? = null,
) {
    // The clickable modifier is added only when a callback is given, so a null onClick leaves the
    // image with no touch handling at all.
    val localModifier = if (onClick != null) {
        Modifier.clickable { onClick.invoke() }
    } else {
        Modifier
    }
    // Clipping comes before clickable and background, so both the touch indication and the fill
    // stay inside the circle. Padding comes last, so the whole 44dp area is tappable while the
    // icon is drawn in the inner 24dp (44 minus 2 × 10).
    Image(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null,
        modifier = modifier
            .size(44.dp)
            .clip(CircleShape)
            .then(localModifier)
            .background(color = backgroundColor)
            .padding(10.dp),
        colorFilter = ColorFilter.tint(iconColor)
    )
}

/**
 * 画面フルサイズのウィンドウ上に表示される閉じるボタンのUI
 * @param modifier ボタンに適用するModifier
 * @param onClick ボタンをタップした時の処理
 */
@Composable
fun FullscreenCloseButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    YappliTheme {
        // This is read inside the YappliTheme content lambda, so it picks up any value the theme
        // provides for this local.
        val applicationDesignSettings = LocalApplicationDesignSettings.current
        val closeButton = applicationDesignSettings.fullScreenWindow.closeButton
        val backgroundColor = Color(closeButton.backgroundColor)
        val iconColor = Color(closeButton.iconColor)
        CloseButton(
            modifier = modifier,
            backgroundColor = backgroundColor,
            iconColor = iconColor,
            onClick = onClick
        )
    }
}

/**
 * ポップアップのウィンドウ上に表示される閉じるボタンのUI
 * @param modifier ボタンに適用するModifier
 */
@Composable
fun PopupCloseButton(
    modifier: Modifier = Modifier
) {
    // This variant always passes a null onClick, so the button never reacts to taps itself; any
    // tap handling must come through the modifier argument.
    YappliTheme {
        val applicationDesignSettings = LocalApplicationDesignSettings.current
        val closeButton = applicationDesignSettings.popupWindow.closeButton
        val backgroundColor = Color(closeButton.backgroundColor)
        val iconColor = Color(closeButton.iconColor)
        CloseButton(
            modifier = modifier,
            backgroundColor = backgroundColor,
            iconColor = iconColor,
            onClick = null
        )
    }
}

/**
 * エラー画面上に表示される閉じるボタンのUI
 * @receiver ボックス要素のアライメントのために使われる[BoxScope]
 * @param modifier ボタンに適用するModifier
 * @param onClick ボタンをタップした時の処理
 */
@Composable
fun BoxScope.ErrorScreenCloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Unlike the other variants, the colours here are fixed Color constants rather than design
    // settings.
    YappliTheme {
        // The padding sits before align, which leaves a 12dp gap from the top and end edges of the
        // enclosing Box.
        CloseButton(
            modifier = modifier
                .padding(top = 12.dp, end = 12.dp)
                .align(Alignment.TopEnd),
            backgroundColor = Color.Transparent,
            iconColor = Color.White,
            onClick = onClick
        )
    }
}

@Composable
fun PreviewDefaultErrorScreenCloseButton() {
    Box {
        // ErrorScreenCloseButton is an extension on BoxScope, so it can only be called inside a
        // Box like this one.
        ErrorScreenCloseButton(
            modifier = Modifier,
            onClick = {}
        )
    }
}

@Composable
fun PreviewDefaultFullscreenCloseButton() {
    // No callback is passed, so this renders the fullscreen button without click handling.
    FullscreenCloseButton()
}

@Composable
fun PreviewDefaultPopupCloseButton() {
    PopupCloseButton()
}
