/*
 * Runs one deferred UI action chosen by kind. Kind 1 reports a playback-rate change to every
 * listener of the dispatcher's owner. Any other kind scrolls a list view to a product fragment's
 * current position and then reloads that fragment's item data.
 */
package app.camera;

import android.widget.AbsListView;

import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment;

import tl.Intrinsics;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object view;

    public ViewActionRunnable(int kind, Object view, Object target) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        Object obj2 = this.view;
        switch (kind) {
            case 0:
                ((CaptureSessionWrapper.StateCallbackAdapter) obj2).getClass();
                throw null;
            case 1:
                kj.i_2 dispatcher = (kj.i_2) obj2;
                kj.b_2 playbackRate = (kj.b_2) obj;
                Intrinsics.checkNotNullParameter(dispatcher, "this$0");
                Intrinsics.checkNotNullParameter(playbackRate, "$playbackRate");
                kj.i_2.a_2 owner = dispatcher.a;
                // Each listener receives the same owner instance and rate, in the order
                // getListeners returns them.
                for (lj.d_2 listener : owner.getListeners()) {
                    listener.onPlaybackRateChange(owner.getInstance(), playbackRate);
                }
                return;
            default:
                AbsListView absListView = (AbsListView) obj2;
                YLProductDetailVerticalFragment yLProductDetailVerticalFragment = (YLProductDetailVerticalFragment) obj;
                Intrinsics.checkNotNullParameter(absListView, "$view");
                Intrinsics.checkNotNullParameter(yLProductDetailVerticalFragment, "this$0");
                // The scroll uses currentPosition as it stands now. reloadItemData runs
                // afterwards, so anything it changes cannot alter the position of this scroll.
                absListView.smoothScrollToPosition(yLProductDetailVerticalFragment.currentPosition);
                yLProductDetailVerticalFragment.reloadItemData();
                return;
        }
    }
}
