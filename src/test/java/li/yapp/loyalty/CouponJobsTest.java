/*
 * Drives the coupon screens end to end under Robolectric. Each test starts the app through
 * Screens.open, waits for the list's first coupon title, taps a card in the list's RecyclerView,
 * and waits for the detail fragment's view model to hold coupon data. The assertions read both the
 * UI (the coupon and confirmation containers and the label texts) and StubServer's record of
 * posted requests and stored state, so a use counts only once the server has seen it. Server state
 * lasts across screens within a test, which lets a list opened later show the coupon as used.
 */
package li.yapp.loyalty;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Coupons from the app's start: the list, a coupon's detail with its countdown, using it once. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    private static Activity openList() throws Exception {
        // The wait ends only once the first coupon's title is among the window texts, so callers
        // get a list whose cards are already bound.
        return Screens.open("/api/tab/coupon/1", a -> AppHost.windowTexts(a).contains("Free coffee"));
    }

    /** A tap on the list's card at the position: the coupon's detail opens and has its data. */
    private static YLCouponDetailFragment openDetail(Activity screen, int position) throws Exception {
        YLCouponFragment list = AppHost.shown(screen, YLCouponFragment.class);
        RecyclerView cards = list.getView().findViewById(R.id.couponList);
        // findViewHolderForAdapterPosition gives null for a card that is not laid out, which fails
        // here, so the position must be one already on screen; the tests use 0 and 1.
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The fragment showing is not enough: its couponData LiveData fills later, and reading the
        // detail's containers before then would see an unbound layout. The 10000 ms cap makes the
        // wait fail rather than hang.
        Activity top = AppHost.settleUntil(a -> detail(a) != null
                && detail(a).getViewModel().getCouponData().getValue() != null, 10000);
        // A short extra settle lets the views that observe the data draw it before the caller
        // reads them.
        AppHost.settle(300);
        return detail(top);
    }

    /**
     * Gives null while no YLCouponDetailFragment is shown, which is why the wait in openDetail
     * checks for null before it reads the view model.
     */
    private static YLCouponDetailFragment detail(Activity a) {
        return AppHost.shown(a, YLCouponDetailFragment.class);
    }

    private static String text(View root, int id) {
        // Fails with ClassCastException if the id names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void useCoupon_serverKeepsItUsed_andListShowsUsed() throws Exception {
        Activity screen = openList();
        // A lambda can only capture an effectively final local, and screen is reassigned later, so
        // this copy lets the final wait tell the reopened list from the first one.
        Activity before = screen;
        assertFalse(AppHost.windowTexts(screen).contains("利用済み"));

        View root = openDetail(screen, 0).getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.coupon_container).getVisibility());
        // The use button asks first; only the confirmation's use button uses the coupon.
        root.findViewById(R.id.use_button).performClick();
        AppHost.settle(200);
        assertEquals(View.VISIBLE, root.findViewById(R.id.confirmation_container).getVisibility());
        // No post under /api/coupon/ yet shows that the first tap only opened the confirmation.
        assertEquals(0, StubServer.posted("/api/coupon/").size());
        root.findViewById(R.id.confirmation_use).performClick();
        // The wait ends when the server's flag for c1 reads "1", that is, once the use has been
        // handled by the server and not merely sent.
        AppHost.settleUntil(a -> "1".equals(StubServer.state("coupon/c1/used")), 10000);
        assertEquals(1, StubServer.posted("/api/coupon/c1/use").size());
        AppHost.settle(300);
        assertEquals("利用済み", text(root, R.id.expiration_used_label));
        // Once the coupon is used its container is hidden, so this detail no longer offers it.
        assertEquals(View.GONE, root.findViewById(R.id.coupon_container).getVisibility());

        // The coupon list opened again: it asks the server and shows the coupon used.
        YLRouter.Companion.redirectToFakeEntry(screen, Screens.BASE + "/api/tab/coupon/1");
        // Requiring a different activity from before means the used label must come from the newly
        // opened list, which had to ask the server again.
        screen = AppHost.settleUntil(a -> a != before && AppHost.windowTexts(a).contains("利用済み"), 10000);
        assertTrue(AppHost.windowTexts(screen).toString(), AppHost.windowTexts(screen).contains("利用済み"));
    }

    @Test
    public void couponDetail_countsDownItsTimeLeft() throws Exception {
        Activity screen = openList();
        View root = openDetail(screen, 1).getView();
        // Position 1 must open coupon c2. settle returns the activity on top once the app has
        // settled, and that activity's detail fragment is the one just opened.
        assertEquals("c2", AppHost.shown(AppHost.settle(100), YLCouponDetailFragment.class).getViewModel().getCouponId());
        // The two readings are 2.5 s apart and must differ, so the label is redrawn on a timer
        // rather than set once.
        AppHost.settle(1500);
        String first = text(root, R.id.expiration_date);
        AppHost.settle(2500);
        String later = text(root, R.id.expiration_date);
        assertTrue(first, first.contains("01:59"));
        assertNotEquals(first, later);
    }

    @Test
    public void usedOrEndedCoupons_cannotBeUsed() throws Exception {
        Activity screen = openList();
        // A coupon whose term ended is not listed.
        List<String> texts = AppHost.windowTexts(screen);
        // Cake set is listed while Old offer is not, which shows the list leaves out ended coupons
        // from the server's answer.
        assertTrue(texts.toString(), texts.contains("Cake set"));
        assertFalse(texts.toString(), texts.contains("Old offer"));

        // Used elsewhere (the server keeps it used): the detail offers no use, and a tap sends nothing.
        HttpURLConnection use = (HttpURLConnection) new URL(Screens.BASE + "/api/coupon/c1/use").openConnection();
        // The POST goes straight to the stub server and bypasses the app, so the coupon is already
        // used before its detail opens.
        use.setRequestMethod("POST");
        // A 200 answer shows the server took the use before the detail is opened.
        assertEquals(200, use.getResponseCode());
        View root = openDetail(screen, 0).getView();
        // The detail gets up to 3 s to hide its container once it has loaded the used state.
        AppHost.settleUntil(a -> root.findViewById(R.id.coupon_container).getVisibility() == View.GONE, 3000);
        assertEquals(View.GONE, root.findViewById(R.id.coupon_container).getVisibility());
        root.findViewById(R.id.use_button).performClick();
        AppHost.settle(300);
        // performClick runs a view's click listener even when the view is hidden, so this reaches
        // the app's handler even though no confirmation shows.
        root.findViewById(R.id.confirmation_use).performClick();
        AppHost.settle(500);
        assertEquals(View.GONE, root.findViewById(R.id.confirmation_container).getVisibility());
        // The count stays at 1, the direct POST above, so neither tap posted a use.
        assertEquals(1, StubServer.posted("/api/coupon/c1/use").size());
    }
}
