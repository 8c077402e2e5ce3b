/*
 * Robolectric tests of the shop's edge rules: sale and sold-out badges, the sold-out detail, blank
 * search words, a category's children and a shop the server does not know. They reuse
 * ShopJobsTest's opening, search and naming helpers and ShopHost's screen helpers, against the
 * same stub server data. Each test begins with a full app start through ShopJobsTest.openShop or
 * ShopHost.open.
 */
package li.yapp.commerce;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static li.yapp.start.AppHost.shown;
import static li.yapp.start.AppHost.tapText;
import static li.yapp.start.AppHost.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules the shop's jobs rest on: prices and badges, sold-out items, blank search words, failures. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    /** The texts of the product list's cell that holds the product's name, scrolled to as the user scrolls. */
    static List<String> cell(Activity shop, String name) throws Exception {
        // Each call scrolls through the whole list; the first cell holding the name wins, and an
        // AssertionError names a product that is not listed.
        return ShopHost.cellTexts(shop).stream().filter(texts -> texts.contains(name)).findFirst()
                .orElseThrow(() -> new AssertionError(name + " is not listed"));
    }

    @Test
    public void salePriceAndBadges_soldOutCannotBeAdded() throws Exception {
        Activity shop = ShopJobsTest.openShop();
        List<String> sale = cell(shop, "Cotton Tee");
        // The sale cell shows the sale price and the badge, and not the regular price.
        assertTrue(sale.toString(), sale.contains("¥1,900") && sale.contains("SALE") && !sale.contains("¥2,900"));
        List<String> soldOut = cell(shop, "Canvas Tote");
        // The sold-out cell carries its own marker and no sale badge.
        assertTrue(soldOut.toString(), soldOut.contains("在庫なし") && !soldOut.contains("SALE"));
        List<String> plain = cell(shop, "Linen Shirt");
        // The plain product has none of the three badges.
        assertFalse(plain.toString(), plain.contains("SALE") || plain.contains("在庫なし") || plain.contains("NEW"));

        // The sold-out product's detail offers no cart: its button is off and says so.
        assertTrue(tapText(shop.getWindow().getDecorView(), "Canvas Tote"));
        Activity screen = AppHost.settleUntil(a -> shown(a, YLValviLiaDetailFragment.class) != null
                && visibleTexts(shown(a, YLValviLiaDetailFragment.class).requireView()).contains("在庫なし"), 10000);
        View detail = shown(screen, YLValviLiaDetailFragment.class).requireView();
        // The buy container is disabled, so a tap on it does nothing.
        assertFalse(detail.findViewById(R.id.buy_button_container).isEnabled());
        // The button's label is the sold-out marker shown on the list cell.
        assertEquals("在庫なし", ((android.widget.TextView) detail.findViewById(R.id.buy_button)).getText().toString());
    }

    @Test
    public void blankSearchWord_isNotKept_andShowsAllProducts() throws Exception {
        Activity shop = ShopJobsTest.openShop();
        // A real search first, so the blank search that follows has a filter to clear and a word
        // already in the history.
        ShopJobsTest.search(shop, ShopJobsTest.openSearch(shop), "tote");
        // The narrowed list is the sign that the first search has taken effect.
        AppHost.settleUntil(a -> !AppHost.visibleTexts(shop).contains("Linen Shirt"), 10000);

        // Three spaces: a word made only of blanks.
        ShopJobsTest.search(shop, ShopJobsTest.openSearch(shop), "   ");
        AppHost.settleUntil(a -> AppHost.visibleTexts(shop).contains("Linen Shirt"), 10000);
        // All three products are back, as the count text shows.
        assertTrue(AppHost.visibleTexts(shop).toString(), AppHost.visibleTexts(shop).contains("3 items"));
        // The last products request in record order is the one made for the blank word.
        StubServer.Request last = null;
        for (StubServer.Request r : StubServer.requests()) {
            if (r.path.endsWith("/products")) last = r;
        }
        // That request carries no freeword parameter at all.
        assertFalse(last.toString(), last.query.contains("freeword"));

        // Only the real word is in the history.
        Activity again = ShopJobsTest.openSearch(shop);
        AppHost.settleUntil(a -> AppHost.visibleTexts(again).contains("tote"), 5000);
        androidx.recyclerview.widget.RecyclerView history = again.findViewById(R.id.history_list);
        // Exactly one history row: the blank word was not added beside tote.
        assertEquals(1, history.getAdapter().getItemCount());
    }

    @Test
    public void categoryWithChildren_opensThem_itsAllRowChoosesIt() throws Exception {
        Activity shop = ShopJobsTest.openShop();
        shop.findViewById(R.id.filter_button).performClick();
        Activity filter = AppHost.settleUntil(a -> shown(a, YLValviLiaSearchFragment.class) != null
                && AppHost.findText(a.getWindow().getDecorView(), "カテゴリ") != null, 10000);
        // The filter screen's decor view, reused for every lookup and tap that follows.
        View window = filter.getWindow().getDecorView();
        assertTrue(tapText(window, "カテゴリ"));
        // The category tree is open once its top-level row Tops is shown.
        AppHost.settleUntil(a -> AppHost.findText(window, "Tops") != null, 5000);
        // Tops has children: the tap opens them (not chosen yet), under a row that chooses all of Tops.
        assertTrue(tapText(window, "Tops"));
        AppHost.settleUntil(a -> AppHost.findText(window, "Shirts") != null && AppHost.findText(window, "すべてのTops") != null, 5000);
        // Both children of Tops are listed.
        assertNotNull(visibleTexts(window).toString(), AppHost.findText(window, "Tees"));
        assertTrue(tapText(window, "すべてのTops"));
        // Shirts gone means the tree has closed on the all-of-Tops choice.
        AppHost.settleUntil(a -> AppHost.findText(window, "Shirts") == null, 5000);
        filter.findViewById(R.id.search).performClick();
        AppHost.settleUntil(a -> filter.isFinishing(), 10000);
        ShopHost.returnTo(shop, filter);

        // The grid's first row shows these two of the unfiltered list too: the list is waited for after the filtered request.
        java.util.function.BooleanSupplier asked = () -> StubServer.requests().stream().anyMatch(r -> r.path.equals(ShopJobsTest.SHOP + "/products")
                && r.query != null && r.query.contains("category_id=tops"));
        AppHost.settleUntil(a -> asked.getAsBoolean() && ShopJobsTest.names(shop).equals(List.of("Linen Shirt", "Cotton Tee")), 10000);
        assertEquals(List.of("Linen Shirt", "Cotton Tee"), ShopJobsTest.names(shop));
        assertTrue(asked.getAsBoolean());
    }

    @Test
    public void shopTheServerLacks_showsTheErrorScreen() throws Exception {
        // Shop 9 has no data on the stub server; the wait is for the error view, not for a text.
        Activity screen = ShopHost.open("/api/v1.1/tab/valvilia/9", a -> ShopHost.errorView(a) != null);
        assertNotNull(ShopHost.errorView(screen));
        // No product of the other shop leaks onto the error screen.
        assertFalse(AppHost.visibleTexts(screen).contains("Linen Shirt"));
    }
}
