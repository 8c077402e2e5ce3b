package li.yapp.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the Android host does for the start command and the tests: launch the launcher, run its loopers, read the screen. */
public final class AppHost {
    /** The port of R.integer.api_port, where the app's settings point. */
    public static final int API_PORT = 18080;

    private AppHost() {
    }

    /** Starts the content server stand-in on the port that the app's settings name, if it is on the classpath. */
    public static void startServer() {
        try {
            Class<?> server = Class.forName("stubserver.StubServer");
            server.getMethod("start", int.class).invoke(null, API_PORT);
        } catch (ClassNotFoundException e) {
            System.out.println("== No server stand-in on the classpath");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the manifest's launcher Activity and runs the main looper until the screen settles or time runs out. */
    public static Activity launchAndSettle(long millis) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        installProviders(context);
        // Frames come with the clock, as on a device: endless animations then draw frame by frame and don't hold
        // the looper in one idle() for ever.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity last = Robolectric.buildActivity(launcherClass(intent), intent).setup().get();
        long end = System.currentTimeMillis() + millis;
        Activity top = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                last = Robolectric.buildActivity(activityClass(next.getComponent().getClassName()), next).setup().get();
            }
            // The newest started Activity is on top while it lives; the host does not pause the ones below it.
            top = last != null && !last.isFinishing() ? last : resumed();
            Thread.sleep(50);
        }
        return top;
    }

    /** Creates the manifest's content providers, as Android does when it starts the app's process. */
    private static void installProviders(Context context) throws Exception {
        android.content.pm.PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (android.content.pm.ProviderInfo provider : info.providers) {
            @SuppressWarnings("unchecked")
            Class<? extends android.content.ContentProvider> type =
                    (Class<? extends android.content.ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }

    private static Class<? extends Activity> launcherClass(Intent intent) {
        return activityClass(intent.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The resumed Activity, or null. */
    public static Activity resumed() {
        Collection<Activity> resumed = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED);
        return resumed.isEmpty() ? null : resumed.iterator().next();
    }

    /** The texts of the visible TextViews of an Activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
