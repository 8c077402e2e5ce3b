package li.yapp.atom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import li.yapp.sdk.config.YLRouter;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The home page of atom blocks, opened from a link as the app opens it (YLRouter's "atom" screen). */
@RunWith(RobolectricTestRunner.class)
public class AtomPageTest {

    static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;

    private static Activity openPage(String path, String... waitFor) throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + path);
        return AppHost.settleUntil(a -> AppHost.composeTexts(a).containsAll(List.of(waitFor)), 20000);
    }

    /** Taps the text on the atom screen; returns the screen that the tap opened. */
    private static Activity tap(Activity screen, String text) throws Exception {
        assertTrue(text + " in " + AppHost.composeTexts(screen), AppHost.tapText(screen, text));
        return AppHost.settleUntil(a -> a != screen, 10000);
    }

    /** Scrolls the page down until the texts show (or the page ends); returns every text seen on the way. */
    private static Set<String> scrollTo(Activity page, String... texts) throws Exception {
        Set<String> seen = new LinkedHashSet<>(AppHost.composeTexts(page));
        for (int i = 0; i < 40 && !seen.containsAll(List.of(texts)); i++) {
            ComposeScreen.scrollDown(page, 300f);
            AppHost.settle(150);
            seen.addAll(AppHost.composeTexts(page));
        }
        return seen;
    }

    @Test
    public void atomPageDrawsItsBlocksAndItemsAndOpensTheirLinks() throws Exception {
        // title, title button, carousel of card A items from the data source
        Activity page = openPage("/api/tab/atom/home", "ようこそ", "おすすめ", "すべて見る", "タイトル 1", "サブタイトル 1");
        assertTrue(AppHost.composeTexts(page).toString(), AppHost.composeTexts(page).contains("サブタイトル 1"));
        assertTrue(StubServer.posted("/api/atom/data").size() > 0);

        // A tap on a carousel item opens the item's link.
        Activity item = tap(page, "タイトル 1");
        assertEquals(BASE + "/api/tab/custom/item1", item.getIntent().getStringExtra(YLRouter.BUNDLE_REQUEST_URL));

        // Down the page to the button block at its end, through the scrolls, grids and lists.
        Set<String> texts = scrollTo(page, "お知らせ 1", "タイトル 3", "お問い合わせ");
        assertTrue(texts.toString(), texts.containsAll(Set.of("お知らせ 1", "タイトル 3", "お問い合わせ")));
        Activity contact = tap(page, "お問い合わせ");
        assertNotSame(item, contact);
        assertEquals(BASE + "/api/tab/custom/contact", contact.getIntent().getStringExtra(YLRouter.BUNDLE_REQUEST_URL));
    }

    @Test
    public void carouselPagesByItselfAndHorizontalScrollsPageWhenSwiped() throws Exception {
        Activity page = openPage("/api/tab/atom/home", "タイトル 1");
        // The carousel (the first horizontal scroller) turns to its next page after its auto-scroll interval.
        float start = position(horizontalScrollers(page).get(0));
        AppHost.settleUntil(a -> position(horizontalScrollers(a).get(0)) != start, 10000);
        assertNotEquals(start, position(horizontalScrollers(page).get(0)), 0.5f);

        // A horizontal scroll block moves by the user's swipe and shows its further items.
        for (int i = 0; i < 10 && horizontalScrollers(page).size() < 2; i++) {
            ComposeScreen.scrollDown(page, 150f);
            AppHost.settle(150);
        }
        SemanticsNode row = horizontalScrollers(page).get(1);
        List<String> before = texts(row);
        assertTrue(ComposeScreen.scrollBy(row, 600f, 0f));
        AppHost.settle(300);
        SemanticsNode moved = horizontalScrollers(page).get(1);
        assertTrue(position(moved) > 0f);
        assertNotEquals(before, texts(moved));
    }

    @Test
    public void videoBlockPlaysItsVideoWithMedia3() throws Exception {
        Activity page = openPage("/api/tab/atom/home", "ようこそ");
        // Down to the video block: its player gets the block's video and plays it once the block is on screen.
        for (int i = 0; i < 40 && playing(page, BASE + "/video/block.mp4") == null; i++) {
            ComposeScreen.scrollDown(page, 300f);
            AppHost.settle(150);
        }
        Player player = playing(page, BASE + "/video/block.mp4");
        assertNotNull(player);
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void pointCardBlocksShowTheirBarcodeAndQrCodeAndAskLoggedOutMembersToLogIn() throws Exception {
        Activity page = openPage("/api/tab/atom/card", "ログインすると会員証が表示されます");
        // The member card with no member id: the login prompt; the barcode card: its points and the code under
        // its barcode; the QR card: its points, and no code as text (the code is in the QR image).
        Set<String> texts = scrollTo(page, "ログイン", "1200", "4901234567894", "350");
        assertTrue(texts.toString(), texts.containsAll(Set.of("ログイン", "1200", "4901234567894", "会員カード", "350", "スタンプカード")));
        assertFalse(texts.contains("MEMBER-0001"));
        assertFalse(texts.contains("メンバーズカード"));
        assertTrue(StubServer.posted("/api/atom/pointcard/").size() >= 3);

        // The prompt's button opens the log-in page.
        Activity login = tap(page, "ログイン");
        assertTrue(login.getIntent().toUri(0), login.getIntent().toUri(0).contains("/pages/login/pointcard.html"));
    }

    @Test
    public void failedPageLoadsShowTheErrorScreen() throws Exception {
        // Unreachable server: the network error with a reload that loads the page once the server answers.
        Activity main = AppHost.start(20000, null);
        StubServer.stop();
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/atom/home");
        Activity page = AppHost.settleUntil(a -> AppHost.composeTexts(a).contains("通信エラー"), 20000);
        assertTrue(AppHost.composeTexts(page).toString(), AppHost.composeTexts(page).contains("通信エラー"));
        StubServer.start(AppHost.API_PORT);
        assertTrue(AppHost.tapText(page, "再読み込み"));
        AppHost.settleUntil(a -> AppHost.composeTexts(page).contains("ようこそ"), 20000);
        assertTrue(AppHost.composeTexts(page).toString(), AppHost.composeTexts(page).contains("ようこそ"));

        // A page the server does not have: the server error, with no reload but a way back.
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/atom/missing");
        Activity missing = AppHost.settleUntil(a -> AppHost.composeTexts(a).contains("サーバーエラー"), 20000);
        assertTrue(AppHost.composeTexts(missing).toString(), AppHost.composeTexts(missing).contains("前の画面に戻る"));
        assertFalse(AppHost.composeTexts(missing).contains("再読み込み"));
    }

    /** The page's horizontally scrollable nodes (carousel, horizontal scroll blocks), in page order. */
    private static List<SemanticsNode> horizontalScrollers(Activity page) {
        List<SemanticsNode> found = new ArrayList<>();
        for (SemanticsNode node : ComposeScreen.nodes(page)) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange())) {
                found.add(node);
            }
        }
        return found;
    }

    private static float position(SemanticsNode node) {
        return node.getConfig().get(SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange()).getValue().invoke();
    }

    private static List<String> texts(SemanticsNode node) {
        List<String> texts = new ArrayList<>(ComposeScreen.texts(node));
        for (SemanticsNode child : node.getChildren()) {
            texts.addAll(texts(child));
        }
        return texts;
    }

    /** The Media3 player shown on the page whose item is the video, or null. */
    private static Player playing(Activity page, String video) {
        List<View> views = new ArrayList<>();
        collect(page.getWindow().getDecorView(), views);
        for (View view : views) {
            Player player = ((PlayerView) view).getPlayer();
            if (player != null && player.getCurrentMediaItem() != null
                    && video.equals(String.valueOf(player.getCurrentMediaItem().localConfiguration.uri))) {
                return player;
            }
        }
        return null;
    }

    private static void collect(View view, List<View> found) {
        if (view instanceof PlayerView) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
