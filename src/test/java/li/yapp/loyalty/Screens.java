package li.yapp.loyalty;

import android.app.Activity;
import android.view.View;

import li.yapp.sdk.config.YLRouter;
import li.yapp.start.AppHost;

/** What the loyalty tests do on the screen: open a link as a feed entry does, touch a view, read a token. */
final class Screens {
    /**
     * The host and port where the app reaches the stub API. Paths are appended as they are.
     */
    static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;

    private Screens() {
    }

    /** The app from its start to its main screen, then the link opened as a feed entry's link opens it. */
    static Activity open(String path, java.util.function.Predicate<Activity> shown) throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + path);
        return AppHost.settleUntil(shown, 15000);
    }

    /** A finger's tap on the view: down, then up (views such as the favourite switch act on the touch, not on a click). */
    static void touch(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up 50 ms apart read as a short tap, not a long press. The point (1,1) lies
        // inside any view wider and taller than 1 px.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0));
    }

    /** The token of a point card request's JSON body ("" when none). */
    static String token(String body) {
        // An absent "token" key and an empty value both give "", so the two cases read alike.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"token\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        return m.find() ? m.group(1) : "";
    }
}
