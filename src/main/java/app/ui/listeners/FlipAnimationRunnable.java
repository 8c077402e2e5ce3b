/*
 * Runs one of three deferred UI actions, chosen by kind. Kind 0 starts a simulated flip drag on
 * the flip-animation fragment and schedules its updates on the main thread. Kind 1 hands a
 * SurfaceTexture to the GL support singleton. Any other kind requests focus on an EditText. The
 * target object must have the type that matches the kind, otherwise the cast fails.
 */
package app.ui.listeners;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment$onResume$1$updateThread$1;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FlipAnimationRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public FlipAnimationRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        // The kind selects the branch: 0 is the flip animation, 1 is the surface texture, and any
        // other value is the EditText focus.
        switch (kind) {
            case 0:
                YLHomeFlipAnimationFragment yLHomeFlipAnimationFragment = (YLHomeFlipAnimationFragment) obj;
                int stable = YLHomeFlipAnimationFragment.$stable;
                Intrinsics.checkNotNullParameter(yLHomeFlipAnimationFragment, "this$0");
                // One uptime timestamp is used both as the down time of the synthetic event and as
                // the start time handed to the update task, so the two stay consistent.
                long jUptimeMillis = SystemClock.uptimeMillis();
                View viewPagerViewPager = yLHomeFlipAnimationFragment.viewPager;
                // viewPager is read three times, and each read throws if it has not been
                // initialized yet.
                if (viewPagerViewPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                int measuredWidth = viewPagerViewPager.getMeasuredWidth();
                View viewPagerViewPager2 = yLHomeFlipAnimationFragment.viewPager;
                if (viewPagerViewPager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                int paddingLeft = measuredWidth - viewPagerViewPager2.getPaddingLeft();
                View viewPagerViewPager3 = yLHomeFlipAnimationFragment.viewPager;
                if (viewPagerViewPager3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                // The drag distance is three times the content width. For example, a width of 1080
                // with 40 pixels of padding on each side gives (1080 - 40 - 40) * 3 = 3000.
                int paddingRight = (paddingLeft - viewPagerViewPager3.getPaddingRight()) * 3;
                // Builds a synthetic ACTION_DOWN (action 0) at (10, 10) so that the touch view
                // begins a drag.
                MotionEvent motionEventObtain = MotionEvent.obtain(jUptimeMillis, jUptimeMillis, 0, 10.0f, 10.0f, 0);
                try {
                    YLHomeFlipAnimationFragment.AspectTouchView aspectTouchView = yLHomeFlipAnimationFragment.touchEventChanger;
                    if (aspectTouchView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("touchEventChanger");
                        throw null;
                    }
                    Intrinsics.checkNotNull(motionEventObtain);
                    // An IllegalArgumentException from dispatching is ignored, and the update task
                    // is still scheduled afterwards.
                    aspectTouchView.dispatchTouchEvent(motionEventObtain);
                } catch (IllegalArgumentException ignored) {
                }
                Handler handler = new Handler(Looper.getMainLooper());
                // The first update runs 10 ms later on the main looper. The handler is passed
                // along so the task can reschedule itself.
                handler.postDelayed(new YLHomeFlipAnimationFragment$onResume$1$updateThread$1(paddingRight, jUptimeMillis, yLHomeFlipAnimationFragment, handler), 10L);
                break;
            case 1:
                SurfaceTexture surfaceTexture = (SurfaceTexture) obj;
                YLAuthActivity.Companion companion = YLAuthActivity.Companion;
                Intrinsics.checkNotNullParameter(surfaceTexture, "$texture");
                // Stores the texture for the GL code to render into.
                YLAuthActivity.GLSupport.INSTANCE.setSurfaceTexture(surfaceTexture);
                break;
            default:
                ((EditText) obj).requestFocus();
                break;
        }
    }
}
