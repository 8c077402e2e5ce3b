/*
 * On each animation frame, reads the animator's current value and moves the media player container
 * and the tab bar in opposite proportion.
 */
package li.yapp.sdk.core.presentation.view;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * タブ表示・非表示のアニメーションのリスナ.
 */
public final class TabBarAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FrameLayout mediaPlayerContainer;
    public final int containerHeight;
    public final YLMainActivity activity;

    public TabBarAnimationUpdateListener(@NonNull FrameLayout mediaPlayerContainer_,int containerHeight_,YLMainActivity activity_) {
        mediaPlayerContainer = mediaPlayerContainer_;
        containerHeight = containerHeight_;
        activity = activity_;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(mediaPlayerContainer, "");
        Intrinsics.checkNotNullParameter(activity, "");
        Intrinsics.checkNotNullParameter(valueAnimator, "");
        // The value is parsed from its string form, so it must print as a number, as the values of
        // a float animator do.
        float animatedValue = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
        String tag = YLMainActivity.logTag;
        // The container is shifted down by value times height, for example 0.5 with height 200
        // gives 100 pixels, while the tab bar transition gets 1 - 0.5 = 0.5.
        mediaPlayerContainer.setTranslationY(animatedValue * ((float) containerHeight));
        activity.setTabBarTransitionY(1.0f - animatedValue);
    }
}
