/*
 * Animator listener that writes each frame's integer value into the text view, with or without
 * digit grouping.
 */
package pointcard.observers;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Arrays;

import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;

/**
  Updater for the point text view.
 */
public final class PointsTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;
    public final boolean useGrouping;

    public PointsTextUpdater(TextView textView, boolean useGrouping) {
        this.textView = textView;
        this.useGrouping = useGrouping;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLPointCardContentFragment.Companion companion = YLPointCardContentFragment.Companion;
        TextView textView = this.textView;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Animated values that are not Integers become null and leave the text unchanged.
        if (!(animatedValue instanceof Integer)) {
            animatedValue = null;
        }
        Integer num = (Integer) animatedValue;
        if (num != null) {
            int value = num.intValue();
            // With grouping, %,d formats 12345 as 12,345 in an English default locale, because the
            // separator comes from the default locale; without grouping, the text is 12345.
            String text = this.useGrouping ? String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1)) : String.valueOf(value);
            textView.setText(text);
        }
    }
}
