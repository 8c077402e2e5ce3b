package li.yapp.commerce;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment;
import li.yapp.start.AppHost;

import static li.yapp.start.AppHost.shown;
import static li.yapp.start.AppHost.visibleTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The product catalog from the app's start: its list, then a product's detail. */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {

    @Test
    public void catalogList_opensProductDetail() throws Exception {
        Activity screen = ShopHost.open("/api/tab/catalog/1", "Walnut Table");
        assertTrue(screen + " " + AppHost.visibleTexts(screen) + " " + stubserver.StubServer.requests()
                + ShopHost.describe(screen.getWindow().getDecorView()),
                AppHost.visibleTexts(screen).contains("Oak Chair"));

        // A tap on the row opens the product's detail with its facts.
        View row = AppHost.findText(screen.getWindow().getDecorView(), "Walnut Table");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));

        Activity detail = AppHost.settleUntil(a -> shown(a, YLProductDetailFragment.class) != null
                && visibleTexts(shown(a, YLProductDetailFragment.class).requireView()).contains("¥68,000"), 15000);
        List<String> texts = visibleTexts(shown(detail, YLProductDetailFragment.class).requireView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Walnut Table", "A table for four.", "Price:", "¥68,000")));
    }

    @Test
    public void catalogTheServerLacks_showsTheErrorScreen() throws Exception {
        Activity screen = ShopHost.open("/api/tab/catalog/9", a -> ShopHost.errorView(a) != null);
        assertNotNull(ShopHost.errorView(screen));
        assertFalse(AppHost.visibleTexts(screen).contains("Oak Chair"));
    }
}
