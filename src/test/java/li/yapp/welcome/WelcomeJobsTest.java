package li.yapp.welcome;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Path;
import java.util.Arrays;

import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.start.AppHost;
import li.yapp.start.StubData;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The welcome pages of a first start. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeJobsTest {

    @Test
    public void welcomePages_areShownOnce_andNotAtTheNextStart() throws Exception {
        // First start: the host reads both welcome pages and taps through them to the main screen.
        Activity main = AppHost.start(20000, null);
        assertEquals(YLMainActivity.class, main.getClass());

        // The user opens the app again: the main screen comes without the welcome pages.
        Activity next = AppHost.launchAndSettle(20000);
        assertTrue(next.getClass().getName(), next instanceof YLMainActivity);
        // This is a different instance from the first, so the check covers a second launch, not
        // the first screen still showing.
        assertTrue(next != main);
    }

    /** The server's data with the first welcome page replaced by a carousel page that asks for the push permission. */
    static Path carouselData() throws Exception {
        // This is a plain text replace. If tabbar.json lacks that path, the data stays as it was
        // and the carousel test's first check fails.
        return StubData.with("api/tabbar.json", s -> s.replace("/pages/welcome/1.html", "/p11/pages/carousel/1.html"));
    }

    static String shownUrl(Activity a) {
        WebView web = a == null ? null : AppHost.webView(a);
        return web == null ? "" : String.valueOf(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void carouselPage_asksForItsPermission_beforeGoingOn() throws Exception {
        // The server starts with the changed data before the launch, so the first start reads the
        // carousel page.
        StubServer.start(AppHost.API_PORT, carouselData());
        Activity welcome = AppHost.launchAndSettle(20000);
        assertTrue(shownUrl(welcome), shownUrl(welcome).endsWith("/p11/pages/carousel/1.html"));

        // Next: the system's permission dialog comes first, and the page stays.
        AppHost.tapLink(AppHost.webView(welcome), "native://next");
        AppHost.settle(500);
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        assertNotNull(asked);
        assertTrue(Arrays.toString(asked.requestedPermissions),
                Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));
        // The same page is still shown: the permission request came before any move to the next
        // page.
        assertTrue(shownUrl(welcome).endsWith("/p11/pages/carousel/1.html"));

        // The user allows: the welcome goes on (to its next page or, past the last, the main screen).
        shadowOf(welcome.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric does not answer permission requests, so the result is passed in by hand. It
        // comes after the grant, so a later check of the permission agrees with it.
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Either outcome passes, since which one follows depends on how many welcome pages the
        // data holds.
        Activity next = AppHost.settleUntil(a -> a instanceof YLMainActivity || shownUrl(a).endsWith("/pages/welcome/2.html"), 10000);
        assertTrue(next + " " + shownUrl(next), next instanceof YLMainActivity || shownUrl(next).endsWith("/pages/welcome/2.html"));
    }
}
