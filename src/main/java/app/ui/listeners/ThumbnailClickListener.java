/*
 * Forwards a thumbnail button click to the thumbnail fragment's listener, adding the button index
 * that was fixed when this handler was built.
 */
package app.ui.listeners;

import android.view.View;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailClickListener implements View.OnClickListener {

    public final YLHomeThumbnailFragment fragment;

    /**
     * The position of the thumbnail button, fixed when the listener is created and reported on
     * every click.
     */
    public final int index;

    public ThumbnailClickListener(YLHomeThumbnailFragment yLHomeThumbnailFragment, int index) {
        this.fragment = yLHomeThumbnailFragment;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        YLHomeThumbnailFragment yLHomeThumbnailFragment = this.fragment;
        Intrinsics.checkNotNullParameter(yLHomeThumbnailFragment, "this$0");
        // The listener is looked up at click time, so one that is set or replaced later is still
        // used.
        YLHomeThumbnailFragment.OnThumbnailButtonClickListener onThumbnailButtonClickListener = yLHomeThumbnailFragment.getThumbnailClickListener();
        if (onThumbnailButtonClickListener == null) {
            // If no listener is registered, the click is dropped silently.
            return;
        }
        onThumbnailButtonClickListener.onThumbnailButtonClick(view, this.index);
    }
}
