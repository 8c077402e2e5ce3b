/*
 * Exercises three shared UI pieces from inside feature screens: a favourite switch on a shop card,
 * a full-screen search dialog and a product's share menu. Each test starts the app through
 * AppHost, navigates by tapping texts or routing to stub-server links, and polls with settleUntil
 * until a predicate holds. Results are checked in the views, in stub-server state, or in the
 * Intent the app tried to start. The view helpers search from a decor view depth first and skip
 * any view that isn't VISIBLE, together with its subtree. Dialog fragments are reached through
 * their host fragment, found with AppHost.shown.
 */
package li.yapp.kit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog;
import li.yapp.sdk.core.presentation.view.dialog.YLSlideFadeDialog;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared UI kit's jobs where feature screens place them: the Lottie switch, the full-screen dialog, the share menu. */
@RunWith(RobolectricTestRunner.class)
public class KitJobsTest {
    /**
     * Used both to build links and to build the share text the test expects.
     */
    private static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;
    /**
     * The application context is used to read strings and, through its shadow, the Activities the
     * app started.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @org.junit.Before
    public void log() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /** Lottie switch: the heart of a shop's detail card turns on at a tap and the server keeps the shop as a favourite. */
    @Test
    public void lottieSwitch_shopDetailsHeart_turnsOn_andTheServerKeepsTheFavourite() throws Exception {
        Activity main = openShibuyaDetail();
        YLLottieSwitchView heart = heart(main);
        assertFalse(heart.isSwitchOn());

        touch(heart);
        // Polls the stub server for up to 10 s until the favourite key for the shop reads "1".
        AppHost.settleUntil(a -> "1".equals(StubServer.state("favorite/s1")), 10000);
        assertEquals("1", StubServer.state("favorite/s1"));
        assertTrue(heart.isSwitchOn());
        assertEquals(View.VISIBLE, heart.getBinding().switchOffIcon.getVisibility());
    }

    /** Full-screen dialog: the shop search button opens the search over the map with the shops; the back key closes it. */
    @Test
    public void fullScreenDialog_shopSearch_showsTheShops_andBackClosesIt() throws Exception {
        Activity main = AppHost.start(20000, null);
        assertTrue(AppHost.tapText(main, "Shops"));
        AppHost.settleUntil(a -> AppHost.visibleTexts(a).contains("Shibuya store"), 10000);
        // The search button is found by its content description, which must equal the shop_search
        // string.
        View search = described(main.getWindow().getDecorView(), app.getString(R.string.shop_search));
        assertNotNull(search);
        search.performClick();
        // The dialog lives in the shop fragment's searchDialog field, so each poll reads it afresh
        // through the fragment.
        AppHost.settleUntil(a -> showing(searchDialog(a)), 10000);
        YLSlideFadeDialog dialog = searchDialog(main);
        assertTrue(showing(dialog));
        // The dialog has its own window, so its texts are read from that window's decor view, not
        // the activity's.
        View window = dialog.getDialog().getWindow().getDecorView();
        // The dialog's shop list fills after the dialog shows, so this waits for a second shop's
        // name to appear.
        AppHost.settleUntil(a -> AppHost.visibleTexts(window).contains("Ginza store"), 5000);
        assertTrue(AppHost.visibleTexts(window).toString(), AppHost.visibleTexts(window).contains("Ginza store"));

        // Back is sent as a down and then an up event straight to the dialog.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.settleUntil(a -> !showing(dialog), 5000);
        assertFalse(showing(dialog));
        // After closing, the fragment's field is expected to be reset to null.
        assertNull(AppHost.shown(main, YLShopFragment.class).searchDialog);
    }

    /** Share menu: a product's share button, then "other apps", starts the system's chooser with the product's text, link and image. */
    @Test
    public void shareMenu_productsOtherApps_startsTheChooserWithItsTextAndImage() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/catalog/1");
        Activity screen = AppHost.settleUntil(a -> AppHost.visibleTexts(a).contains("Walnut Table"), 20000);
        View row = text(screen.getWindow().getDecorView(), "Walnut Table");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        // performItemClick with the row's position and id goes through the list's item listener,
        // which a plain click on the text wouldn't reach.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Waits for an activity whose product detail fragment shows the price.
        Activity detail = AppHost.settleUntil(a -> AppHost.shown(a, YLProductDetailFragment.class) != null
                && AppHost.visibleTexts(AppHost.shown(a, YLProductDetailFragment.class).requireView()).contains("¥68,000"), 15000);

