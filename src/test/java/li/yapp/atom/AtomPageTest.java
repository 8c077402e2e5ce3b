package li.yapp.atom;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;

import li.yapp.sdk.config.YLRouter;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The home page of atom blocks, opened from a link as the app opens it (YLRouter's "atom" screen). */
@RunWith(RobolectricTestRunner.class)
public class AtomPageTest {

    static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;

    private static Activity openPage(String path, String waitFor) throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + path);
        return AppHost.settleUntil(a -> ComposeScreen.texts(a).contains(waitFor), 20000);
    }

    /** Taps the text on the atom screen; returns the screen that the tap opened. */
    private static Activity tap(Activity screen, String text) throws Exception {
        assertTrue(text + " in " + ComposeScreen.texts(screen), ComposeScreen.click(screen, text));
        return AppHost.settleUntil(a -> a != screen, 10000);
    }

    @Test
    public void atomPageDrawsItsBlocksAndItemsAndOpensTheirLinks() throws Exception {
        Activity page = openPage("/api/tab/atom/home", "ようこそ");
        // The page's data-source blocks ask for their items.
        assertTrue(StubServer.posted("/api/atom/data").size() > 0);
        Set<String> texts = new LinkedHashSet<>(ComposeScreen.texts(page));
        // title, title button, carousel of card A items
        assertTrue(page + " " + texts + StubServer.requests(), texts.containsAll(Set.of("ようこそ", "おすすめ", "すべて見る", "タイトル 1", "サブタイトル 1")));

        // A tap on a carousel item opens the item's link.
        Activity item = tap(page, "タイトル 1");
        assertEquals(BASE + "/api/tab/custom/item1", item.getIntent().getStringExtra(YLRouter.BUNDLE_REQUEST_URL));

        // Down the page to the button block at its end, through the scrolls, grids and lists.
        for (int i = 0; i < 40 && !texts.contains("お問い合わせ"); i++) {
            ComposeScreen.scrollDown(page, 300f);
            AppHost.settle(150);
            texts.addAll(ComposeScreen.texts(page));
        }
        assertTrue(texts.toString(), texts.containsAll(Set.of("お知らせ 1", "タイトル 3", "お問い合わせ")));
        Activity contact = tap(page, "お問い合わせ");
        assertNotSame(item, contact);
        assertEquals(BASE + "/api/tab/custom/contact", contact.getIntent().getStringExtra(YLRouter.BUNDLE_REQUEST_URL));
    }

    @Test
    public void failedPageLoadsShowTheErrorScreen() throws Exception {
        // Unreachable server: the network error with a reload that loads the page once the server answers.
        Activity main = AppHost.start(20000, null);
        StubServer.stop();
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/atom/home");
        Activity page = AppHost.settleUntil(a -> ComposeScreen.texts(a).contains("通信エラー"), 20000);
        assertTrue(ComposeScreen.texts(page).toString(), ComposeScreen.texts(page).contains("通信エラー"));
        StubServer.start(AppHost.API_PORT);
        assertTrue(ComposeScreen.click(page, "再読み込み"));
        AppHost.settleUntil(a -> ComposeScreen.texts(page).contains("ようこそ"), 20000);
        assertTrue(ComposeScreen.texts(page).toString(), ComposeScreen.texts(page).contains("ようこそ"));

        // A page the server does not have: the server error, with no reload but a way back.
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/atom/missing");
        Activity missing = AppHost.settleUntil(a -> ComposeScreen.texts(a).contains("サーバーエラー"), 20000);
        assertTrue(ComposeScreen.texts(missing).toString(), ComposeScreen.texts(missing).contains("前の画面に戻る"));
        assertTrue(!ComposeScreen.texts(missing).contains("再読み込み"));
    }
}
