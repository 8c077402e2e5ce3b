/*
 * Runs on every window-focus gain and does nothing on focus loss or while the dialog has no
 * window.
 */
package app.calmerio

import android.view.ViewGroup
import android.view.ViewTreeObserver
import li.yapp.sdk.features.shop.presentation.view.YLShopListDialog

/**
 * お店選択ダイアログが表示されてフォーカスを得たら、ダイアログの幅を画面幅の 9 割にする
 * (WRAP_CONTENT のままではリストの幅が文字幅に縮むため)
 */
class ShopWindowFocusListener(private val dialog: YLShopListDialog) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) return
        val window = dialog.dialog?.window ?: return
        // For example, a 1080-pixel-wide screen gives 972. The comparison below skips setLayout
        // once the width already matches.
        val width = (dialog.resources.displayMetrics.widthPixels * 0.9f).toInt()
        if (window.attributes.width != width) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
