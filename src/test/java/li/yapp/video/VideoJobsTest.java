/*
 * Drives the app's video screens end to end under Robolectric. Each test starts the app through
 * AppHost, routes a link with YLRouter's fake entry, waits with AppHost.settleUntil for the
 * expected screen or text, then checks Intent extras, views or toasts. The links are answered by
 * the stub server at BASE on loopback. viewWithText finds a list row's text so that its parent can
 * be clicked the way a user tap would. nextStarted polls for started Intents, including those to
 * apps outside this one, which settleUntil cannot see as Activities.
 */
package li.yapp.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity;
import li.yapp.sdk.features.video.presentation.view.YoutubeVideoPlayerActivity;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Play a video: the video list, a video's detail link, and the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /**
     * The expected URLs in the assertions are built from this value, for example BASE +
     * "/video/sample.mp4", so it has to match the port the stub server listens on.
     */
    static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;

    /** The shown view that draws the text, or null. */
    static View viewWithText(View view, String text) {
        // A view that is not VISIBLE prunes its whole subtree, so a child inside a GONE or
        // INVISIBLE group is never matched, even if the child itself is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares character content, so styled or spanned text still matches a
        // plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The search is depth-first with children in index order, and the first match
                // wins, so when texts repeat the earliest row is returned.
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void videoListPlaysAFileInTheApp() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/video/1");
        // The wait is on "Shop tour" because that is the row clicked next; "Welcome video" is only
        // checked once the list has loaded.
        Activity list = AppHost.settleUntil(a -> AppHost.visibleTexts(a).contains("Shop tour"), 20000);
        assertTrue(AppHost.visibleTexts(list).contains("Welcome video"));

        ((View) viewWithText(list.getWindow().getDecorView(), "Shop tour").getParent()).performClick();
        Activity player = AppHost.settleUntil(a -> a instanceof VideoPlayerActivity, 10000);
        // The message names the Activity that was actually reached if the wait ended on another
        // screen.
        assertTrue(String.valueOf(player), player instanceof VideoPlayerActivity);
        assertEquals(BASE + "/video/sample.mp4", player.getIntent().getStringExtra("url"));
    }

    @Test
    public void youtubeLinkPlaysInTheAppsYoutubePlayer() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/video/1");
        Activity list = AppHost.settleUntil(a -> AppHost.visibleTexts(a).contains("Welcome video"), 20000);

        // The feed plays YouTube in the app (youtube_play_type 1): the id is the embed link's last segment.
        ((View) viewWithText(list.getWindow().getDecorView(), "Welcome video").getParent()).performClick();
        Activity player = AppHost.settleUntil(a -> a instanceof YoutubeVideoPlayerActivity, 10000);
        assertTrue(String.valueOf(player), player instanceof YoutubeVideoPlayerActivity);
        assertEquals("stub", ((YoutubeVideoPlayerActivity) player).getVideoId());
        assertEquals("Welcome video", player.getIntent().getStringExtra("title"));
        // The content's first child is the player view itself, so the player fills the Activity's
        // whole layout.
        View content = ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(String.valueOf(content), content instanceof YouTubePlayerView);
    }

    @Test
    public void youtubeAppPlaysWhatTheDetailLinkOrTheFeedsSettingSendsThere() throws Exception {
        Activity main = AppHost.start(20000, null);
        // A video detail with a YouTube link goes to the YouTube app, with the embed link's id.
        YLRouter.Companion.redirectToFakeEntry(main, "native:/action/video?content_id=1&content_type=v1");
        // The YouTube app is not part of this app, so its start can only be observed as a started
        // Intent.
        Intent youtube = nextStarted(10000);
        assertNotNull(youtube);
        assertEquals("vnd.youtube:stub", youtube.getDataString());
        assertEquals("stub", youtube.getStringExtra("VIDEO_ID"));
        // A list whose feed plays YouTube in the YouTube app (youtube_play_type 0) sends its YouTube videos there too.
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/video/2");
        Activity list = AppHost.settleUntil(a -> AppHost.visibleTexts(a).contains("Welcome video"), 20000);
        ((View) viewWithText(list.getWindow().getDecorView(), "Welcome video").getParent()).performClick();
        // The Intent from the detail link was already taken from the queue at 249, so this call
        // returns the one the list's tap started.
        youtube = nextStarted(5000);
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("vnd.youtube:stub", youtube.getDataString());
    }

    /** The next Intent the app starts (an app outside this one too), running the main looper meanwhile; null if none. */
    static Intent nextStarted(long millis) throws InterruptedException {
        // The deadline is wall-clock time, so a millis of zero or less returns null without
        // checking even once.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // The queue is checked before idling, so an Intent that is already queued returns at
            // once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            // Each round advances the main looper by 50 ms of fake time and also sleeps 50 ms of
            // real time, so background work can post back to the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void videoDetailLinkOpensThePlayerAndAMissingVideoSaysSo() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, "native:/action/video?content_id=1&content_type=v2");
        Activity player = AppHost.settleUntil(a -> a instanceof VideoPlayerActivity, 10000);
        assertTrue(String.valueOf(player), player instanceof VideoPlayerActivity);
        assertEquals(BASE + "/video/sample.mp4", player.getIntent().getStringExtra("url"));
        assertEquals("Shop tour", player.getIntent().getStringExtra("title"));

        // A video the server does not have: no player, a message instead.
        YLRouter.Companion.redirectToFakeEntry(player, "native:/action/video?content_id=1&content_type=v9");
        // The wait ends on any toast; the next line confirms that the v9 detail was requested, so
        // the message follows that lookup.
        AppHost.settleUntil(a -> ShadowToast.getLatestToast() != null, 10000);
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/tab/video/1/v9")));
        assertEquals(main.getString(li.yapp.sdk.R.string.no_data_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoListErrorShowsTheErrorView() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/video/missing");
        // The title is read from the app's resources, so the check follows whatever text the app
        // itself shows for a server error.
        String title = main.getString(li.yapp.sdk.R.string.error_screen_server_error_title);
        Activity list = AppHost.settleUntil(a -> AppHost.composeTexts(a).contains(title), 15000);
        // A server error offers the way back, not a reload.
        assertTrue(AppHost.composeTexts(list).toString(), AppHost.composeTexts(list).contains(title));
        assertTrue(AppHost.composeTexts(list).contains(main.getString(li.yapp.sdk.R.string.error_screen_back_to_the_previous)));
    }
}
