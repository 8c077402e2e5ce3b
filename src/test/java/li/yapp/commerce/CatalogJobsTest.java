/*
 * Drives the product catalog through the whole app, as a user would, with ShopHost opening a tab
 * path against the stub server. One test taps a row in the list and checks the detail fragment's
 * facts. It then uses the toolbar's call and inquire links and checks the intents they start. Any
 * exception that escapes on the main thread during the tap counts as a failure. A second test
 * opens a catalog path that the server lacks and expects the error view in place of the list.
 */
package li.yapp.commerce;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment;
import li.yapp.start.AppHost;

import static li.yapp.start.AppHost.shown;
import static li.yapp.start.AppHost.visibleTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // What is thrown on the main thread and caught by no one (on a device it ends the app) fails the test.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread main = Looper.getMainLooper().getThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        // The main thread's handler is swapped for one that collects errors, so a crash while the
        // detail loads is recorded rather than lost.
        main.setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        Activity detail;
        try {
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            detail = AppHost.settleUntil(a -> shown(a, YLProductDetailFragment.class) != null
                    && visibleTexts(shown(a, YLProductDetailFragment.class).requireView()).contains("¥68,000"), 15000);
        } finally {
            // Put back in finally so later code on the main thread gets the original handler even
            // when the wait times out.
            main.setUncaughtExceptionHandler(handler);
        }
        assertTrue(uncaught.toString(), uncaught.isEmpty());
        List<String> texts = visibleTexts(shown(detail, YLProductDetailFragment.class).requireView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Walnut Table", "A table for four.", "Price:", "¥68,000")));

        // Its toolbar shows the links' titles; "call" asks for the number and dials it, "inquire" writes to the address.
        View view = shown(detail, YLProductDetailFragment.class).requireView();
        AppHost.settleUntil(a -> visibleTexts(view).containsAll(List.of("電話する", "お問い合わせ")), 5000);
        assertTrue(visibleTexts(view).toString(), AppHost.tapText(view, "電話する"));
        AppHost.settleUntil(a -> AppHost.windowTexts(a).contains("0312345678"), 5000);
        // Item 0 of the dialog is the number shown; choosing it fires the dial intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent dial = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0312345678", dial.getDataString());
        assertTrue(AppHost.tapText(view, "お問い合わせ"));
        // getNextStartedActivity takes intents off the queue in order, so this reads the one
        // started after the dial intent.
        Intent mail = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"shop@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void catalogTheServerLacks_showsTheErrorScreen() throws Exception {
        // Waits on the error view rather than on a text, because the missing catalog shows no
        // product names.
        Activity screen = ShopHost.open("/api/tab/catalog/9", a -> ShopHost.errorView(a) != null);
        assertNotNull(ShopHost.errorView(screen));
        assertFalse(AppHost.visibleTexts(screen).contains("Oak Chair"));
    }
}
