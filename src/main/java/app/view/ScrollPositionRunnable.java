/*
 * Runnable that restores a RecyclerView's scroll position through its LinearLayoutManager and does
 * nothing under any other layout manager. A real saved position, meaning one above 0 or position 0
 * with an offset, is applied directly. Otherwise, when the adapter is a looping
 * YLBioCarouselAdapter, the list jumps near the middle of its items instead of the start.
 */
package app.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.features.freelayout.view.YLBioCarouselAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollPositionRunnable implements Runnable {
    public final int offset;
    public final int position;
    public final RecyclerView recyclerView;

    public ScrollPositionRunnable(RecyclerView recyclerView, int position, int offset) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        Integer realItemCount;
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNullParameter(recyclerView, "$this_setScrollPosition");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            int position = this.position;
            int offset = this.offset;
            boolean loop = false;
            // Position 0 with offset 0, or any negative position, falls through; for a non-looping
            // adapter nothing is scrolled.
            if (position > 0 || (position == 0 && offset != 0)) {
                linearLayoutManager.scrollToPositionWithOffset(position, offset);
                return;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            YLBioCarouselAdapter carouselAdapter = adapter instanceof YLBioCarouselAdapter ? (YLBioCarouselAdapter) adapter : null;
            if (carouselAdapter != null && carouselAdapter.isLoop()) {
                loop = true;
            }
            // A looping carousel starts from the middle, aligned to the start of a run of real items.
            if (loop) {
                RecyclerView.Adapter itemAdapter = recyclerView.getAdapter();
                int itemCount = itemAdapter != null ? itemAdapter.getItemCount() : 0;
                int middle = itemCount / 2;
                RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
                YLBioCarouselAdapter loopAdapter = currentAdapter instanceof YLBioCarouselAdapter ? (YLBioCarouselAdapter) currentAdapter : null;
                if (loopAdapter == null) {
                    realItemCount = null;
                } else {
                    realItemCount = loopAdapter.getRealItemCount();
                }
                // A missing or zero real item count skips the jump, which also keeps the modulo
                // below from dividing by zero.
                if (realItemCount != null && realItemCount.intValue() > 0) {
                    // For 1000 items and 3 real ones, middle is 500 and 500 % 3 is 2, so the list
                    // lands at item 498 with no offset.
                    linearLayoutManager.scrollToPositionWithOffset(middle - (middle % realItemCount.intValue()), 0);
                }
            }
        }
    }
}
