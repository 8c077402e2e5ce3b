/*
 * Robolectric tests that start the app with AppHost.start, route it through YLRouter's fake entry
 * to a healthcare link on the stub server, and wait with settleUntil until a known Compose text
 * appears before asserting. They read the screen through its semantics tree. The private helpers
 * find the week graph's bars as clickable nodes with no text anywhere below them, and tap a node
 * by running its OnClick action directly. The last test checks that the error screen's reload asks
 * the server for the same path once more.
 */
package li.yapp.healthcare;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import li.yapp.atom.ComposeScreen;
import li.yapp.sdk.config.YLRouter;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Health steps: HealthConnectFragment as the app shows it without the Health Connect module (its static step data). */
@RunWith(RobolectricTestRunner.class)
public class HealthStepsTest {

    /**
     * Loopback address of the stub server on AppHost.API_PORT; each link the tests route to is
     * built on it.
     */
    static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;

    @Test
    public void healthScreenShowsStepsGoalHistoryAndIncentive() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/healthcare/h1");
        // The screen renders only after the server's answer, so every assertion waits for "4,000"
        // first, up to 20 seconds.
        Activity screen = AppHost.settleUntil(a -> AppHost.composeTexts(a).contains("4,000"), 20000);
        List<String> texts = AppHost.composeTexts(screen);
        // Without Health Connect today's steps are half the server's goal; the week's history and the incentive show.
        assertTrue(texts.toString(), texts.containsAll(List.of("4,000", "8,000歩/日", "Walk 8,000 steps for a stamp", "週", "月", "日")));
        // The incentive's button waits for the goal.
        assertFalse(texts.contains("Get stamp"));

        // A tap on the steps switches the static data to a reached goal: the button shows and opens its link.
        assertTrue(AppHost.tapText(screen, "4,000"));
        // The wait needs both texts, so it does not end while only one of them has shown.
        AppHost.settleUntil(a -> AppHost.composeTexts(screen).containsAll(List.of("Get stamp", "99,999")), 10000);
        assertTrue(AppHost.composeTexts(screen).toString(), AppHost.composeTexts(screen).contains("99,999"));
        assertTrue(AppHost.tapText(screen, "Get stamp"));
        AppHost.settle(500);
        // The button's link puts the stamp code on the clipboard, and the test reads the first
        // item of the primary clip.
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("STAMP-8000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void tappedBarShowsItsStepsAndDateInThePopup() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/healthcare/h1");
        Activity screen = AppHost.settleUntil(a -> AppHost.composeTexts(a).contains("4,000"), 20000);
        // The week's bars: the graph's seven clickable nodes that draw no text, oldest first; yesterday has no steps.
        List<SemanticsNode> bars = bars(screen);
        assertEquals(7, bars.size());
        // Yesterday's date in the popup's yyyy/MM/dd form. It must be absent before the tap so
        // that its later appearance proves the popup opened.
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        assertFalse(AppHost.composeTexts(screen).contains(yesterday));
        // Today's 4,000 steps fill at least half of its bar's height (the scale tops at 4,000 or 8,000).
        LayoutNode today = (LayoutNode) bars.get(6).getLayoutInfo();
        // The bar's first child is taken as its filled part. With a 100 px bar, a 50 px fill
        // passes (100 >= 99) and a 49 px fill fails (98); the minus one allows for rounding.
        assertTrue(today.getChildren$ui_release().get(0).getHeight() * 2 >= today.getHeight() - 1);

        tap(bars.get(5));
        AppHost.settleUntil(a -> AppHost.composeTexts(screen).contains(yesterday), 10000);
        List<String> texts = AppHost.composeTexts(screen);
        // In tree order the popup's step count is the text just before the date, so index minus
        // one reads it.
        assertEquals(texts.toString(), "0", texts.get(texts.indexOf(yesterday) - 1));
        // A second tap on the same bar closes the popup.
        tap(bars(screen).get(5));
        AppHost.settleUntil(a -> !AppHost.composeTexts(screen).contains(yesterday), 10000);
        assertFalse(AppHost.composeTexts(screen).contains(yesterday));
    }

    /**
     * Keeps every node that has an OnClick action and no text in its subtree, in the order
     * ComposeScreen.nodes returns them. The tests treat that order as oldest day first.
     */
    private static List<SemanticsNode> bars(Activity screen) {
        List<SemanticsNode> bars = new ArrayList<>();
        for (SemanticsNode node : ComposeScreen.nodes(screen)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && textsUnder(node).isEmpty()) {
                bars.add(node);
            }
        }
        return bars;
    }

    /**
     * Collects the node's own texts, then every descendant's texts, depth first; an empty result
     * is what marks a bar.
     */
    private static List<String> textsUnder(SemanticsNode node) {
        List<String> texts = new ArrayList<>(ComposeScreen.texts(node));
        for (SemanticsNode child : node.getChildren()) {
            texts.addAll(textsUnder(child));
        }
        return texts;
    }

    /**
     * Runs the click lambda without touch dispatch or hit testing and requires it to report the
     * click as handled.
     */
    private static void tap(SemanticsNode node) {
        AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        assertTrue(click.getAction().invoke());
    }

    @Test
    public void missingLayoutShowsTheErrorWithReload() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/healthcare/none");
        Activity screen = AppHost.settleUntil(a -> AppHost.composeTexts(a).contains("再読み込み"), 20000);
        assertTrue(AppHost.composeTexts(screen).toString(), AppHost.composeTexts(screen).contains("エラー"));
        // Counts the requests made before the tap, so the wait can end on a new one and the check
        // can require exactly one more.
        long asked = StubServer.requests().stream().filter(r -> r.path.equals("/api/tab/healthcare/none")).count();
        assertTrue(AppHost.tapText(screen, "再読み込み"));
        AppHost.settleUntil(a -> StubServer.requests().stream().filter(r -> r.path.equals("/api/tab/healthcare/none")).count() > asked, 10000);
        assertEquals(asked + 1, StubServer.requests().stream().filter(r -> r.path.equals("/api/tab/healthcare/none")).count());
    }
}
