/*
 * Moves a transition between the background images held in the GLSupport singleton. Each Float
 * frame is written as progress to one image. Once progress passes 0.5, the activity's imageIndex
 * advances and the isSwitched flag is raised. The flag lives in an object supplied by the caller,
 * so it persists across frames and decides which image receives later progress.
 */
package app.auth.ui;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity.GLSupport;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity.GLSupport.ImageInfo;

import org.jetbrains.annotations.NotNull;

import tl.y_2;

public final class AuthReverseSwitchProgressListener implements ValueAnimator.AnimatorUpdateListener {
    @NotNull
    public final YLAuthActivity activity;
    @NotNull
    public final y_2 isSwitched;

    public AuthReverseSwitchProgressListener(@NotNull y_2 isSwitched, @NotNull YLAuthActivity activity) {
        this.activity = activity;
        this.isSwitched = isSwitched;
    }

    @Override
    public final void onAnimationUpdate(@NotNull ValueAnimator animation) {
        YLAuthActivity authActivity = this.activity;
        y_2 isSwitched = this.isSwitched;
        YLAuthActivity.Companion unused = YLAuthActivity.Companion;
        Object animatedValue = animation.getAnimatedValue();
        Float boxedValue = null;
        Float floatOrNull = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (floatOrNull != null) {
            boxedValue = Float.valueOf(floatOrNull.floatValue());
        }
        if (boxedValue != null) {
            float progress = boxedValue.floatValue();
            // Adding the size before subtracting keeps indexPre non-negative. With a single image,
            // all three indices would be 0, so the work is skipped.
            if (GLSupport.INSTANCE.getImageInfo().size() >= 2) {
                int indexPre = ((authActivity.imageIndex + GLSupport.INSTANCE.getImageInfo().size()) - 1) % GLSupport.INSTANCE.getImageInfo().size();
                int indexNow = authActivity.imageIndex % GLSupport.INSTANCE.getImageInfo().size();
                int indexNext = (authActivity.imageIndex + 1) % GLSupport.INSTANCE.getImageInfo().size();
                if (isSwitched.y) {
                    ((ImageInfo) GLSupport.INSTANCE.getImageInfo().get(indexPre)).setProgress(progress);
                } else {
                    ((ImageInfo) GLSupport.INSTANCE.getImageInfo().get(indexNow)).setProgress(progress);
                }
                // Progress is written above before this check, so the frame that crosses 0.5 still
                // updates the outgoing image. Trace with 3 images and imageIndex 0: at 0.6, image
                // 0 gets 0.6, image 1 is reset to 0, imageIndex becomes 1 and the flag is set. At
                // 0.8, indexPre is (1+3-1)%3 = 0, so image 0 keeps receiving progress.
                if (progress > 0.5f && !isSwitched.y) {
                    ((ImageInfo) GLSupport.INSTANCE.getImageInfo().get(indexNext)).setProgress(0.0f);
                    GLSupport.INSTANCE.setImageInfoIndex(++authActivity.imageIndex);
                    isSwitched.y = true;
                }
            }
        }
    }
}
