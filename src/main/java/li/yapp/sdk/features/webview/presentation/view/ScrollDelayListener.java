/*
 * Disables swiping in the given pager on every scroll change of the watched view, and re-enables
 * it 500 ms after the latest scroll event using the given handler.
 */
package li.yapp.sdk.features.webview.presentation.view;

import android.os.Handler;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/* Blocks pager swipes while the page scrolls and schedules a delayed task after the last scroll event. */
public final class ScrollDelayListener implements View.OnScrollChangeListener {
    public final ViewPager2 viewPager;
    public final Handler handler;

    public ScrollDelayListener(ViewPager2 viewPager, Handler handler) {
        this.viewPager = viewPager;
        this.handler = handler;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        YLCustomDetailFragment.Companion companion = YLCustomDetailFragment.Companion;
        Handler handler = this.handler;
        ViewPager2 viewPager = this.viewPager;
        viewPager.setUserInputEnabled(false);
        // Clearing all pending callbacks restarts the timer: scroll events at 0, 200 and 400 ms
        // keep swiping off until 900 ms. Anything else queued on this handler is removed too.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> viewPager.setUserInputEnabled(true), 500L);
    }
}
