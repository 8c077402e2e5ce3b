/*
 * Moves the flip-animation fragment's ViewPager to a stored page when run, typically after being
 * posted to a view or handler.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerPageRunnable implements Runnable {

    public final YLHomeFlipAnimationFragment fragment;

    public final int position;

    public ViewPagerPageRunnable(YLHomeFlipAnimationFragment yLHomeFlipAnimationFragment, int position) {
        this.fragment = yLHomeFlipAnimationFragment;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        YLHomeFlipAnimationFragment yLHomeFlipAnimationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(yLHomeFlipAnimationFragment, "this$0");
        ViewPager viewPagerViewPager = yLHomeFlipAnimationFragment.getViewPager();
        // Throws if the fragment's viewPager has not been initialized yet, so this must run only
        // after the fragment has set it up.
        if (viewPagerViewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // Passing false jumps to the page directly, without a smooth-scroll animation.
        viewPagerViewPager.setCurrentItem(this.position, false);
    }
}
