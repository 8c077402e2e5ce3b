package li.yapp.commerce;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import li.yapp.sdk.config.YLRouter;
import li.yapp.start.AppHost;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/** What the user and Android do on the shop's screens, for the tests of this package. */
final class ShopHost {
    /**
     * The stub server's address on the loopback interface; callers append a path to it, e.g. BASE
     * + "/api/v1.1/tab/valvilia/1".
     */
    static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;

    /**
     * Holds only static helpers, so no instance is made.
     */
    private ShopHost() {
    }

    /** The app from its start, then the link opened as a feed entry's link opens it, until the text shows. */
    static Activity open(String path, String shows) throws Exception {
        // The text is checked against the TextViews of the top Activity only, not its Compose
        // texts, so the awaited text must be in a TextView.
        return open(path, a -> AppHost.visibleTexts(a).contains(shows));
    }

    static Activity open(String path, java.util.function.Predicate<Activity> shown) throws Exception {
        // A full app start with a 20-second budget and no log; the returned screen only serves as
        // the context for the redirect.
        Activity main = AppHost.start(20000, null);
        // The router starts an Activity for the link; the next settle pass picks that Intent up
        // and brings it up as the newest Activity.
        YLRouter.Companion.redirectToFakeEntry(main, BASE + path);
        // Returns the top Activity once the predicate holds, or whatever is on top when 20 seconds
        // have passed on both clocks, so callers still assert on the result.
        return AppHost.settleUntil(shown, 20000);
    }

    /** The texts of each cell of the product list, in order, each cell scrolled onto the screen as the user scrolls to it. */
    static java.util.List<java.util.List<String>> cellTexts(Activity shop) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = shop.findViewById(li.yapp.sdk.R.id.list);
        java.util.List<java.util.List<String>> cells = new java.util.ArrayList<>();
        // The item count is read again on each pass, so rows added while scrolling are visited
        // too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and a 100 ms settle give row i a laid-out view before it is looked up.
            list.scrollToPosition(i);
            AppHost.settle(100);
            View cell = list.getLayoutManager().findViewByPosition(i);
            // A row that still has no view is left out, so the result can hold fewer entries than
            // the adapter count.
            if (cell != null) {
                cells.add(AppHost.visibleTexts(cell));
            }
        }
        return cells;
    }

    /** The error screen that a fragment shows when its data could not be loaded, or null. */
    static View errorView(Activity activity) {
        // Matches by tag, not id: the error layout is found only if a view carries this tag
        // string; findViewWithTag returns the first match, depth first, or null.
        return activity.getWindow().getDecorView().findViewWithTag("ViewFragmentErrorBinding");
    }

    /** The view tree as text (class, id, size, visibility, text), for failure messages. */
    static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        // Each view starts a new line indented two spaces per level, e.g. depth 2 puts four spaces
        // before the class name.
        out.append('\n').append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at runtime have no resource entry and the lookup throws; the catch then
                // prints the raw number instead.
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        // Size as width x height, then " GONE" or " INVISIBLE" for a hidden view and nothing for a
        // visible one.
        out.append(' ').append(view.getWidth()).append('x').append(view.getHeight())
                .append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        if (view instanceof TextView) out.append(" '").append(((TextView) view).getText()).append('\'');
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            // For a list, the adapter's item count (or "none"), the layout manager and whether a
            // layout is still pending show why rows may be missing.
            out.append(" adapter=").append(list.getAdapter() == null ? "none" : list.getAdapter().getItemCount())
                    .append(" lm=").append(list.getLayoutManager()).append(" layoutReq=").append(list.isLayoutRequested());
        }
        if (view instanceof android.widget.AdapterView) {
            out.append(" count=").append(((android.widget.AdapterView<?>) view).getCount());
        }
        // Recursion stops at depth 14, so a deep tree keeps the message bounded; views below that
        // depth are not listed.
        if (view instanceof ViewGroup && depth < 14) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), depth + 1, out);
        }
    }

    /**
     * What Android does when the screen a user opened over the caller (for a result) closes: the caller was paused
     * and stopped under it, gets the result, and is restarted and resumed (which also ends its exit transition).
     */
    static void returnTo(Activity caller, Activity finished) {
        // The reflector reaches the Activity's perform* methods, which run its lifecycle callbacks
        // and fragment dispatch as the framework does.
        ActivityReflector activity = reflector(ActivityReflector.class, caller);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // runPaused runs each pair as one step on the main looper, so nothing that onPause posts
        // runs between pause and stop.
        looper.runPaused(() -> {
            activity.performPause();
            activity.performStop(true, "stop()");
        });
        // The result reaches the caller while it is stopped and before it is restarted, so its
        // result handler runs before its onResume.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        looper.runPaused(() -> {
            activity.performRestart(true);
            activity.performResume(true, "resume()");
        });
    }

    /**
     * What a WebView does with the page it was asked for: it loads it from its address and tells its client that
     * the page has finished (Robolectric's WebView loads nothing and calls no client for a page asked before the host
     * told it how loads end).
     */
    static String loadPage(android.webkit.WebView web) throws java.io.IOException {
        // The URL last given to loadUrl; pageHtml fetches the same address over HTTP, so the stub
        // server sees that request and can act on it.
        String url = shadowOf(web).getLastLoadedUrl();
        String html = AppHost.pageHtml(web);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // onPageStarted then onPageFinished, in that order, as a real load reports them; no
        // favicon is passed.
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        return html;
    }

    /** The shown dialog of a dialog fragment that the fragment shows, else the newest shown dialog, or null. */
    static Dialog dialog(Fragment host) {
        // Dialog fragments among the host's child fragments are checked first, in the fragment
        // manager's order; only a dialog that is showing counts.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) {
                Dialog dialog = ((androidx.fragment.app.DialogFragment) f).getDialog();
                if (dialog != null && dialog.isShowing()) return dialog;
            }
        }
        // Otherwise the newest dialog Robolectric recorded, which may belong to any screen, and
        // only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
