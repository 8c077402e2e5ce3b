package li.yapp.healthcare;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import li.yapp.sdk.config.YLRouter;
import li.yapp.atom.ComposeScreen;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** Health steps: the steps screen as the app shows it without Health Connect. */
@RunWith(RobolectricTestRunner.class)
public class HealthStepsTest {

    static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;

    @Test
    public void healthScreenShowsStepsGoalAndIncentive() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/healthcare/h1");
        Activity screen = AppHost.settleUntil(a -> ComposeScreen.texts(a).contains("Walk 8,000 steps for a stamp"), 20000);
        List<String> texts = ComposeScreen.texts(screen);
        System.out.println("== " + screen.getClass().getName() + " " + texts);
        assertTrue(texts.toString(), texts.contains("Walk 8,000 steps for a stamp"));
    }
}
