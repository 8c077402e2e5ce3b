/*
 * Marks one dot of a form indicator as answered. run reads the indicator's dots container and
 * takes the child at the stored index; if that child is an ImageView, it gets the indicator's
 * answered drawable. As a Runnable, this can be posted to run later.
 */
package app.form2.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.form2.presentation.view.customview.Form2IndicatorView;

public final class AnsweredIndicatorRunnable implements Runnable {
    public final Form2IndicatorView indicatorView;
    public final int index;

    public AnsweredIndicatorRunnable(Form2IndicatorView indicatorView, int index) {
        this.indicatorView = indicatorView;
        this.index = index;
    }

    @Override
    public final void run() {
        Form2IndicatorView indicatorView = this.indicatorView;
        ViewGroup dots = indicatorView.dots;
        ImageView dot = null;
        // dots is a late-initialized property, so reaching here before it is set throws an
        // uninitialized-property exception.
        if (dots == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dots");
            throw null;
        }
        // An out-of-range index gives null, which fails the instanceof test, so a bad index or a
        // non-image child changes nothing.
        View childAt = dots.getChildAt(this.index);
        if (childAt instanceof ImageView) {
            dot = (ImageView) childAt;
        }
        if (dot != null) {
            dot.setImageDrawable(Form2IndicatorView.access$getAnsweredDrawable$p(indicatorView));
        }
    }
}
