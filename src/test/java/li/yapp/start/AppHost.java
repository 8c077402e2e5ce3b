/*
 * Drives the app under Robolectric as an Android device and a user would. start resets the
 * process-wide singletons, starts the stub server, launches the launcher Activity and taps through
 * the first-start web pages. settle, settleUntil and drawUntil share one loop, which steps the
 * main looper in 50 ms slices, tells network callbacks the device is online, lays out Compose
 * roots, brings up newly started Activities and reports WebView page loads. The static field last
 * holds the newest Activity brought up and tells that loop which screen is on top; shownPages
 * keeps the URL last reported for each WebView, so each load is reported once. The read helpers
 * collect the texts, Compose nodes, WebViews and windows under a view, and tapText taps the first
 * match.
 */
package li.yapp.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/** What the Android host does for the start command and the tests: launch the launcher, run its loopers, read the screen. */
public final class AppHost {
    /** The port of R.integer.api_port, where the app's settings point. */
    public static final int API_PORT = 18080;
    /**
     * The key of a JVM-wide system property holding a Runnable that stops the server started last;
     * system properties are shared by every class loader.
     */
    private static final String SERVER_STOP = "li.yapp.start.serverStop";

    private AppHost() {
    }

    /** Starts the content server stand-in on the port that the app's settings name, if it is on the classpath. */
    public static void startServer() {
        try {
            // Looked up by name, so the host works without the stub server on the classpath.
            Class<?> server = Class.forName("stubserver.StubServer");
            // Test classes of other Robolectric sandboxes (e.g. native graphics) have their own copy of the server
            // class: the one of the last sandbox that started is stopped first, through a JVM-wide handle.
            Object running = System.getProperties().get(SERVER_STOP);
            if (running instanceof Runnable) {
                ((Runnable) running).run();
            }
            // Starts the server on the app's port through reflection, as its class is only known
            // by name.
            server.getMethod("start", int.class).invoke(null, API_PORT);
            java.lang.reflect.Method stop = server.getMethod("stop");
            // The Runnable holds this class loader's stop method, so a later sandbox can stop this
            // copy without seeing its class.
            System.getProperties().put(SERVER_STOP, (Runnable) () -> {
                try {
                    stop.invoke(null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        } catch (ClassNotFoundException e) {
            // Without the server class, the start goes on and the app's requests find nothing on
            // the port.
            System.out.println("== No server stand-in on the classpath");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The newest Activity that bringUp made; run treats it as on top until it is finishing.
     */
    private static Activity last;
    /**
     * Weak keys let the WebViews of ended screens be dropped; each value is the URL whose load was
     * last reported for that WebView.
     */
    private static final Map<WebView, String> shownPages = new WeakHashMap<>();

    /**
     * The app's start as a new user sees it: the server stand-in, the launcher, then the welcome pages of a
     * first start, each read (printed to log when given) and its link to the app tapped. Returns the screen on top.
     */
    public static Activity start(long millis, java.io.PrintStream log) throws Exception {
        startServer();
        Activity top = launchAndSettle(millis);
        // At most ten welcome pages; the loop ends early at the first page without a native: link.
        for (int page = 0; page < 10; page++) {
            WebView web = webView(top);
            // A screen without a WebView counts as a page with no links, which ends the loop.
            String html = web == null ? "" : pageHtml(web);
            // Only a link with the native: scheme leads on; the first one on the page is taken and
            // other links are ignored.
            String next = pageLinks(html).stream().filter(l -> l.startsWith("native:")).findFirst().orElse(null);
            if (next == null) {
                break;
            }
            if (log != null) {
                log.println("== Page: " + pageText(html) + "  -> taps " + next);
            }
            // The page's URL before the tap, compared below to tell a new page from the same one.
            String shown = shadowOf(web).getLastLoadedUrl();
            Activity before = top;
            tapLink(web, next);
            // The tap has taken effect when another Activity is on top or the top WebView has
            // asked for a different URL, e.g. a second welcome page loaded into the same WebView.
            top = settleUntil(a -> a != before || webView(a) != null && shadowOf(webView(a)).getLastLoadedUrl() != null
                    && !shadowOf(webView(a)).getLastLoadedUrl().equals(shown), millis);
        }
        // Two more seconds of wall time let the screen reached settle before it is returned.
        return settle(2000);
    }

    /** The app's start as start(millis, log) has it, with the server stand-in answering from the data folder (see StubData). */
    public static Activity start(long millis, java.io.PrintStream log, java.nio.file.Path data) throws Exception {
        // The stand-in reads its data folder from this property when it starts.
        System.setProperty("stubserver.data", data.toString());
        // The property is cleared even when the start fails, so a later start without a data
        // folder does not inherit this one.
        try {
            return start(millis, log);
        } finally {
            System.clearProperty("stubserver.data");
        }
    }

    /** Launches the manifest's launcher Activity and runs the main looper until the screen settles or time runs out. */
    public static Activity launchAndSettle(long millis) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Runs before anything of the new launch, so no singleton still holds the previous test's
        // Application.
        resetProcessState();
        // Android names the app's main process after its package (WorkManager runs work only there).
        org.robolectric.shadows.ShadowApplication.setProcessName(context.getPackageName());
        // The ApplicationInfo's processName is set too, for code that reads the name from there.
        context.getApplicationInfo().processName = context.getPackageName();
        // Runs after resetProcessState has cleared analyticsService and before the launch, so the
        // app finds the replacement already set.
        routeDataHubToServer();
        freshComposeFrames();
        // Providers are made before the launcher Activity, as Android makes them before any
        // Activity of the process.
        installProviders(context);
        // Frames come with the clock, as on a device: endless animations then draw frame by frame and don't hold
        // the looper in one idle() for ever.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The package's launcher Intent, which names its Activity's component.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher becomes last, so the settle loop treats it as on top.
        last = bringUp(launcherClass(intent), intent);
        // Up to the first screen past the splash: a web page that has asked for its address, or the main screen.
        return settleUntil(a -> a != null && (a.getClass().getSimpleName().equals("YLMainActivity")
                || webView(a) != null && shadowOf(webView(a)).getLastLoadedUrl() != null), millis);
    }

    /**
     * Creates, starts and resumes the Activity and shows its window; its window is then told that it is visible, as
     * Android tells it when the Activity shows (Robolectric leaves it GONE), so what plays only in a visible window
     * plays, e.g. Lottie animations (its frames are still not drawn: ShadowUndrawnWindow).
     */
    private static Activity bringUp(Class<? extends Activity> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible in that order.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Its window's root is the decor view's parent once the window is added (none if it finished before it showed).
        if (activity.getWindow().getDecorView().getParent() instanceof android.view.ViewRootImpl root) {
            // Makes the window visible to the app, so what plays only in a visible window starts
            // playing.
            root.dispatchAppVisibility(true);
        }
        return activity;
    }

    /** Runs the main looper for a while (wall-clock time), starting the Activities that the app starts; returns the one on top. */
    public static Activity settle(long millis) throws Exception {
        // A predicate that never holds runs the loop to its end, and an app budget of 0 puts the
        // app-clock limit at now, so only wall time counts.
        return run(a -> false, millis, 0);
    }

    /**
     * Runs the main looper as settle does, until the Activity on top meets the condition or time runs out: time on
     * the wall clock (for the app's threads and the server) and on the app's clock (for what the app delays or shows
     * for a while), so that a slower machine, which runs fewer looper steps in the same wall time, gets as far.
     */
    public static Activity settleUntil(java.util.function.Predicate<Activity> done, long millis) throws Exception {
        // The same budget on both clocks: the loop goes on until both have run out or done holds.
        return run(done, millis, millis);
    }

    private static Activity run(java.util.function.Predicate<Activity> done, long millis, long appMillis) throws Exception {
        // Both limits are fixed at entry; e.g. with 10000, the loop runs until 10 s of wall time
        // and 10 s of app uptime have both passed, unless done holds first.
        long end = System.currentTimeMillis() + millis;
        long appEnd = android.os.SystemClock.uptimeMillis() + appMillis;
        // Stays null if no Activity was on top in any pass.
        Activity top = null;
        while (System.currentTimeMillis() < end || android.os.SystemClock.uptimeMillis() < appEnd) {
            // Announced at each pass, because callbacks may be registered at any time.
            announceNetwork();
            // Advances the main looper's clock by 50 ms and runs what falls due; with the
            // Choreographer paused on that clock, frames come in 16 ms steps within it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Laid out after the looper step, so state changes from that step show in the Compose
            // texts read below.
            layoutComposeRoots();
            // Takes one started Intent per pass; a burst of starts is brought up over consecutive
            // passes.
            Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
            // An Intent without a component is not brought up.
            if (next != null && next.getComponent() != null) {
                last = bringUp(activityClass(next.getComponent().getClassName()), next);
            }
            // The newest started Activity is on top while it lives; the host does not pause the ones below it.
            top = last != null && !last.isFinishing() ? last : resumed();
            if (top != null) {
                // Pages asked for in this pass are reported before the condition is tested.
                finishPageLoads(top.getWindow().getDecorView());
                if (done.test(top)) {
                    break;
                }
            }
            // A 50 ms wall-clock pause lets the app's background threads and the server move on
            // between looper steps.
            Thread.sleep(50);
        }
        return top;
    }

    /**
     * Runs the main looper as settleUntil does and draws the top Activity's window at each pass, as Android draws
     * frames (Robolectric draws none by itself): what starts on a draw then starts, e.g. Compose images asking for
     * their pictures.
     */
    public static Activity drawUntil(java.util.function.Predicate<Activity> done, long millis) throws Exception {
        // The draw runs inside the predicate, so it happens once per pass, after that pass's
        // looper step and page reports and before the condition is tested.
        return settleUntil(a -> {
            draw(a);
            return done.test(a);
        }, millis);
    }

    /** The registrations told so far (Robolectric keeps a new record each time a callback is registered). */
    private static final Map<Object, Boolean> toldNetwork = new WeakHashMap<>();

    /**
     * The device is online: each network callback that the app or its libraries register (e.g. WorkManager's
     * network constraint) hears that the default network is up with internet, as Android tells it at once on each
     * registration (WorkManager registers its callback again for each job that waits for the network).
     */
    private static void announceNetwork() {
        // The app's ConnectivityManager, whose active network is announced to every registered
        // callback.
        android.net.ConnectivityManager connectivity = ApplicationProvider.<Context>getApplicationContext()
                .getSystemService(android.net.ConnectivityManager.class);
        // With no active network nothing is announced, and the callbacks stay untold until a
        // network exists.
        android.net.Network network = connectivity.getActiveNetwork();
        if (network == null) {
            return;
        }
        // Robolectric's static callback map, read by reflection; each entry maps a callback to its
        // registration record.
        Map<?, ?> registrations = org.robolectric.util.ReflectionHelpers.getStaticField(
                org.robolectric.shadows.ShadowConnectivityManager.class, "networkCallbacks");
        // Walks a copy, since a callback may register or unregister while it is being told.
        for (Map.Entry<?, ?> registration : new ArrayList<>(registrations.entrySet())) {
            // put returns null only the first time a record is seen, so each registration hears
            // the network exactly once.
            if (toldNetwork.put(registration.getValue(), true) == null) {
                android.net.ConnectivityManager.NetworkCallback callback = (android.net.ConnectivityManager.NetworkCallback) registration.getKey();
                // Capabilities of a network with validated internet access.
                android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
                shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
                shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                // onAvailable comes before the capabilities, in the order Android reports a new
                // network.
                callback.onAvailable(network);
                callback.onCapabilitiesChanged(network, capabilities);
            }
        }
    }

    /**
     * The windows draw no frames (ShadowUndrawnWindow); a Compose screen measures and lays out the nodes
     * its state changed in its draw pass, so until then they show nothing. The host does that part of each frame.
     */
    private static void layoutComposeRoots() {
        // Every window that WindowManagerGlobal holds, dialogs included, not only the top
        // Activity's.
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            layoutComposeRoots(window);
        }
    }

    private static void layoutComposeRoots(View view) {
        // measureAndLayoutForTest runs the pending measure and layout of that Compose root.
        if (view instanceof androidx.compose.ui.node.RootForTest) {
            ((androidx.compose.ui.node.RootForTest) view).measureAndLayoutForTest();
        }
        // Children are searched as well, since a Compose root can sit anywhere in a view tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                layoutComposeRoots(group.getChildAt(i));
            }
        }
    }

    /** Robolectric's WebView draws no page: the host tells each WebView's client that its newly asked page has loaded. */
    private static void finishPageLoads(View view) {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            // A page is reported once per new URL: after the first report the map holds that URL,
            // so the same page is skipped, while a new loadUrl is reported.
            if (url != null && !url.equals(shownPages.get(web))) {
                shownPages.put(web, url);
                // Calls the client's page callbacks as for a successful load.
                shadowOf(web).performSuccessfulPageLoadClientCallbacks();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                finishPageLoads(group.getChildAt(i));
            }
        }
    }

    /** The first shown WebView of the Activity, or null. */
    public static WebView webView(Activity activity) {
        List<WebView> found = new ArrayList<>();
        collectWebViews(activity.getWindow().getDecorView(), found);
        // The first in depth-first order, or null when the window shows none.
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collectWebViews(View view, List<WebView> found) {
        // An invisible or gone view hides its whole subtree, so WebViews inside it are not
        // returned.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWebViews(group.getChildAt(i), found);
            }
        }
    }

