/*
 * Walks the app under Robolectric by dispatching touch events at screen points rather than calling
 * click handlers, so a control that is hidden, cut off or covered stops the walk. After each tap
 * the test waits with AppHost.settleUntil for the next screen's text or view. Before the next tap
 * it checks position and size with usable() or text(). text() gives the middle of a matching
 * TextView or Compose semantics node. touch() sends a down and up pair there to the window from
 * topWindow(), so a dialog over the Activity takes the tap first. Order matters: the notice must
 * close before the tab taps, or they would land on it.
 */
package li.yapp.start;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A user's way through the app on a phone of 360 x 740 dp, by touch from the start: the startup notice closed,
 * the tabs, a shop, the stamp card of the More menu, a coupon, the log-in form. Each control the walk needs is shown,
 * larger than 0 px, inside the window, and the touch at its middle reaches it (the screen it opens shows).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @Test
    public void walkFromTheStartByTouch() throws Exception {
        Activity main = AppHost.start(20000, null);
        // The startup notice shows over the main screen once that screen has its data.
        AppHost.settleUntil(a -> topWindow(main) != main.getWindow().getDecorView(), 8000);
        // The notice is whatever window is on top once it differs from the main decor view, and
        // its compose_view is tapped at its middle.
        View notice = topWindow(main);
        touch(usable(notice.findViewById(R.id.compose_view)));
        AppHost.settleUntil(a -> topWindow(main) == main.getWindow().getDecorView(), 5000);
        // Checked again after the wait so that a notice still on top stops the walk here.
        assertTrue("the startup notice closes", topWindow(main) == main.getWindow().getDecorView());

        // Each pair is a tab label and a text that marks its loaded screen, e.g. tapping "Coupon"
        // must bring up "Free coffee" within 8000.
        String[][] tabs = {{"News", "Spring fair"}, {"Coupon", "Free coffee"}, {"Shops", "Shibuya store"}, {"More", "Stamp card"}};
        for (String[] tab : tabs) {
            touch(main, text(main, tab[0]));
            AppHost.settleUntil(a -> has(main, tab[1]), 8000);
            // text() also asserts that the awaited text lies wholly inside the window, not just
            // that it exists.
            text(main, tab[1]);
        }

        // The shop detail is reached through its row in the list, and "Opening hours" marks the
        // detail screen.
        touch(main, text(main, "Shops"));
        AppHost.settleUntil(a -> has(main, "Shibuya store"), 8000);
        touch(main, text(main, "Shibuya store"));
        AppHost.settleUntil(a -> has(main, "Opening hours"), 8000);
        text(main, "Opening hours");

        touch(main, text(main, "More"));
        AppHost.settleUntil(a -> has(main, "Stamp card"), 8000);
        touch(main, text(main, "Stamp card"));
        // The stamp card's button to read a stamp, with the feed's word.
        AppHost.settleUntil(a -> main.findViewById(R.id.footerText) != null && main.findViewById(R.id.footerText).isShown()
                && ((TextView) main.findViewById(R.id.footerText)).length() > 0 && main.findViewById(R.id.footerContainer).getWidth() > 0, 8000);
        // All conditions of the wait hold together, so a footer that is shown but empty or not yet
        // measured keeps it waiting; here the container must also lie inside the window.
        assertFalse(((TextView) usable(main.findViewById(R.id.footerContainer)).findViewById(R.id.footerText)).getText().toString().isEmpty());

        touch(main, text(main, "Coupon"));
        // The "Free coffee" row is tapped only once the list shows its last load, so the tap is
        // not lost with a replaced row.
        AppHost.settleUntil(a -> has(main, "Free coffee") && couponsLoaded(main), 8000);
        touch(main, text(main, "Free coffee"));
        AppHost.settleUntil(a -> main.findViewById(R.id.use_button) != null && main.findViewById(R.id.use_button).isShown()
                && main.findViewById(R.id.use_button).getWidth() > 0, 8000);
        touch(usable(main.findViewById(R.id.use_button)));
        // The confirmation is only checked for position and size, never tapped.
        AppHost.settleUntil(a -> main.findViewById(R.id.confirmation_use).isShown() && main.findViewById(R.id.confirmation_use).getWidth() > 0, 5000);
        usable(main.findViewById(R.id.confirmation_use));

        // The log-in screen is opened by an Intent, not by touch; settleUntil returns the Activity
        // that met the condition, here the new YLAuthActivity.
        main.startActivity(new Intent(main, YLAuthActivity.class));
        Activity auth = AppHost.settleUntil(a -> a instanceof YLAuthActivity && a.findViewById(R.id.login_button) != null
                && a.findViewById(R.id.login_button).isShown(), 15000);
        // Every control of the form, the forget label included, must be shown and inside the
        // window.
        for (int id : new int[] {R.id.id_input, R.id.password_input, R.id.login_button, R.id.forget_label}) {
            usable(auth.findViewById(id));
        }
        // Focus after the tap and a 300 settle shows the touch reached the field rather than a
        // view over it.
        touch(auth.findViewById(R.id.password_input));
        AppHost.settle(300);
        assertTrue("a touch on the password field focuses it", auth.findViewById(R.id.password_input).hasFocus());
    }

    /** The window on top: the newest shown of the Activity's window and those over it (a dialog's). */
    private static View topWindow(Activity activity) {
        List<View> windows = AppHost.windows(activity);
        // Windows are scanned from the last; one that is shown but 0 px wide is not laid out yet
        // and is skipped.
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).isShown() && windows.get(i).getWidth() > 0) {
                return windows.get(i);
            }
        }
        throw new AssertionError("no window shows");
    }

    private static boolean has(Activity activity, String text) {
        // A text counts if a TextView under the decor view holds it or it is among
        // AppHost.composeTexts.
        return AppHost.findText(activity.getWindow().getDecorView(), text) != null || AppHost.composeTexts(activity).contains(text);
    }

    /**
     * The coupon list shows the rows of its last load. It shows its earlier rows while it reloads, then swaps them:
     * a tap in between is lost with the row that it pressed, as on a device.
     */
    private static boolean couponsLoaded(Activity activity) {
        // False while the fragment is not shown or its state is not Loaded. Otherwise the
        // adapter's cells must equal the Loaded data, with no pending adapter update or layout
        // request, so the rows on screen are those cells.
        YLCouponFragment list = AppHost.shown(activity, YLCouponFragment.class);
        Object state = list == null ? null : list.getViewModel().getState().getValue();
        if (!(state instanceof YLCouponViewModel.State.Loaded)) {
            return false;
        }
        RecyclerView rows = list.getView().findViewById(R.id.couponList);
        return list.adapter.getCells().equals(((YLCouponViewModel.State.Loaded) state).getData())
                && !rows.hasPendingAdapterUpdates() && !rows.isLayoutRequested();
    }

    /** The view is shown, larger than 0 px and wholly inside its window. */
    private static View usable(View view) {
        assertTrue(view + " is shown", view != null && view.isShown());
        int[] at = new int[2];
        // Location and size are in window pixels: at 360dp xhdpi the root is 720 px wide, so a 100
        // px wide view at x 300 passes, while at x 650 it fails since 750 > 720.
        view.getLocationInWindow(at);
        View root = view.getRootView();
        String where = view + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight()
                + " in " + root.getWidth() + "x" + root.getHeight();
        assertTrue(where + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(where + " is inside the window", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        return view;
    }

    /** Where the text shows (a TextView, or a Compose text's bounds), checked as usable() checks a view. */
    private static float[] text(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        TextView view = AppHost.findText(root, text);
        if (view != null) {
            return middle(usable(view));
        }
        // Compose is searched only when no TextView matches; the node's window bounds get the same
        // size and inside checks.
        androidx.compose.ui.semantics.SemanticsNode node = AppHost.composeNode(root, text);
        if (node != null) {
            androidx.compose.ui.geometry.Rect box = node.getBoundsInWindow();
            String where = "\"" + text + "\" at " + box + " in " + root.getWidth() + "x" + root.getHeight();
            assertTrue(where + " has a size", box.getWidth() > 0 && box.getHeight() > 0);
            assertTrue(where + " is inside the window", box.getLeft() >= 0 && box.getTop() >= 0
                    && box.getRight() <= root.getWidth() && box.getBottom() <= root.getHeight());
            return new float[] {(box.getLeft() + box.getRight()) / 2, (box.getTop() + box.getBottom()) / 2};
        }
        // The failure lists the visible and Compose texts to show what was on screen instead.
        throw new AssertionError("\"" + text + "\" does not show: " + AppHost.visibleTexts(activity) + AppHost.composeTexts(activity));
    }

    private static float[] middle(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The middle of a 200x80 view at 40,100 is 140,140.
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    private static void touch(View view) {
        // The point is in window coordinates, so it goes to the root, whose children route it to
        // whatever lies on top there.
        touch(view.getRootView(), middle(view));
    }

    /** A tap at the point, in the Activity's window or the one shown over it. */
    private static void touch(Activity activity, float[] point) {
        touch(topWindow(activity), point);
    }

    /** A finger's tap at the point of the window: whatever is on top there gets it, as on a device. */
    private static void touch(View window, float[] point) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // Down and up share the same down time and point, and the up comes 50 ms later, a plain
        // tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }
}