        // The toolbar action button of the detail view opens the share menu.
        AppHost.shown(detail, YLProductDetailFragment.class).requireView().findViewById(R.id.toolbar_action_button).performClick();
        String otherApps = app.getString(R.string.share_menu_other_app);
        // The menu is looked up by its tag in the detail fragment's parent fragment manager.
        AppHost.settleUntil(a -> showing(shareMenu(a)) && AppHost.visibleTexts(shareMenu(a).getDialog().getWindow().getDecorView()).contains(otherApps), 5000);
        DialogFragment menu = shareMenu(detail);
        assertTrue(showing(menu));
        View window = menu.getDialog().getWindow().getDecorView();
        List<String> items = AppHost.visibleTexts(window);
        assertTrue(items.toString(), items.contains(otherApps) && items.contains(app.getString(R.string.share_menu_camera)));

        View other = text(window, otherApps);
        while (!(other.getParent() instanceof ListView)) other = (View) other.getParent();
        ListView menuList = (ListView) other.getParent();
        // The item id passed here is 0; only the row and its position are read from the list.
        menuList.performItemClick(other, menuList.getPositionForView(other), 0);
        // The chooser is captured as an Intent rather than launched.
        Intent chooser = nextStartedActivity(10000);
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text is the product name, a newline, and then the cart link on BASE.
        assertEquals("Walnut Table\n" + BASE + "/shop/cart", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/png", send.getType());
        // The image, saved to the app's cache, goes with it through the app's file provider.
        assertEquals(Uri.parse("content://li.yapp.sdk.fileprovider/images/shop.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // ---- helpers ----

    private static Activity openShibuyaDetail() throws Exception {
        // Waits until the heart has its animation set, so the tap acts on a loaded switch; the
        // card shows in the main activity, which is returned.
        Activity main = AppHost.start(20000, null);
        assertTrue(AppHost.tapText(main, "Shops"));
        AppHost.settleUntil(a -> AppHost.visibleTexts(a).contains("Shibuya store"), 10000);
        assertTrue(AppHost.tapText(main, "Shibuya store"));
        AppHost.settleUntil(a -> heart(a) != null && heart(a).hasAnimationSet(), 10000);
        assertNotNull(heart(main));
        return main;
    }

    /** The favourite heart of the shop detail card. */
    private static YLLottieSwitchView heart(Activity activity) {
        // Collects visible shop detail cards and takes the first card's favorite_image, or null
        // when no card is shown.
        List<View> cards = new ArrayList<>();
        views(activity.getWindow().getDecorView(), YLShopDetailCard.class, cards);
        return cards.isEmpty() ? null : cards.get(0).findViewById(R.id.favorite_image);
    }

    private static YLSlideFadeDialog searchDialog(Activity activity) {
        // Returns null when the shop fragment isn't shown.
        YLShopFragment shop = AppHost.shown(activity, YLShopFragment.class);
        return shop == null ? null : shop.searchDialog;
    }

    private static DialogFragment shareMenu(Activity activity) {
        YLProductDetailFragment detail = AppHost.shown(activity, YLProductDetailFragment.class);
        // Returns null when the detail fragment isn't shown or no fragment carries the share
        // menu's tag.
        return detail == null ? null : (DialogFragment) detail.getParentFragmentManager().findFragmentByTag(YLShareMenuDialog.SHARE_MENU_DIALOG_TAG);
    }

    private static boolean showing(DialogFragment dialog) {
        // Returns false before the dialog is created and after it is dismissed.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    /** Runs the main looper until the app starts an Activity (without starting it, as AppHost.settle would); returns its Intent. */
    private Intent nextStartedActivity(long millis) throws InterruptedException {
        // Each round advances the looper by 50 ms and then sleeps 50 ms of wall time, so a 10000
        // ms limit allows roughly 100 rounds before returning null.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Consumes the next recorded start, so a second call sees the following one.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** A finger's tap: down, then up (the Lottie switch acts on the touch, not on a click). */
    private static void touch(View view) {
        // Both events share the same down time, the up event comes 50 ms later, and both land at
        // (1, 1) near the view's top-left corner.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0));
    }

    private static void views(View view, Class<?> type, List<View> found) {
        // Skips any view that isn't VISIBLE along with its subtree; a match is added and its
        // children are still searched.
        if (view.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** The first shown view with this content description. */
    private static View described(View view, String description) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // A null content description is compared as an empty string, so contentEquals never
        // receives null.
        if (description.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = described(((ViewGroup) view).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Same visibility rule as described(), but matching a TextView's exact text.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
