/*
 * Sets the window's brightness to full when on is 1, and to the system setting for any other
 * value.
 */
package li.yapp.sdk.model

import android.app.Activity
import android.view.WindowManager

/**
 * 画面の明るさの切り替え (1: 最大にする / 0: 端末の設定に戻す)
 */
object YLBrightness {
    fun switchBrightness(activity: Activity, on: Int) {
        val window = activity.window ?: return
        val attributes = window.attributes
        attributes.screenBrightness = if (on == 1) {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        } else {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
        // Assigning the attributes back to the window is what applies the change.
        window.attributes = attributes
    }
}
