/*
 * Consumes every long press by returning true, so the view's default long-press handling never
 * runs.
 */
package li.yapp.sdk.features.webview.presentation.view;

import android.view.View;

/**
 * 長押し時のPDF表示の既定の機能を無効にする
 */
public final class DisabledLongClickListener implements View.OnLongClickListener{

    @Override
    public final boolean onLongClick(View view) {
        YLPDFFragment.Companion companion = YLPDFFragment.Companion;
        return true;
    }
}
