/*
 * Places the selection indicator over the selected dot and then reveals it. run derives a
 * horizontal offset from the indicator's width, the dot size, the dot margin and the selected
 * index. It applies that offset to the given view, then animates the view's scale to 1 over 100
 * ms.
 */
package app.form2.view;

import android.view.View;

import li.yapp.sdk.features.form2.presentation.view.customview.Form2IndicatorView;

public final class IndicatorTranslationRunnable implements Runnable {
    public final Form2IndicatorView indicatorView;
    public final View view;

    public IndicatorTranslationRunnable(View view, Form2IndicatorView indicatorView) {
        this.view = view;
        this.indicatorView = indicatorView;
    }

    @Override
    public final void run() {
        Form2IndicatorView indicatorView = this.indicatorView;
        int negativeWidth = -indicatorView.getIndicatorWidth();
        // Centres the indicator over the first dot, then moves it one step per selected index.
        float offset = (float) (indicatorView.dotSize + negativeWidth) / 2;
        int dotSize = indicatorView.dotSize;
        int step = indicatorView.dotMargin + dotSize;
        // For example, take dotSize 20, indicator width 40, margin 10 and index 2. The offset is
        // (20 - 40) / 2 = -10, and translationX is -10 + 2 * 30 = 50.
        float translationX = offset + indicatorView.getSelectIndex() * step;
        View view = this.view;
        view.setTranslationX(translationX);
        view.animate().setDuration(100L).scaleX(1.0F).scaleY(1.0F);
    }
}
