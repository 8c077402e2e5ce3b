/*
 * Robolectric tests that feed pushes and geofence events straight into the app's messaging service
 * and geofence receiver, then check two outputs: the system notification list, read through
 * ShadowNotificationManager, and the texts of the in-app history and dialog fragments. The screen
 * helpers walk the support fragment tree of the main activity. AppHost starts the app and advances
 * the looper, and the settle and settleUntil calls after each event are what let the posted work
 * run before the assertions. The expected titles and messages come from StubServer's data.
 */
package li.yapp.notification;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.location.Geofence;
import com.google.firebase.messaging.RemoteMessage;

import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver;
import li.yapp.sdk.core.service.YLFirebaseMessagingService;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment;
import li.yapp.shop.Ui;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications, their history screen, and geofence pushes. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /**
     * Application context, used for system services, permission grants and PendingIntent lookups.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @org.junit.Before
    public void newProcess() throws Exception {
    }

    /**
     * Looked up on each call, so callers always read the current notification list.
     */
    private ShadowNotificationManager notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    /**
     * A null id or message leaves that data key out, which lets the tests send pushes that lack
     * either field.
     */
    private static RemoteMessage push(String id, String message) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("stub@fcm.googleapis.com");
        if (id != null) builder.addData("id", id);
        if (message != null) builder.addData("message", message);
        return builder.build();
    }

    /**
     * Null when the notification has no EXTRA_TEXT.
     */
    private static String text(Notification n) {
        CharSequence text = n.extras.getCharSequence(Notification.EXTRA_TEXT);
        return text == null ? null : text.toString();
    }

    /**
     * Depth first in getFragments order: a fragment is matched before its children, and only added
     * fragments are descended into.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The texts of the history screen (the notification tab's list), or an empty list. */
    private static List<String> historyTexts(Activity main) {
        // Casts without checking, so a non-FragmentActivity fails here with ClassCastException.
        YLNotificationFragment history = find(((FragmentActivity) main).getSupportFragmentManager(), YLNotificationFragment.class);
        List<String> texts = new ArrayList<>();
        // A missing fragment or view yields an empty list, so polling before the tab has built its
        // view simply returns false in settleUntil rather than throwing.
        if (history != null && history.getView() != null) {
            // Both classic view texts and compose texts are gathered, so a match in either one
            // counts.
            texts.addAll(AppHost.visibleTexts(history.getView()));
            texts.addAll(AppHost.composeTexts(history.getView()));
        }
        return texts;
    }

    @Test
    public void pushWhileAwayBuildsTheSystemNotificationAndTheHistoryListsIt() throws Exception {
        // The app is not launched until later, so the server is started before the service handles
        // the push.
        AppHost.startServer();
        // The push arrives while the app is not on the screen.
        YLFirebaseMessagingService service = Robolectric.setupService(YLFirebaseMessagingService.class);
        service.onMessageReceived(push("n1", "All items 10% off this week."));
        // Gives the service's posted work time to build the notification.
        AppHost.settle(300);

        List<Notification> shown = notifications().getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("All items 10% off this week.", text(n));
        assertEquals(app.getString(li.yapp.sdk.R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The tap opens the splash activity, carrying the push's id under LAUNCHED_FCM_ID.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(YLSplashActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(open.getParcelableExtra("LAUNCHED_FCM_ID"));

        Activity main = AppHost.start(20000, null);
        Ui.answerPermissionRequests(main, p -> true);
        assertTrue(AppHost.tapText(main, "News"));
        // The history title "Opening sale" is server data, not the push text, so this waits on the
        // history fetch that the next assertions check.
        AppHost.settleUntil(a -> historyTexts(main).contains("Opening sale"), 10000);

        assertTrue(historyTexts(main).toString(), historyTexts(main).contains("Opening sale"));
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/notification")));
    }

    @Test
    public void geofenceTransitionNotifiesAndTheHistoryKeepsIt() throws Exception {
        // Background location is granted before start, so the app can register its geofences.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Activity main = AppHost.start(20000, null);
        Ui.answerPermissionRequests(main, p -> true);
        Intent receiverIntent = new Intent(app, YLGeoFenceBroadcastReceiver.class);
        // The app registers the feed's geofences with Play services, handing it the receiver's PendingIntent.
        AppHost.settleUntil(a -> PendingIntent.getBroadcast(app, 0, receiverIntent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE) != null, 10000);
        PendingIntent registered = PendingIntent.getBroadcast(app, 0, receiverIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        assertNotNull("geofences registered", registered);
        // The saved intent's "entries" extra carries the registered fences, and it must include
        // the id g1.
        assertTrue(shadowOf(registered).getSavedIntent().getStringExtra("entries").contains("\"g1\""));
        assertTrue(AppHost.tapText(main, "News"));
        AppHost.settleUntil(a -> historyTexts(main).contains("Opening sale"), 10000);
        // Before the transition, the geofence message must not be in the history.
        assertTrue(!historyTexts(main).contains("Near the Shibuya store"));

        // The user leaves the app, then walks into the fence: Play services sends the transition.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Geofence is Parcelable, so writing it to a Parcel and marshalling gives the byte form
        // that the geofence_list extra holds. The parcel is recycled once its bytes are copied.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) new Geofence.Builder().setRequestId("g1").setCircularRegion(35.658, 139.7016, 200f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build())
                .writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        parcel.recycle();
        // These extras mimic the event that Play services delivers, so the receiver parses an
        // ENTER transition for g1.
        Intent event = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        // send fills the event's extras into the registered intent before delivering it to the
        // receiver.
        registered.send(app, 0, event);
        AppHost.settleUntil(a -> !notifications().getAllNotifications().isEmpty(), 10000);

        List<Notification> shown = notifications().getAllNotifications();
        // Exactly one notification, with the geofence's own message as its text.
        assertEquals(1, shown.size());
        assertEquals("Drop in for a free coffee today.", text(shown.get(0)));

        // Back in the app, the history lists the geofence message from the notification log.
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(String.class, "test"));
        AppHost.settle(500);
        assertTrue(AppHost.tapText(main, "News"));
        AppHost.settleUntil(a -> historyTexts(main).contains("Near the Shibuya store"), 10000);
        assertTrue(historyTexts(main).toString(), historyTexts(main).contains("Near the Shibuya store"));
    }

    /** The notification dialogs shown over the main screen. */
    private static List<YLNotificationDialogFragment> dialogs(Activity main) {
        List<YLNotificationDialogFragment> dialogs = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof YLNotificationDialogFragment && f.isAdded()) {
                dialogs.add((YLNotificationDialogFragment) f);
            }
        }
        return dialogs;
    }

    private static List<String> dialogTitles(Activity main) {
        List<String> titles = new ArrayList<>();
        for (YLNotificationDialogFragment f : dialogs(main)) {
            // Titles are read from each dialog's view model, not from its views.
            titles.add(f.getViewModel().getNotificationItem().getTitle());
        }
        return titles;
    }

    @Test
    public void pushesThatShowNothingAndPushesInTheForeground() throws Exception {
        Activity main = AppHost.start(20000, null);
        // At start the newest unread push of the history shows in the app's dialog (and counts as read).
        AppHost.settleUntil(a -> dialogTitles(main).contains("Opening sale"), 5000);
        assertEquals(List.of("Opening sale"), dialogTitles(main));
        // A snapshot of the dialogs; the later equality check compares the two lists element by
        // element, so any added or replaced dialog fails it.
        List<YLNotificationDialogFragment> shownAtStart = dialogs(main);
        YLFirebaseMessagingService service = Robolectric.setupService(YLFirebaseMessagingService.class);
        // A silent push, and pushes without id or text, show nothing.
        RemoteMessage silent = new RemoteMessage.Builder("stub@fcm.googleapis.com")
                .addData("id", "n2").addData("message", "x").addData("content-available", "1").build();
        // The content-available flag marks this push as silent, even though it has an id and a
        // message.
        service.onMessageReceived(silent);
        service.onMessageReceived(push(null, "No id"));
        service.onMessageReceived(push("n2", null));
        // A push the user has read already shows nothing either.
        service.onMessageReceived(push("n1", "All items 10% off this week."));
        AppHost.settle(1000);
        // After a second of settling, none of the five pushes above may have added or removed a
        // dialog.
        assertEquals(shownAtStart, dialogs(main));

        // In the foreground an unread push shows in the app's own dialog, not in the system's list.
        service.onMessageReceived(push("n2", "The spring fair starts on Saturday."));
        AppHost.settleUntil(a -> dialogTitles(main).contains("Spring fair"), 5000);
        assertTrue(dialogTitles(main).toString(), dialogTitles(main).contains("Spring fair"));
        // A foreground push must not reach the system list at all.
        assertTrue(notifications().getAllNotifications().isEmpty());
    }
}
