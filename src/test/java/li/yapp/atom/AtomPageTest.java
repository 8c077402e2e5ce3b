package li.yapp.atom;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import li.yapp.sdk.config.YLRouter;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page of atom blocks, opened from a link as the app opens it (YLRouter's "atom" screen). */
@RunWith(RobolectricTestRunner.class)
public class AtomPageTest {

    /**
     * Fixed to API_PORT; failedPageLoadsShowTheErrorScreen restarts the stub server on this same
     * port.
     */
    static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;

    /**
     * Starts the app, routes a fake entry for path, and waits until every waitFor text is shown.
     */
    private static Activity openPage(String path, String... waitFor) throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + path);
        return AppHost.settleUntil(a -> AppHost.composeTexts(a).containsAll(List.of(waitFor)), 20000);
    }

    /** Taps the text on the atom screen; returns the screen that the tap opened. */
    private static Activity tap(Activity screen, String text) throws Exception {
        assertTrue(text + " in " + AppHost.composeTexts(screen), AppHost.tapText(screen, text));
        // Any activity other than the tapped one is taken to be the screen that the tap opened.
        return AppHost.settleUntil(a -> a != screen, 10000);
    }

    @Test
    public void atomPageDrawsItsBlocksAndItemsAndOpensTheirLinks() throws Exception {
        // The title block and the items of the data-source blocks, with their texts.
        Activity page = openPage("/api/tab/atom/home", "ようこそ");
        // The data-source items come from a post to /api/atom/data and can arrive after the title,
        // so they are awaited separately.
        AppHost.settleUntil(a -> shown(page).contains("お知らせ 1"), 20000);
        assertTrue(shown(page).toString(), shown(page).containsAll(Set.of("ようこそ", "お知らせ 1")));
        assertTrue(StubServer.posted("/api/atom/data").size() > 0);

        // A tap on an item opens the item's link through YLRouter.
        String item1 = AppHost.composeTexts(page).stream().filter(t -> t.strip().equals("お知らせ 1")).findFirst().get();
        // The stored text still has its padding, so the tap uses exactly the drawn string that
        // matched.
        Activity item = tap(page, item1);
        // The router passes the item's link on in BUNDLE_REQUEST_URL.
        assertEquals(BASE + "/api/tab/custom/item1", item.getIntent().getStringExtra(YLRouter.BUNDLE_REQUEST_URL));
    }

    @Test
    public void aSwipeUpBringsTheLowerBlocksOfThePageIntoView() throws Exception {
        // The card C scroll block (dates in its items) starts below the screen's bottom edge.
        Activity page = openPage("/api/tab/atom/home", "すべて見る");
        // Checked first to prove that the swipes are what bring the text into view.
        assertFalse(shown(page).toString(), shown(page).contains("2026/12/01"));
        swipeUpUntilShown(page, "2026/12/01", 5);
        assertTrue(shown(page).toString(), shown(page).containsAll(Set.of("2026/12/01", "サブタイトル 1")));
        // The last group's button, below the grids (each spanning its rows), the list and the video.
        swipeUpUntilShown(page, "お問い合わせ", 24);
        assertTrue(shown(page).toString(), onScreen(page, "お問い合わせ"));
        // The groups above it (grids, list) end above it: a grid block spans its items' rows.
        float top = placedTexts(page).stream().filter(n -> ComposeScreen.texts(n).contains("お問い合わせ")).findFirst().get().getBoundsInWindow().getTop();
        // Every placed text ends at or above the button's top, except nodes in the button's own
        // row, which share that top.
        assertTrue(placedTexts(page).stream().allMatch(n -> n.getBoundsInWindow().getBottom() <= top || n.getBoundsInWindow().getTop() == top));
    }

    /** The text nodes laid out in the window in the last pass (the lazy layout keeps measured, unplaced ones with old bounds). */
    private static List<SemanticsNode> placedTexts(Activity page) {
        List<SemanticsNode> found = new ArrayList<>();
        for (SemanticsNode n : ComposeScreen.nodes(page)) {
            // A zero height excludes empty nodes; the parent walk below then drops any node with
            // an unplaced ancestor.
            boolean placed = !ComposeScreen.texts(n).isEmpty() && n.getBoundsInWindow().getHeight() > 0;
            for (androidx.compose.ui.layout.LayoutInfo l = n.getLayoutInfo(); placed && l != null; l = l.getParentInfo()) {
                placed = l.isPlaced();
            }
            if (placed) {
                found.add(n);
            }
        }
        return found;
    }

    private static void swipeUpUntilShown(Activity page, String text, int maxSwipes) throws Exception {
        View window = page.getWindow().getDecorView();
        // Stops as soon as the text is on screen; maxSwipes bounds the loop if the text never
        // appears.
        for (int i = 0; i < maxSwipes && !onScreen(page, text); i++) {
            float x = window.getWidth() / 2f;
            // From 70% down to 30% of the height, which is an upward swipe; for example, a
            // 2000-pixel window swipes from 1400 to 600.
            ComposeScreen.swipe(page, x, window.getHeight() * 0.7f, x, window.getHeight() * 0.3f);
            AppHost.settleUntil(a -> onScreen(page, text), 2000);
        }
    }

    /** Whether a node drawing the text lies (partly) inside the window: the semantics tree also holds placed nodes outside it. */
    private static boolean onScreen(Activity page, String text) {
        return ComposeScreen.nodes(page).stream().anyMatch(n -> ComposeScreen.texts(n).stream().anyMatch(t -> t.strip().equals(text))
                && n.getBoundsInWindow().getHeight() > 0);
    }

    @Test
    public void carouselPagesByItself() throws Exception {
        Activity page = openPage("/api/tab/atom/home", "タイトル 1");
        AppHost.settleUntil(a -> !horizontalScrollers(a).isEmpty(), 10000);
        // The carousel (the first horizontal scroller) turns to its next page after its auto-scroll interval.
        float start = position(horizontalScrollers(page).get(0));
        AppHost.settleUntil(a -> position(horizontalScrollers(a).get(0)) != start, 10000);
        // A delta of 0.5 absorbs float noise, so the position must move by more than that.
        assertNotEquals(start, position(horizontalScrollers(page).get(0)), 0.5f);
    }

    @Test
    public void horizontalScrollBlockFollowsASwipe() throws Exception {
        Activity page = openPage("/api/tab/atom/scroll", "タイトル 1");
        AppHost.settleUntil(a -> !horizontalScrollers(a).isEmpty(), 10000);
        SemanticsNode row = horizontalScrollers(page).get(0);
        float start = position(row);
        androidx.compose.ui.geometry.Rect bounds = row.getBoundsInWindow();
        float y = (bounds.getTop() + bounds.getBottom()) / 2;
        // Right to left, 10 pixels inside each edge, so the swipe starts on the row and scrolls it
        // forward.
        ComposeScreen.swipe(page, bounds.getRight() - 10, y, bounds.getLeft() + 10, y);
        AppHost.settleUntil(a -> position(horizontalScrollers(a).get(0)) > start, 5000);
        assertTrue(position(horizontalScrollers(page).get(0)) > start);
    }

    @Test
    public void pointCardsShowTheirCodeAndPointsAndTheLoginButtonOpensItsLink() throws Exception {
        // Each card asks for its own rows (block_id of its data source): the barcode and QR cards show their code
        // and points; the member card with no member code asks to log in.
        Activity page = openPage("/api/tab/atom/card", "ログイン");
        // Waits for each card's own data before asserting.
        AppHost.settleUntil(a -> shown(page).containsAll(Set.of("4901234567894", "1200", "350")), 10000);
        assertTrue(shown(page).toString(), shown(page).containsAll(Set.of("4901234567894", "1200", "会員カード", "350", "スタンプカード")));
        assertTrue(shown(page).toString(), shown(page).contains("ログインすると会員証が表示されます"));
        // Without a member code this text must not appear.
        assertFalse(shown(page).contains("メンバーズカード"));

        // The login button opens its link: an HTML page, which the router sends to the browser (read here before
        // the host's settle loop, which drops intents for other apps).
        assertTrue(AppHost.tapText(page, "ログイン"));
        // Started activities are read before any settle, because the host's settle loop drops
        // intents for other apps.
        ShadowApplication app = shadowOf(page.getApplication());
        // At most 100 idles of 50 ms, about 5 seconds, until an activity start is recorded.
        for (int i = 0; i < 100 && app.peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Intent browser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(BASE + "/pages/login/pointcard.html", browser.getDataString());
    }

    @Test
    public void videoBlockPlaysItsVideoOnceOnScreen() throws Exception {
        Activity page = openPage("/api/tab/atom/scroll", "タイトル 1");
        AppHost.settleUntil(a -> playing(a) != null, 20000);
        Player player = playing(page);
        assertTrue(player != null);
        assertEquals(BASE + "/video/block.mp4", player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void failedPageLoadsShowTheErrorScreen() throws Exception {
        // Unreachable server: the network error with a reload that loads the page once the server answers.
        Activity main = AppHost.start(20000, null);
        // Stopped after the app has started, so only the page request fails.
        StubServer.stop();
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/atom/home");
        Activity page = AppHost.settleUntil(a -> AppHost.composeTexts(a).contains("通信エラー"), 20000);
        assertTrue(AppHost.composeTexts(page).toString(), AppHost.composeTexts(page).contains("通信エラー"));
        // Restarted on the same port, because BASE is fixed to it.
        StubServer.start(AppHost.API_PORT);
        assertTrue(AppHost.tapText(page, "再読み込み"));
        AppHost.settleUntil(a -> AppHost.composeTexts(page).contains("ようこそ"), 20000);
        assertTrue(AppHost.composeTexts(page).toString(), AppHost.composeTexts(page).contains("ようこそ"));

        // A page the server does not have: the server error, with no reload but a way back.
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/atom/missing");
        Activity missing = AppHost.settleUntil(a -> AppHost.composeTexts(a).contains("サーバーエラー"), 20000);
        assertTrue(AppHost.composeTexts(missing).toString(), AppHost.composeTexts(missing).contains("前の画面に戻る"));
        // A server error offers a way back but no reload.
        assertFalse(AppHost.composeTexts(missing).contains("再読み込み"));
    }

    /** The page's texts without the line ends and spaces that the atom texts are padded with. */
    private static Set<String> shown(Activity page) {
        Set<String> texts = new java.util.HashSet<>();
        for (String text : AppHost.composeTexts(page)) {
            texts.add(text.strip());
        }
        return texts;
    }

    /** The page's horizontally scrollable nodes (carousel, horizontal scroll blocks), in page order. */
    private static List<SemanticsNode> horizontalScrollers(Activity page) {
        List<SemanticsNode> found = new ArrayList<>();
        for (SemanticsNode node : ComposeScreen.nodes(page)) {
            // Only nodes with a horizontal scroll range count; vertical lists are left out.
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange())) {
                found.add(node);
            }
        }
        return found;
    }

    /** The player of the shown video block once it plays (its media item set and asked to play), or null. */
    private static Player playing(Activity page) {
        PlayerView view = find(page.getWindow().getDecorView(), PlayerView.class);
        Player player = view == null ? null : view.getPlayer();
        // Requires playWhenReady, so a player that is prepared but not asked to play counts as not
        // playing.
        return player != null && player.getCurrentMediaItem() != null && player.getPlayWhenReady() ? player : null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first match in child order, or null when there is
        // none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static float position(SemanticsNode node) {
        // The current horizontal scroll value, which grows as the row moves forward.
        return node.getConfig().get(SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange()).getValue().invoke();
    }

}