    /** The HTML of the page that the WebView last asked for, fetched from its address as the WebView would. */
    public static String pageHtml(WebView web) throws IOException {
        String url = shadowOf(web).getLastLoadedUrl();
        // A WebView that has asked for nothing gives the empty string, which has no links.
        if (url == null) {
            return "";
        }
        // Each call makes a new HTTP request, so the stub server sees it and may change its state;
        // the body is read as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The page's text as a reader sees it: the HTML without its head and tags. */
    public static String pageText(String html) {
        // E.g. "<head><title>A</title></head><p>Hi</p>" gives "Hi": the head goes, each tag
        // becomes a space, runs of whitespace fold to one and the ends are trimmed.
        return html.replaceAll("(?s)<head>.*?</head>", "").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    /** The targets of the page's links, in page order. */
    public static List<String> pageLinks(String html) {
        List<String> links = new ArrayList<>();
        // Only double-quoted href values of a tags are matched; e.g. <a class="x"
        // href="native:open"> yields native:open.
        Matcher m = Pattern.compile("<a\\s[^>]*href=\"([^\"]*)\"").matcher(html);
        while (m.find()) {
            links.add(m.group(1));
        }
        return links;
    }

    /** A user's tap on a link of the page: the WebView hands the address to its client before it loads anything. */
    @SuppressWarnings("deprecation")
    public static void tapLink(WebView web, String href) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // When the client takes the address (returns true) nothing is loaded; with no client, or a
        // false answer, loadUrl records it as the last loaded URL.
        if (client == null || !client.shouldOverrideUrlLoading(web, href)) {
            web.loadUrl(href);
        }
    }

    /**
     * A new process starts without the singletons of the last one: Robolectric gives each test a new Application
     * in the same JVM, so the app's process-wide caches that hold the previous Application (its settings, its HTTP
     * clients) are cleared, as a new process would have them.
     */
    static void resetProcessState() throws ReflectiveOperationException {
        coil.Coil.reset(); // a new process has no image loader yet, and no images in its memory cache
        // The settings singleton is cleared, so the next access builds it with the new
        // Application.
        setStatic("li.yapp.sdk.config.YLDefaultManager", "sInstance", null);
        // The Retrofit module's cached client, Gson and services are cleared; analyticsService is
        // set again by routeDataHubToServer.
        for (String field : new String[] {"okHttpClient", "gson", "service", "analyticsService"}) {
            setStatic("li.yapp.sdk.model.api.YLRetrofitModule", field, null);
        }
        // The retrofits map is emptied in place; the field itself keeps its map.
        java.lang.reflect.Field retrofits = Class.forName("li.yapp.sdk.model.api.YLRetrofitModule").getDeclaredField("retrofits");
        retrofits.setAccessible(true);
        ((Map<?, ?>) retrofits.get(null)).clear();
        // The data hub's enqueue lock of the last test may still be held by a send that waited on its old looper.
        java.lang.reflect.Field lock = Class.forName("li.yapp.sdk.analytics.YappliDataHubProxy").getDeclaredField("mutex");
        lock.setAccessible(true);
        kotlinx.coroutines.sync.Mutex mutex = (kotlinx.coroutines.sync.Mutex) lock.get(null);
        // Only a locked mutex is unlocked, since unlocking one that is not locked throws; the null
        // owner unlocks a lock taken without one.
        if (mutex.isLocked()) {
            mutex.unlock(null);
        }
        // WorkManager too is made once per process, with the Application (and worker factory) of its time.
        setStatic("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance", null);
        // Both WorkManager instances are cleared, so the next access builds one with this test's
        // Application.
        setStatic("androidx.work.impl.WorkManagerImpl", "sDefaultInstance", null);
        // Material's snackbar queue is made once per process: the last test's shown snackbar stays its current one
        // (its time-out went with that test's looper), and a new snackbar would wait behind it, held only weakly.
        setStatic("com.google.android.material.snackbar.SnackbarManager", "snackbarManager", null);
        // Runs after the singletons are cleared, as the last step of the reset.
        forgetEarlierApplications();
    }

    /**
     * The process lifecycle (ProcessLifecycleOwner) is made once per JVM: the Applications of earlier tests stay
     * its observers and would each act (with their own screens and data) on this test's foreground/background
     * changes, as no new process would. Only the current Application keeps observing it.
     */
    private static void forgetEarlierApplications() throws ReflectiveOperationException {
        Object current = null;
        try {
            current = ApplicationProvider.getApplicationContext();
        } catch (IllegalStateException e) {
            // Before this test's Application is made (ProcessStateReset): every Application seen is an earlier one.
        }
        // ProcessLifecycleOwner's lifecycle is a LifecycleRegistry whose observer map is private,
        // so it is read by reflection.
        androidx.lifecycle.LifecycleRegistry registry =
                (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        java.lang.reflect.Field map = androidx.lifecycle.LifecycleRegistry.class.getDeclaredField("observerMap");
        map.setAccessible(true);
        List<androidx.lifecycle.LifecycleObserver> stale = new ArrayList<>();
        // Stale observers are gathered first and removed after the walk, so the map does not
        // change while it is being iterated.
        for (Object entry : (Iterable<?>) map.get(registry)) {
            Object observer = ((Map.Entry<?, ?>) entry).getKey();
            // Only Applications other than the current one are removed; every other observer
            // stays.
            if (observer instanceof android.app.Application && observer != current) {
                stale.add((androidx.lifecycle.LifecycleObserver) observer);
            }
        }
        stale.forEach(registry::removeObserver);
    }

    /**
     * The app's data hub is an outside analytics service at its own address (YLAPIUtil.getYappliAnalyticsUrl);
     * the host sends what the app posts there to the server stand-in instead (its path "/"), as a test network would.
     */
    private static void routeDataHubToServer() throws ReflectiveOperationException {
        // The base URL ends with "/", as Retrofit requires of base URLs; the data hub's posts then
        // go to the server's root path.
        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + API_PORT + "/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(
                        li.yapp.sdk.model.api.YLRetrofitModule.INSTANCE.provideGson()))
                .build();
        // Replaces the service that the module would build for the outside address.
        setStatic("li.yapp.sdk.model.api.YLRetrofitModule", "analyticsService",
                retrofit.create(li.yapp.sdk.model.api.YLAnalyticsService.class));
    }

