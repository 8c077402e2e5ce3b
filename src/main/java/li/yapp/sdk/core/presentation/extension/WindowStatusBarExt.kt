/*
 * Window helpers that hide or show the status bar, set its color and icon style, and switch the
 * content between drawing behind the system bars and fitting inside them. setUpEdgeToEdge and
 * removeEdgeToEdge undo each other. The first lets the decor draw behind the bars, with a
 * transparent status bar and a bottom margin. The second restores fitting, zeroes the margins and
 * reapplies the colors from the design settings.
 */
package li.yapp.sdk.core.presentation.extension

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import app.ui.HideStatusBarListener
import app.ui.ShowStatusBarListener

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.StatusBarStyleType
import li.yapp.sdk.core.presentation.view.util.binding.setMargin

// hide status bar
fun Window.hideStatusBar() {
    // From API 30 on, the work goes to an insets listener on the decor view. That listener
    // replaces any one set there before, including one set by the opposite call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowInsetsController = WindowInsetsControllerCompat(this, this.decorView)
        this.decorView.setOnApplyWindowInsetsListener(
            HideStatusBarListener(
                windowInsetsController,
                this,
            )
        )
    } else {
        // Only the fullscreen flag is added; all other visibility flags are kept.
        this.decorView.systemUiVisibility =
            this.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}

// show status bar
fun Window.showStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowInsetsController = WindowInsetsControllerCompat(this, this.decorView)
        this.decorView.setOnApplyWindowInsetsListener(
            ShowStatusBarListener(
                windowInsetsController,
                this,
            )
        )
    } else {
        // Masking with the inverse clears only the fullscreen flag.
        this.decorView.systemUiVisibility =
            this.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
    }
}

fun Window.removeEdgeToEdge(designSettings: ApplicationDesignSettings) {
    // This throws if the window has no content view, so content must be set first.
    val contentView: View = this.findViewById<View>(android.R.id.content)!!

    WindowCompat.setDecorFitsSystemWindows(this, true)

    contentView.setMargin(0, 0, 0, 0)
    setStatusBarColor(
        designSettings.statusBar.backgroundColor,
        designSettings.statusBar.style,
    )
}

fun Window.setStatusBarBackgroundColor(@ColorInt argb: Int) {
    // The color is composited over white, so the bar ends up opaque: 50% black (0x80000000)
    // becomes about 0xFF7F7F7F.
    statusBarColor = ColorUtils.compositeColors(argb, Color.WHITE)
}

fun Window.setStatusBarStyle(style: StatusBarStyleType) {
    val windowInsetsController = WindowInsetsControllerCompat(this, this.decorView)
    // LIGHT turns on the light status bar appearance, which gives dark icons; any other style
    // turns it off.
    windowInsetsController.isAppearanceLightStatusBars = style == StatusBarStyleType.LIGHT
}

fun Window.setStatusBarColor(
    @ColorInt argb: Int,
    style: StatusBarStyleType,
) {
    setStatusBarBackgroundColor(argb)
    setStatusBarStyle(style)
}

fun Window.setUpEdgeToEdge(existNavigationBar: Boolean = true, style: StatusBarStyleType) {
    val contentView: View = this.findViewById<View>(android.R.id.content)!!

    WindowCompat.setDecorFitsSystemWindows(this, false)
    val resources = contentView.resources

    statusBarColor = Color.TRANSPARENT
    setStatusBarStyle(style)

    if (existNavigationBar) {
        // Looks up the platform's navigation bar height by name. A missing resource gives id 0,
        // and so the bottom margin is 0.
        val resourcesId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        contentView.setMargin(0, 0, 0, if (resourcesId > 0) {
            resources.getDimensionPixelSize(resourcesId)
        } else 0
        )
    }
}
