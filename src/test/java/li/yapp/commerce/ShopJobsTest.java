package li.yapp.commerce;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaFreeWordSearchFragment;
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

/** The shop (ValviLia) from the app's start: product list, free-word search with its history, detail, cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    static final String SHOP = "/api/v1.1/tab/valvilia/1";

    static Activity openShop() throws Exception {
        return ShopHost.open(SHOP, "Linen Shirt");
    }

    /** The user's tap on the list's search box, then the free-word screen on top. */
    static Activity openSearch(Activity shop) throws Exception {
        // The list takes taps again half a second after it opened a screen.
        AppHost.settle(600);
        EditText box = shop.findViewById(R.id.free_word_edit);
        long now = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        return AppHost.settleUntil(a -> shown(a, YLValviLiaFreeWordSearchFragment.class) != null, 10000);
    }

    /** Types the word and presses the keyboard's search key; the list gets the search screen's result. */
    static void search(Activity shop, Activity searchScreen, String word) throws Exception {
        EditText text = searchScreen.findViewById(R.id.search_text);
        text.setText(word);
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settleUntil(a -> searchScreen.isFinishing(), 10000);
        ShopHost.returnTo(shop, searchScreen);
    }

    @Test
    public void productList_freeWordSearch_keepsHistory() throws Exception {
        Activity shop = openShop();
        List<String> texts = AppHost.visibleTexts(shop);
        ShopHost.cellTexts(shop).forEach(texts::addAll);
        assertTrue(texts.toString(), texts.containsAll(List.of("Linen Shirt", "Cotton Tee", "Canvas Tote", "3 items")));

        search(shop, openSearch(shop), "tote");
        // The list may still be scrolled to the last product that cellTexts read: the count tells the result.
        AppHost.settleUntil(a -> !AppHost.visibleTexts(shop).contains("Linen Shirt")
                && AppHost.visibleTexts(shop).containsAll(List.of("Canvas Tote", "1 items")), 10000);
        texts = AppHost.visibleTexts(shop);
        assertTrue(texts + " " + StubServer.requests() + ShopHost.describe(shop.findViewById(R.id.list)),
                texts.contains("Canvas Tote") && texts.contains("1 items"));
        assertFalse(texts.toString(), texts.contains("Cotton Tee"));
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals(SHOP + "/products")
                && r.query != null && r.query.contains("freeword=tote")));

        // The word is kept in the search history (Room): the next search screen lists it.
        Activity again = openSearch(shop);
        AppHost.settleUntil(a -> AppHost.visibleTexts(again).contains("tote"), 5000);
        assertTrue(AppHost.visibleTexts(again).toString(), AppHost.visibleTexts(again).contains("tote"));
    }

    @Test
    public void productList_filterScreenSort_reordersTheList() throws Exception {
        Activity shop = openShop();
        shop.findViewById(R.id.filter_button).performClick();
        Activity filter = AppHost.settleUntil(a -> shown(a, YLValviLiaSearchFragment.class) != null
                && AppHost.findText(a.getWindow().getDecorView(), "カテゴリ") != null, 10000);
        // The sort row is below the screen's first rows: the user scrolls to it.
        RecyclerView rows = filter.findViewById(R.id.list);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHost.settleUntil(a -> AppHost.findText(filter.getWindow().getDecorView(), "Price: low to high") != null, 5000);
        android.widget.TextView byPrice = AppHost.findText(filter.getWindow().getDecorView(), "Price: low to high");
        assertNotNull(filter + " " + AppHost.visibleTexts(filter) + ShopHost.describe(filter.getWindow().getDecorView()), byPrice);
        byPrice.performClick();
        filter.findViewById(R.id.search).performClick();
        AppHost.settleUntil(a -> filter.isFinishing(), 10000);
        ShopHost.returnTo(shop, filter);

        // The cheapest first: the list's first row shows it; the rest is below the screen's first rows.
        AppHost.settleUntil(a -> names(shop).indexOf("Cotton Tee") == 0, 10000);
        List<String> listed = new java.util.ArrayList<>();
        ShopHost.cellTexts(shop).forEach(cell -> cell.stream().filter(t -> List.of("Linen Shirt", "Cotton Tee", "Canvas Tote").contains(t)).forEach(listed::add));
        assertEquals(List.of("Cotton Tee", "Canvas Tote", "Linen Shirt"), listed);
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals(SHOP + "/products")
                && r.query != null && r.query.contains("sort.item=price&sort.order=asc")));
    }

    @Test
    public void productList_filterScreenCategory_narrowsTheList() throws Exception {
        Activity shop = openShop();
        shop.findViewById(R.id.filter_button).performClick();
        Activity filter = AppHost.settleUntil(a -> shown(a, YLValviLiaSearchFragment.class) != null
                && AppHost.findText(a.getWindow().getDecorView(), "カテゴリ") != null, 10000);
        // The category row opens the category tree: the user chooses Bags.
        assertTrue(tapText(filter.getWindow().getDecorView(), "カテゴリ"));
        AppHost.settleUntil(a -> AppHost.findText(filter.getWindow().getDecorView(), "Bags") != null, 5000);
        assertTrue(tapText(filter.getWindow().getDecorView(), "Bags"));
        AppHost.settleUntil(a -> AppHost.findText(filter.getWindow().getDecorView(), "Tops") == null
                && AppHost.findText(filter.getWindow().getDecorView(), "Bags") != null, 5000);
        filter.findViewById(R.id.search).performClick();
        AppHost.settleUntil(a -> filter.isFinishing(), 10000);
        ShopHost.returnTo(shop, filter);

        AppHost.settleUntil(a -> names(shop).equals(List.of("Canvas Tote")), 10000);
        assertEquals(List.of("Canvas Tote"), names(shop));
        // The filter screen asked for the category's sizes and colours, and the list for its products, with the category.
        for (String path : List.of("/childqueryparams", "/products")) {
            assertTrue(path + " " + StubServer.requests(), StubServer.requests().stream().anyMatch(r -> r.path.equals(SHOP + path)
                    && r.query != null && r.query.contains("category_id=bags")));
        }
    }

    /** The product names of the list, in the list's order. */
    static List<String> names(Activity shop) {
        List<String> names = new java.util.ArrayList<>();
        for (String t : AppHost.visibleTexts(shop)) {
            if (List.of("Linen Shirt", "Cotton Tee", "Canvas Tote").contains(t)) names.add(t);
        }
        return names;
    }

    @Test
    public void detail_descriptionOpen_androidRebuildsTheScreen_theShopShowsAgain() throws Exception {
        Activity shop = openShop();
        assertTrue(tapText(shop.getWindow().getDecorView(), "Linen Shirt"));
        AppHost.settleUntil(a -> shown(a, YLValviLiaDetailFragment.class) != null && visibleTexts(a).contains("商品説明"), 10000);
        assertTrue(tapText(shop.getWindow().getDecorView(), "商品説明"));
        AppHost.settleUntil(a -> visibleTexts(a).contains("A light shirt of washed linen."), 5000);
        // Android rebuilds the screen (e.g. after a change of the system's settings), the open description with it.
        shop.recreate();
        try {
            AppHost.settle(500);
        } catch (NullPointerException notShownYet) {
            // Robolectric's rebuild tells the new window of its focus before it has shown it.
        }
        Activity again = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream()
                .filter(a -> a.getClass() == shop.getClass() && a != shop).findFirst().get();
        AppHost.settleUntil(a -> visibleTexts(again).contains("3 items"), 10000);
        assertTrue(visibleTexts(again).toString(), visibleTexts(again).contains("3 items"));
    }

    @Test
    public void detail_chooseColourAndSize_addToCart_cartPageShowsIt() throws Exception {
        Activity shop = openShop();
        assertTrue(tapText(shop.getWindow().getDecorView(), "Linen Shirt"));
        Activity screen = AppHost.settleUntil(a -> shown(a, YLValviLiaDetailFragment.class) != null
                && visibleTexts(shown(a, YLValviLiaDetailFragment.class).requireView()).containsAll(List.of("Linen Shirt", "¥4,900", "M")), 10000);
        View detail = shown(screen, YLValviLiaDetailFragment.class).requireView();
        List<String> texts = visibleTexts(detail);
        assertTrue(texts + ShopHost.describe(detail), texts.containsAll(List.of("Linen Shirt", "Stub Wear", "¥4,900", "M", "L")));

        // The first variation list holds the colours: choose Navy (the second), then size M.
        List<RecyclerView> lists = variationLists(detail);
        lists.get(0).findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.settle(300);
        detail = shown(screen, YLValviLiaDetailFragment.class).requireView();
        assertTrue(tapText(detail, "M"));
        AppHost.settle(300);
        detail = shown(screen, YLValviLiaDetailFragment.class).requireView();

        // Add to cart: the shop's cart page is loaded in the hidden web view with the chosen item.
        YLValviLiaDetailFragment detailFragment = shown(screen, YLValviLiaDetailFragment.class);
        detail.findViewById(R.id.buy_button_container).performClick();
        WebView cartAdd = detail.findViewById(R.id.add_cart_web_view);
        String added = org.robolectric.Shadows.shadowOf(cartAdd).getLastLoadedUrl();
        assertTrue(added, added.endsWith("/shop/cart/add?item_id=p1-navy-m"));
        ShopHost.loadPage(cartAdd);
        assertEquals("1", StubServer.state("cart/p1-navy-m"));
        AppHost.settleUntil(a -> ShopHost.dialog(detailFragment) != null, 10000);

        // The cart dialog's buy-page button opens the shop's cart page, which shows the item.
        Dialog dialog = ShopHost.dialog(detailFragment);
        assertNotNull(dialog);
        AppHost.settleUntil(a -> AppHost.composeTexts(dialog.getWindow().getDecorView()).contains("購入手続きへ"), 5000);
        assertTrue(tapText(dialog.getWindow().getDecorView(), "購入手続きへ"));
        Activity cart = AppHost.settleUntil(a -> cartPage(a) != null, 10000);
        WebView page = cartPage(cart);
        assertNotNull(AppHost.visibleTexts(cart) + ShopHost.describe(cart.getWindow().getDecorView()), page);
        String html = AppHost.pageHtml(page);
        assertTrue(html, html.contains("p1-navy-m x 1"));
    }

    /** The shown web view that loaded the shop's cart page (not its add-to-cart page), or null. */
    static WebView cartPage(Activity activity) {
        WebView web = AppHost.webView(activity);
        String url = web == null ? null : org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        return url != null && url.equals("http://localhost:" + AppHost.API_PORT + "/shop/cart") ? web : null;
    }

    @Test
    public void productList_cartButton_opensTheCartPage() throws Exception {
        Activity shop = openShop();
        StubServer.put("cart/p2-white-l", "2");
        shop.findViewById(R.id.cart_button).performClick();
        Activity cart = AppHost.settleUntil(a -> cartPage(a) != null, 10000);
        assertNotNull(String.valueOf(cart), cartPage(cart));
        String html = AppHost.pageHtml(cartPage(cart));
        assertTrue(html, html.contains("p2-white-l x 2"));
    }

    /** The detail's variation lists (colours, then sizes) in layout order. */
    static List<RecyclerView> variationLists(View root) {
        List<RecyclerView> lists = new java.util.ArrayList<>();
        collectLists(root, lists);
        return lists;
    }

    private static void collectLists(View view, List<RecyclerView> lists) {
        if (view.getId() == R.id.variation_list) lists.add((RecyclerView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectLists(((android.view.ViewGroup) view).getChildAt(i), lists);
            }
        }
    }
}
