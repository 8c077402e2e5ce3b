/*
 * Advances the background transition stored in the GLSupport singleton. Each Float frame becomes
 * the progress of one image. When progress first exceeds 0.5, the next image is reset, imageIndex
 * is incremented and passed to GLSupport, and the caller-owned isSwitched flag is set. Nothing
 * here clears that flag.
 */
package app.auth.ui;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity.GLSupport;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity.GLSupport.ImageInfo;

import org.jetbrains.annotations.NotNull;

import tl.y_2;

public final class AuthSwitchProgressListener implements ValueAnimator.AnimatorUpdateListener {
    @NotNull
    public final YLAuthActivity activity;
    @NotNull
    public final y_2 isSwitched;

    public AuthSwitchProgressListener(@NotNull y_2 isSwitched, @NotNull YLAuthActivity activity) {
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
            // With fewer than two images, the previous, current and next indices all reduce to 0,
            // so the update does nothing.
            if (GLSupport.INSTANCE.getImageInfo().size() >= 2) {
                int indexPre = ((authActivity.imageIndex + GLSupport.INSTANCE.getImageInfo().size()) - 1) % GLSupport.INSTANCE.getImageInfo().size();
                int indexNow = authActivity.imageIndex % GLSupport.INSTANCE.getImageInfo().size();
                int indexNext = (authActivity.imageIndex + 1) % GLSupport.INSTANCE.getImageInfo().size();
                // Once switched, imageIndex is one higher, so indexPre points at the image that
                // was indexNow before the switch. The same image therefore carries the whole run:
                // with 3 images starting at index 0, image 0 gets every progress value both before
                // and after the switch.
                if (isSwitched.y) {
                    ((ImageInfo) GLSupport.INSTANCE.getImageInfo().get(indexPre)).setProgress(progress);
                } else {
                    ((ImageInfo) GLSupport.INSTANCE.getImageInfo().get(indexNow)).setProgress(progress);
                }
                if (progress > 0.5f && !isSwitched.y) {
                    ((ImageInfo) GLSupport.INSTANCE.getImageInfo().get(indexNext)).setProgress(0.0f);
                    // The pre-increment passes the new index to GLSupport. The index itself is
                    // left unwrapped and is reduced modulo the size only when it is used.
                    GLSupport.INSTANCE.setImageInfoIndex(++authActivity.imageIndex);
                    isSwitched.y = true;
                }
            }
        }
    }
}