    /**
     * Draws the Activity's window once, as Android does for each frame (Robolectric draws none by itself): what
     * starts on its first draw then starts, e.g. Compose images asking for their pictures.
     */
    public static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // At least 1x1, since createBitmap rejects zero sizes; a window not yet laid out still
        // gets one draw.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
    }

    /**
     * Compose's dispatcher of the main thread is made once per JVM with the Choreographer of that time: the first
     * test's one, whose frames no longer come in later tests, so their screens would not recompose. It is given the
     * current test's Choreographer, with nothing of the last test pending.
     */
    private static void freshComposeFrames() throws ReflectiveOperationException {
        // The interceptor of AndroidUiDispatcher.Main is the dispatcher object itself, whose
        // private fields are set below.
        Object dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain()
                .get(kotlin.coroutines.ContinuationInterceptor.Key);
        android.view.Choreographer choreographer = android.view.Choreographer.getInstance();
        Class<?> type = dispatcher.getClass();
        // Points the dispatcher at this thread's Choreographer and clears its scheduled flags, so
        // its next dispatch asks for a new frame instead of waiting on one from the old
        // Choreographer.
        setField(type, dispatcher, "choreographer", choreographer);
        setField(type, dispatcher, "scheduledFrameDispatch", false);
        setField(type, dispatcher, "scheduledTrampolineDispatch", false);
        // Queued work from the previous test is dropped, so it does not run against this test's
        // screens.
        for (String queue : new String[] {"toRunOnFrame", "spareToRunOnFrame", "toRunTrampolined"}) {
            java.lang.reflect.Field field = type.getDeclaredField(queue);
            field.setAccessible(true);
            ((java.util.Collection<?>) field.get(dispatcher)).clear();
        }
        // The frame clock holds its own Choreographer reference, which is pointed at the current
        // one as well.
        java.lang.reflect.Field clock = type.getDeclaredField("frameClock");
        clock.setAccessible(true);
        Object frameClock = clock.get(dispatcher);
        setField(frameClock.getClass(), frameClock, "choreographer", choreographer);
    }

    /**
     * Sets a declared, possibly private, field of the given class on the target.
     */
    private static void setField(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Sets a static field of a class looked up by name; a missing class or field throws.
     */
    private static void setStatic(String className, String fieldName, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Creates the manifest's content providers, as Android does when it starts the app's process. */
    private static void installProviders(Context context) throws Exception {
        android.content.pm.PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
        // A package without providers has a null array, and then nothing is created.
        if (info.providers == null) {
            return;
        }
        for (android.content.pm.ProviderInfo provider : info.providers) {
            @SuppressWarnings("unchecked")
            Class<? extends android.content.ContentProvider> type =
                    (Class<? extends android.content.ContentProvider>) Class.forName(provider.name);
            // create(provider) gives the provider its manifest info, as Android attaches it at
            // process start.
            Robolectric.buildContentProvider(type).create(provider);
        }
    }

    private static Class<? extends Activity> launcherClass(Intent intent) {
        // The launcher Intent names its component explicitly.
        return activityClass(intent.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            // The cast is unchecked, so a name that is not an Activity fails later, when it is
            // built.
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The resumed fragment of the type in the Activity (nested ones too), or null. */
    public static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        // Only a FragmentActivity has a support fragment manager; any other Activity gives null.
        if (!(activity instanceof FragmentActivity)) return null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            T found = find(f, type);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends Fragment> T find(Fragment f, Class<T> type) {
        // Depth first: a matching fragment that is not resumed is passed over, but its children
        // are still searched.
        if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            T found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }

    /** The fragment of the type in the Activity (nested ones too) that is added and has its view, or null. */
    public static <T extends Fragment> T added(Activity activity, Class<T> type) {
        if (!(activity instanceof FragmentActivity)) return null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            T found = findAdded(f, type);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends Fragment> T findAdded(Fragment f, Class<T> type) {
        // Unlike shown, a paused or stopped fragment counts while it is added and has a view.
        if (type.isInstance(f) && f.isAdded() && f.getView() != null) return type.cast(f);
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            T found = findAdded(child, type);
            if (found != null) return found;
        }
        return null;
    }

    /** What the Activity's window shows: the texts of its visible TextViews, then of its Compose screens. */
    public static List<String> texts(Activity activity) {
        // visibleTexts returns a new list, so the Compose texts can be added to it.
        List<String> texts = visibleTexts(activity);
        texts.addAll(composeTexts(activity));
        return texts;
    }

    /**
     * The texts (visible TextViews', then Compose screens') of the Activity's window and of each window shown over
     * it (its dialogs and pop-ups), window by window.
     */
    public static List<String> windowTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Window by window, oldest first; within each window the TextViews' texts come before the
        // Compose ones.
        for (View root : windows(activity)) {
            texts.addAll(visibleTexts(root));
            texts.addAll(composeTexts(root));
        }
        return texts;
    }

    /** The root views of the Activity's window and of the windows shown over it (made with its context), oldest first. */
    static List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        // The Activity's own window always comes first.
        roots.add(activity.getWindow().getDecorView());
        for (View view : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            Context context = view.getContext();
            // A window's context is unwrapped through its ContextWrapper chain until it reaches
            // the Activity or a context that is not a wrapper; e.g. a dialog made with a theme
            // wrapper around the Activity unwraps to the Activity in one step.
            while (context instanceof android.content.ContextWrapper && context != activity) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            // The Activity's own decor view is also in the global list; contains keeps it from
            // appearing twice.
            if (context == activity && !roots.contains(view)) {
                roots.add(view);
            }
        }
        return roots;
    }

    /** The resumed Activity, or null. */
    public static Activity resumed() {
        Collection<Activity> resumed = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED);
        // With more than one resumed Activity, whichever the collection gives first is returned.
        return resumed.isEmpty() ? null : resumed.iterator().next();
    }

    /** The texts of the visible TextViews of an Activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible TextViews under a view (e.g. a dialog's window), in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * Android's delivery of an Intent from outside the app (e.g. a link tapped in another app): starts the
     * Activity it names, as the newest one on top, and returns it; settle or settleUntil then runs what it does.
     */
    public static Activity open(Intent intent) {
        // Sets last, so the settle loop treats the opened Activity as on top.
        last = bringUp(activityClass(intent.getComponent().getClassName()), intent);
        return last;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so no text below it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and empty texts are skipped, so the list holds only shown words.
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
    /** The texts of the Compose screens shown in the Activity's window (their semantics' Text), in tree order. */
    public static List<String> composeTexts(Activity activity) {
        return composeTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the Compose screens shown under a view (e.g. a dialog's window), in tree order. */
    public static List<String> composeTexts(View root) {
        List<String> texts = new ArrayList<>();
        // Nodes without text are skipped.
        for (androidx.compose.ui.semantics.SemanticsNode node : composeNodes(root)) {
            String text = nodeText(node);
            if (text != null) {
                texts.add(text);
            }
        }
        return texts;
    }

    /**
     * A user's tap on the first shown text equal to the given one: a Compose node's click action (its own or the
     * nearest clickable parent's), else a TextView's click (its own or the nearest clickable parent's).
     * Returns false when no such text is shown.
     */
    public static boolean tapText(Activity activity, String text) {
        return tapText(activity.getWindow().getDecorView(), text);
    }

    /** A user's tap on the first shown text equal to the given one under a view (e.g. a dialog's window), as above. */
    public static boolean tapText(View root, String text) {
        for (androidx.compose.ui.semantics.SemanticsNode node : composeNodes(root)) {
            // Compose nodes are searched before TextViews, so a Compose match wins over a TextView
            // with the same text.
            if (!text.equals(nodeText(node))) {
                continue;
            }
            // Goes up from the matched node through its parents to the first one with an onClick
            // action; e.g. a Text inside a clickable Row runs the Row's action.
            for (androidx.compose.ui.semantics.SemanticsNode n = node; n != null; n = n.getParent()) {
                androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click =
                        androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(n.getConfig(),
                                androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick());
                if (click != null && click.getAction() != null) {
                    click.getAction().invoke();
                    return true;
                }
            }
        }
        // TextViews are searched only when no Compose node with this text has a clickable
        // ancestor.
        View view = findText(root, text);
        // Goes up the view parents to the first clickable view; the walk ends at the window's
        // root, whose parent is not a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                // Returns performClick's own result.
                return v.performClick();
            }
        }
        // Also false when the text is shown but nothing above it is clickable.
        return false;
    }

    /** The first Compose node shown under the view whose text is the given one, or null. */
    public static androidx.compose.ui.semantics.SemanticsNode composeNode(View root, String text) {
        for (androidx.compose.ui.semantics.SemanticsNode node : composeNodes(root)) {
            if (text.equals(nodeText(node))) {
                return node;
            }
        }
        return null;
    }

    /** The first visible TextView under the view whose text is the given one, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters, so a styled text matches its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String nodeText(androidx.compose.ui.semantics.SemanticsNode node) {
        // The Text property is a list of AnnotatedStrings; e.g. "Buy" and " now" join to "Buy
        // now", and a missing or empty list gives null.
        List<androidx.compose.ui.text.AnnotatedString> text = androidx.compose.ui.semantics.SemanticsConfigurationKt
                .getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
        if (text == null || text.isEmpty()) {
            return null;
        }
        StringBuilder joined = new StringBuilder();
        for (androidx.compose.ui.text.AnnotatedString part : text) {
            joined.append(part.getText());
        }
        return joined.toString();
    }

    /** The semantics nodes of the shown Compose views under the view, depth first. */
    private static List<androidx.compose.ui.semantics.SemanticsNode> composeNodes(View view) {
        List<androidx.compose.ui.semantics.SemanticsNode> nodes = new ArrayList<>();
        collectComposeNodes(view, nodes);
        return nodes;
    }

    private static void collectComposeNodes(View view, List<androidx.compose.ui.semantics.SemanticsNode> nodes) {
        // A hidden view hides its whole subtree, Compose roots included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof androidx.compose.ui.node.RootForTest) {
            // The unmerged tree, so each Text node stands alone instead of merging into a
            // clickable parent, which tapText relies on to walk up to that parent.
            addNodes(((androidx.compose.ui.node.RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectComposeNodes(group.getChildAt(i), nodes);
            }
        }
    }

    private static void addNodes(androidx.compose.ui.semantics.SemanticsNode node, List<androidx.compose.ui.semantics.SemanticsNode> nodes) {
        // Pre-order: each node is added before its children, so tree order matches the screen's
        // reading order of the semantics tree.
        nodes.add(node);
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            addNodes(child, nodes);
        }
    }
}
