/*
 * Re-evaluates the overlay's compact mode after each layout of the observed view. It compares the
 * root view's padded content area with the space needed by the title, the image plus subtitle row,
 * and the bottom bar, stores the outcome in panel.compact, and posts follow-up runnables to the
 * view so they run after the current layout pass rather than inside it.
 */
package app.ui.click;

import android.view.View;
import android.view.ViewGroup;

import async.DispatchRunnable;
import deferred.DeferredRunnable;

public final class OverlayLayoutChangeListener implements View.OnLayoutChangeListener {
    public final OverlayPanel overlay;

    public OverlayLayoutChangeListener(OverlayPanel overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        OverlayPanel panel = overlay;
        View rootView = panel.rootView;
        // Space inside the root view's padding; a width of 400 with 16 of padding on each side
        // gives 368.
        int contentWidth = rootView.getWidth() - rootView.getPaddingLeft() - rootView.getPaddingRight();
        int contentHeight = rootView.getHeight() - rootView.getPaddingBottom() - rootView.getPaddingTop();

        // Title size with margins but without its own padding
        View titleView = panel.titleView;
        int titleWidth = OverlayPanel.widthWithMargins(titleView);
        int titleHorizontalPadding;
        if (titleView != null) {
            titleHorizontalPadding = titleView.getPaddingLeft() + titleView.getPaddingRight();
        } else {
            titleHorizontalPadding = 0;
        }
        // Title width counts its margins but not its own padding; a title measuring 300 with
        // margins and carrying 20 of horizontal padding needs 280.
        int paddedTitleWidth = titleWidth - titleHorizontalPadding;
        int titleHeight;
        if (titleView == null) {
            titleHeight = 0;
        } else {
            titleHeight = titleView.getHeight();
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                titleHeight += params.topMargin + params.bottomMargin;
            }
        }
        int titleVerticalPadding;
        if (titleView != null) {
            titleVerticalPadding = titleView.getPaddingTop() + titleView.getPaddingBottom();
        } else {
            titleVerticalPadding = 0;
        }
        int paddedTitleHeight = titleHeight - titleVerticalPadding;
        int paddedImageWidth = OverlayPanel.widthWithMargins(panel.imageView) + OverlayPanel.widthWithMargins(panel.subtitleView);

        // Needed width is the larger of the title and the image plus subtitle row; with an image
        // of 200 and a subtitle of 180 this is 380, so a content width of 368 switches to compact.
        int requiredWidth = Math.max(paddedTitleWidth, paddedImageWidth);
        View bottomBar = panel.bottomBar;
        int bottomHeight;
        if (bottomBar == null) {
            bottomHeight = 0;
        } else {
            bottomHeight = bottomBar.getHeight();
            ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                bottomHeight += params.topMargin + params.bottomMargin;
            }
        }
        // The bottom bar's height, margins included, is counted twice alongside the title's height
        // without its padding.
        int requiredHeight = 2 * bottomHeight + paddedTitleHeight;

        // Compact mode when the content no longer fits the available space
        boolean isCompact = contentWidth <= requiredWidth || contentHeight <= requiredHeight;
        // The dispatch runnable is posted only when the mode flips, not on every layout pass.
        if (panel.compact != isCompact) {
            panel.compact = isCompact;
            v.post(new DispatchRunnable(3, panel));
        }

        // True whenever the view's width changes, wider or narrower; the deferred runnable is
        // posted only for such a change while not compact.
        boolean hasExpanded = (right - left) != (oldRight - oldLeft);
        if (!isCompact && hasExpanded) {
            v.post(new DeferredRunnable(3, panel));
        }
    }
}
