/*
 * Starts a smooth scroll of a form page's list to a stored position and calls back when the
 * scroller stops. run casts target to the fragment and onStop to a Function0, then builds the
 * page's own SmoothScroller with both. It sets the position on that scroller and hands it to the
 * list's layout manager.
 */
package app.camera;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment$smoothScrollTo$1$1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SmoothScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object onStop;
    public final int targetPosition;

    /**
     * The argument order differs from the fields: targetPosition comes first, before kind, target
     * and onStop.
     */
    public SmoothScrollRunnable(int targetPosition, int kind, Object target, Object onStop) {
        this.kind = kind;
        this.target = target;
        this.onStop = onStop;
        this.targetPosition = targetPosition;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((CaptureSessionWrapper.CaptureCallbackAdapter) obj).getClass();
                throw null;
            default:
                Form2InputPageFragment form2InputPageFragment = (Form2InputPageFragment) obj;
                Function0 onStop = (Function0) this.onStop;
                Form2InputPageFragment.Companion companion = Form2InputPageFragment.Companion;
                Intrinsics.checkNotNullParameter(form2InputPageFragment, "this$0");
                Intrinsics.checkNotNullParameter(onStop, "$onStop");
                RecyclerView recyclerView = form2InputPageFragment.recyclerView;
                // If the list or its layout manager is missing, run returns without scrolling and
                // onStop is never invoked, so callers cannot count on that callback.
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        Context context = form2InputPageFragment.getContext();
                        RecyclerView.SmoothScroller smoothScroller = new Form2InputPageFragment$smoothScrollTo$1$1(form2InputPageFragment, onStop, context);
                        // The target must be set before startSmoothScroll, because starting the
                        // scroller reads the target position it holds.
                        smoothScroller.setTargetPosition(this.targetPosition);
                        layoutManager.startSmoothScroll(smoothScroller);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
