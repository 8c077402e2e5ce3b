package li.yapp.atom;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import li.yapp.sdk.config.YLRouter;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** The home page of atom blocks, opened from a link as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class AtomPageTest {

    static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;

    @Test
    public void atomPageShowsItsBlocksAndItems() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/atom/home");
        Activity screen = AppHost.settleUntil(a -> ComposeScreen.texts(a).contains("ようこそ"), 20000);
        List<String> texts = ComposeScreen.texts(screen);
        System.out.println("== " + screen.getClass().getName() + " " + texts);
        System.out.println("== requests " + StubServer.requests());
        assertTrue(texts.toString(), texts.contains("ようこそ"));
    }
}
