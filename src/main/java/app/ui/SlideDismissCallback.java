/*
 * Over-scroll listener that either moves a group of views along with the scroll or fires a dismiss
 * action. Offsets at or below the threshold translate every fellow view vertically; any larger
 * offset invokes onDismiss instead.
 */
package app.ui;

import android.view.View;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class SlideDismissCallback implements IOverScrollUpdateListener {
    public final View[] fellowViews;
    public final Function0 onDismiss;
    public final int threshold;

    public SlideDismissCallback(int threshold, Function0 onDismiss, View[] fellowViews) {
        this.threshold = threshold;
        this.onDismiss = onDismiss;
        this.fellowViews = fellowViews;
    }

    @Override // me.everything.android.ui.overscroll.IOverScrollUpdateListener
    public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
        Function0 onDismiss = this.onDismiss;
        View[] views = this.fellowViews;
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        Intrinsics.checkNotNullParameter(views, "$fellowViews");
        // The comparison is strict. With threshold 200, an offset of 200 still moves the views,
        // while 250 invokes onDismiss on that update and on each later update above 200.
        if (((float) this.threshold) < offset) {
            onDismiss.invoke();
            return;
        }
        // Every view gets the same offset, so a 120-pixel pull moves each view by 120, and
        // negative offsets move them upward.
        for (View view : views) {
            view.setTranslationY(offset);
        }
    }
}
