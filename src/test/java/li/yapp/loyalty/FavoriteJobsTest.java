/*
 * Drives favourites end to end. The heart on a coupon card is toggled with a synthetic touch, and
 * StubServer records a POST and then a DELETE for the coupon while it keeps or clears the coupon's
 * favourite state. The favourites tab, opened through YLRouter, must show what the server holds.
 * The first coupon list activity is kept and used again after the favourites screen is finished,
 * so both toggles act on the same card.
 */
package li.yapp.loyalty;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Favourites from the app's start: add a coupon, see it in the favourites, remove it; the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteJobsTest {

    private static void tapHeart(Activity screen, int position) {
        YLCouponFragment list = AppHost.shown(screen, YLCouponFragment.class);
        RecyclerView cards = list.getView().findViewById(R.id.couponList);
        // The card must already be laid out; a null view holder fails here.
        Screens.touch(cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.favorite));
    }

    private static Activity openFavorites(Activity from) throws Exception {
        YLRouter.Companion.redirectToFakeEntry(from, Screens.BASE + "/api/tab/favorite/1");
        // The wait needs three things: the fragment shown, its list inflated, and at least one
        // request so far for the favourites tab. That last check counts any earlier request, so on
        // a second call it already holds and the wait rests on the first two.
        return AppHost.settleUntil(a -> AppHost.shown(a, YLFavoriteFragment.class) != null
                && AppHost.shown(a, YLFavoriteFragment.class).getView().findViewById(R.id.favoriteList) != null
                && StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/tab/favorite/1")), 10000);
    }

    @Test
    public void favorites_addAndRemove_keptByTheServer() throws Exception {
        Activity coupons = Screens.open("/api/tab/coupon/1", a -> AppHost.windowTexts(a).contains("Free coffee"));
        tapHeart(coupons, 0);
        // Waits until the server's favourite flag for c1 reads "1".
        AppHost.settleUntil(a -> "1".equals(StubServer.state("favorite/c1")), 10000);
        assertEquals(1, StubServer.posted("/api/favorite/c1").size());

        Activity favorites = openFavorites(coupons);
        // The list's rows may bind after the fragment appears, so this second wait is for the
        // title itself.
        favorites = AppHost.settleUntil(a -> AppHost.windowTexts(a).contains("Free coffee"), 10000);
        assertTrue(AppHost.windowTexts(favorites).toString(), AppHost.windowTexts(favorites).contains("Free coffee"));
        // Only the coupon whose heart was tapped is listed; Cake set was never added.
        assertFalse(AppHost.windowTexts(favorites).contains("Cake set"));

        // Removed from the coupon list: the server forgets it and the favourites list is empty.
        favorites.finish();
        // The same list activity opened at the start takes the second tap, so the same first card
        // is toggled back.
        Activity list = coupons;
        tapHeart(list, 0);
        AppHost.settleUntil(a -> StubServer.state("favorite/c1") == null, 10000);
        assertNull(StubServer.state("favorite/c1"));
        // posted lists every request for the path; the second one must be the DELETE from the
        // removal, after the POST from the add.
        assertEquals("DELETE", StubServer.posted("/api/favorite/c1").get(1).method);
        favorites = openFavorites(list);
        AppHost.settle(500);
        assertFalse(AppHost.windowTexts(favorites).contains("Free coffee"));
        // emptyMessage is looked up from the decor view; it must be visible when the server holds
        // no favourites.
        assertEquals(View.VISIBLE, favorites.getWindow().getDecorView().findViewById(R.id.emptyMessage).getVisibility());
    }
}
