package li.yapp.shop;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import li.yapp.start.AppHost;
import li.yapp.start.StubData;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shops: the list tab, a shop's detail and the GPS check-in from it. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @org.junit.Before
    public void newProcess() throws Exception {
    }

    private LocationManager locationManager() {
        return app.getSystemService(LocationManager.class);
    }

    /** Opens the Shops tab and the detail of the Shibuya store; returns the main screen. */
    private Activity openShibuyaDetail() throws Exception {
        Activity main = openShops(null);
        assertTrue(AppHost.tapText(main, "Shibuya store"));
        AppHost.settleUntil(a -> shows(a, "Check in here"), 10000);
        return main;
    }

    /** Opens the Shops tab, its list served from the given data (null: the stand-in's own); returns the main screen. */
    private Activity openShops(java.nio.file.Path data) throws Exception {
        Activity main = AppHost.start(20000, null);
        // After AppHost.start, which starts the server with its own data, this switches the server
        // to the given folder for the tab's requests.
        if (data != null) StubServer.start(AppHost.API_PORT, data);
        // At start the app asks for push notifications (and, for its geofences, the location): the user allows
        // the notifications and answers the location as it was set before.
        boolean locationAllowed = app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // The filter sees only each request's first permission; every permission of a request gets
        // that same answer.
        Ui.answerPermissionRequests(main, p -> p.equals(Manifest.permission.POST_NOTIFICATIONS) || locationAllowed);
        assertTrue(AppHost.tapText(main, "Shops"));
        AppHost.settleUntil(a -> shows(a, "Shibuya store"), 10000);
        assertTrue("the list asked the server", StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/tab/shop/1")));
        return main;
    }

    @Test
    public void shopListDetailAndGpsCheckin() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The check-in is expected to listen for GPS fixes; the wait below needs its listener to
        // be registered.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity main = openShibuyaDetail();
        assertTrue(AppHost.windowTexts(main).toString(), shows(main, "10:00 - 20:00"));

        assertTrue(AppHost.tapText(main, "Check in here"));
        // The fix is simulated only once a listener exists, as simulateLocation reaches only the
        // listeners registered at that moment.
        AppHost.settleUntil(a -> !shadowOf(locationManager()).getLocationUpdateListeners().isEmpty(), 5000);
        assertTrue("searching dialog", shows(main, "店舗を検索しています"));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.6581);
        here.setLongitude(139.7017);
        here.setAccuracy(20f);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(here);
        AppHost.settleUntil(a -> shows(a, "チェックインしました"), 10000);

        // The server's check-in state for s1 is "1": exactly one check-in was recorded.
        assertEquals("1", StubServer.state("checkin/s1"));
        String body = StubServer.posted("/api/shop/s1/checkin").get(0).body;
        // The posted body carries the simulated coordinates exactly as they were set.
        assertTrue(body, body.contains("lat=35.6581") && body.contains("lng=139.7017"));
        assertTrue(AppHost.windowTexts(main).toString(), shows(main, "Shibuya store"));
    }

    @Test
    public void refusedLocationPermissionShowsThePromptToTheSettings() throws Exception {
        // Denied before the start, so the answers given at start, which allow location only when
        // it was granted, leave it denied.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = openShibuyaDetail();

        assertTrue(AppHost.tapText(main, "Check in here"));
        // Waits for a request naming fine location; the last request may still be one made at
        // start.
        AppHost.settleUntil(a -> shadowOf(main).getLastRequestedPermission() != null && java.util.Arrays.asList(
                shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION), 5000);
        // The user refuses in the system's dialog.
        String[] asked = Ui.answerPermissionRequest(main, false);
        assertNotNull("the app asked for the location permission", asked);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        AppHost.settleUntil(a -> shows(a, "チェックインするには位置情報をオンにしてください"), 5000);
        assertTrue(AppHost.windowTexts(main).toString(), shows(main, "チェックインするには位置情報をオンにしてください"));
        // No location listener and no check-in state: nothing was attempted after the refusal.
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        assertNull(StubServer.state("checkin/s1"));
        assertTrue(shows(main, "設定"));
    }

    @Test
    public void shopWithoutAMapLinkIsListedWithTheOthers() throws Exception {
        // The Ginza store has no geo: link; the Shibuya store, first, has one.
        Activity main = openShops(StubData.with("api/tab/shop/1.json", s -> s.replaceFirst(",\\s*\\{[^{}]*geo:35.6717[^{}]*}", "")));
        AppHost.settleUntil(a -> shows(a, "Ginza store"), 10000);
        assertTrue(AppHost.windowTexts(main).toString(), shows(main, "Shibuya store") && shows(main, "Ginza store"));
    }

    /** Whether a text of the screen (its window or a dialog over it) holds the given text. */
    private static boolean shows(Activity activity, String text) {
        // Substring match: a shown text containing the given one counts.
        return AppHost.windowTexts(activity).stream().anyMatch(t -> t.contains(text));
    }
}
