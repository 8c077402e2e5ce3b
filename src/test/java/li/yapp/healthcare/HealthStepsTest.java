package li.yapp.healthcare;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;

    @Test
    public void healthScreenShowsStepsGoalHistoryAndIncentive() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/healthcare/h1");
        Activity screen = AppHost.settleUntil(a -> ComposeScreen.texts(a).contains("4,000"), 20000);
        List<String> texts = ComposeScreen.texts(screen);
        // Without Health Connect today's steps are half the server's goal; the week's history and the incentive show.
        assertTrue(texts.toString(), texts.containsAll(List.of("4,000", "8,000歩/日", "Walk 8,000 steps for a stamp", "週", "月", "日")));
        // The incentive's button waits for the goal.
        assertFalse(texts.contains("Get stamp"));

        // A tap on the steps switches the static data to a reached goal: the button shows and opens its link.
        assertTrue(ComposeScreen.click(screen, "4,000"));
        AppHost.settleUntil(a -> ComposeScreen.texts(screen).contains("Get stamp"), 10000);
        assertTrue(ComposeScreen.texts(screen).toString(), ComposeScreen.texts(screen).contains("99,999"));
        assertTrue(ComposeScreen.click(screen, "Get stamp"));
        AppHost.settle(500);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("STAMP-8000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void missingLayoutShowsTheErrorWithReload() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/healthcare/none");
        Activity screen = AppHost.settleUntil(a -> ComposeScreen.texts(a).contains("再読み込み"), 20000);
        assertTrue(ComposeScreen.texts(screen).toString(), ComposeScreen.texts(screen).contains("エラー"));
        long asked = StubServer.requests().stream().filter(r -> r.path.equals("/api/tab/healthcare/none")).count();
        assertTrue(ComposeScreen.click(screen, "再読み込み"));
        AppHost.settleUntil(a -> StubServer.requests().stream().filter(r -> r.path.equals("/api/tab/healthcare/none")).count() > asked, 10000);
        assertEquals(asked + 1, StubServer.requests().stream().filter(r -> r.path.equals("/api/tab/healthcare/none")).count());
    }
}
