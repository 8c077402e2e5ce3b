package li.yapp.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.YLMoreFragment;
import li.yapp.sdk.core.presentation.view.YLRootFragment;
import li.yapp.start.AppHost;
import li.yapp.start.StubData;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The core's jobs and the shared dialogs and error screen, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    @org.junit.Before
    public void log() {
        // The app's log goes to the test output, which helps read a failed wait.
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    private static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;

    /** Start and activate: device id, push registration, the tab-bar feed and member id reach the server; the feed's tabs show, More last, and the first tab's screen. */
    @Test
    public void start_activatesTheDevice_andShowsTheFeedsTabs() throws Exception {
        Activity main = AppHost.start(20000, null);

        assertTrue(main instanceof YLMainActivity);
        // A first start posts to bigbang exactly once.
        assertEquals(1, StubServer.posted("/api/bigbang").size());
        assertNotNull(StubServer.state("device/adid"));
        // The device may be posted more than once, so at least one is enough.
        assertTrue(StubServer.posted("/api/device").size() >= 1);
        assertEquals(1, StubServer.posted("/api/member_id").size());
        assertTrue(gets("/api/tabbar") >= 1);
        // Tab bar: the entries not flagged for the More menu, then the More tab; the first tab's screen shows.
        AppHost.settleUntil(a -> screen(a) != null && screen(a).getClass().getSimpleName().equals("YLCustomDetailFragment"), 5000);
        List<String> texts = AppHost.composeTexts(main);
        // The last six Compose texts are the tab bar's, with More always last.
        assertEquals(List.of("Home", "News", "Coupon", "Shops", "Card", "More"), texts.subList(texts.size() - 6, texts.size()));
        assertEquals("YLCustomDetailFragment", screen(main).getClass().getSimpleName());
        // Home's link is its custom feed: the tab shows the feed's page, not the feed's JSON.
        AppHost.settleUntil(a -> homePage(a).endsWith("/pages/home.html"), 10000);
        assertTrue(homePage(main), homePage(main).endsWith("/pages/home.html"));
        // Member-id sync: at its next start the app takes the member the server keeps for the device (its log-in).
        StubServer.put("login/member_id", "M0001");
        AppHost.launchAndSettle(20000);
        AppHost.settleUntil(a -> memberId().equals("M0001"), 8000);
        assertEquals(StubServer.posted("/api/member_id").toString(), "M0001", memberId());
    }

    /** Tab bar: a tap on a tab shows that tab's screen (its feed link through the router); More shows the More list, again after one of its entries. */
    @Test
    public void tabTap_showsThatTabsScreen() throws Exception {
        Activity main = AppHost.start(20000, null);

        assertTrue(AppHost.tapText(main, "News"));
        AppHost.settleUntil(a -> screen(a) != null && screen(a).getClass().getSimpleName().equals("YLNotificationFragment"), 10000);
        assertTrue(content(main) instanceof YLRootFragment);
        assertEquals("YLNotificationFragment", screen(main).getClass().getSimpleName());
        assertTrue(gets("/api/notification") >= 1);

        assertTrue(AppHost.tapText(main, "Home"));
        AppHost.settleUntil(a -> screen(a) != null && screen(a).getClass().getSimpleName().equals("YLCustomDetailFragment"), 10000);
        assertEquals("YLCustomDetailFragment", screen(main).getClass().getSimpleName());

        assertTrue(AppHost.tapText(main, "More"));
        AppHost.settleUntil(a -> content(a) instanceof YLMoreFragment && AppHost.composeTexts(a).contains("Videos"), 10000);
        assertTrue(AppHost.tapText(main, "Videos"));
        AppHost.settleUntil(a -> !(content(a) instanceof YLMoreFragment), 10000);
        assertTrue(AppHost.tapText(main, "More"));
        AppHost.settleUntil(a -> content(a) instanceof YLMoreFragment && AppHost.composeTexts(a).contains("Videos"), 10000);
        assertTrue(AppHost.composeTexts(main) + " " + fragments(main), AppHost.composeTexts(main).contains("Videos"));
    }

    /** Deep links: a link outside the allow-list is refused with a message (the first one after start too); one of the list opens its screen. */
    @Test
    public void deepLink_opensOnlyWhatTheAllowListLetsThrough() throws Exception {
        AppHost.start(20000, null);
        String notAllowed = context().getString(R.string.deeplink_not_allowed_message);

        // This is the first link after start; it is refused like any later one.
        Activity refused = openLink("yappli://other/tab/notification", a -> AppHost.visibleTexts(a).contains(notAllowed));
        assertTrue(fragments(refused) + " " + AppHost.visibleTexts(refused), AppHost.visibleTexts(refused).contains(notAllowed));
        assertNull(findFragment(refused, "YLNotificationFragment"));

        Activity opened = openLink("yappli://app/tab/notification", a -> findFragment(a, "YLNotificationFragment") != null);
        assertNotNull(fragments(opened), findFragment(opened, "YLNotificationFragment"));
    }

    /** Shared error screen: a screen whose server answer fails shows the server error; its button goes back. */
    @Test
    public void failedAnswer_showsTheErrorScreen_andItsButtonGoesBack() throws Exception {
        Activity main = AppHost.start(20000, null);
        String title = context().getString(R.string.error_screen_server_error_title);
        String back = context().getString(R.string.error_screen_back_to_the_previous);

        // The stub server has no answer for this path, so the screen gets a server error.
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/notification/missing");
        Activity top = AppHost.settleUntil(a -> AppHost.composeTexts(a).contains(title), 10000);
        assertTrue(fragments(top) + " " + AppHost.composeTexts(top), AppHost.composeTexts(top).contains(title));
        assertTrue(gets("/api/tab/notification/missing") >= 1);

        assertTrue(AppHost.composeTexts(top).toString(), AppHost.tapText(top, back));
        Activity after = AppHost.settleUntil(a -> !AppHost.composeTexts(a).contains(title), 10000);
        assertFalse(fragments(after), AppHost.composeTexts(after).contains(title));
    }

    /** Restore and the shared message dialog: a product without a purchase says so; one not sold says there is no history. */
    @Test
    public void restore_showsTheBillingDialogs() throws Exception {
        Activity main = AppHost.start(20000, null);

        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/action/restore?product_id=premium");
        // null lets any new showing dialog count; the second call passes the first dialog so it
        // cannot count again.
        AlertDialog notBought = dialogAfter(null);
        assertEquals(context().getString(R.string.in_app_billing_not_purchase_dialog_title), shadowOf(notBought).getTitle().toString());
        notBought.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the dismissal run before isShowing is read.
        AppHost.settle(200);
        assertFalse(notBought.isShowing());

        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/action/restore?product_id=unknown");
        AlertDialog noHistory = dialogAfter(notBought);
        assertEquals(context().getString(R.string.in_app_billing_not_buy_content_dialog_title), shadowOf(noHistory).getTitle().toString());
        assertEquals(context().getString(R.string.in_app_billing_not_buy_content_dialog_body), shadowOf(noHistory).getMessage().toString());
    }

    /** Review prompt: when the server's setting asks for it, coming back to the app shows the app's review dialog; "not now" closes it. */
    @Test
    public void reviewPrompt_showsWhenTheSettingAsks_andNotNowClosesIt() throws Exception {
        Activity main = AppHost.start(20000, null);
        // The setting changes after start, so it is read when the process comes back to the
        // foreground.
        StubServer.put("review/mode", "closed");
        // The process lifecycle is driven by hand through its registry.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        try {
            // The user comes back to the app: its process comes to the foreground.
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            AppHost.settleUntil(a -> showing(review(main)), 10000);
            assertTrue(gets("/api/review_setting") >= 1);
            DialogFragment review = review(main);
            assertTrue(showing(review));
            android.view.View window = review.getDialog().getWindow().getDecorView();
            assertTrue(AppHost.visibleTexts(window).toString(), AppHost.visibleTexts(window).contains(
                    context().getString(R.string.review_title, context().getString(R.string.app_name))));

            click(window, context().getString(R.string.review_cancel));
            AppHost.settleUntil(a -> !showing(review(main)), 5000);
            assertFalse(showing(review(main)));
        } finally {
            // Back to the background whatever failed, so the process does not stay in the
            // foreground after this test.
            process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    /** Tab bar icons: when the bar is drawn, each tab asks for the icon at its feed entry's address (the selected Home tab's own icon after its selected variant, which the feed lacks). */
    @Test
    public void tabBar_drawsEachTabsIconFromTheFeed() throws Exception {
        AppHost.start(20000, null);

        List<String> icons = List.of("/icons/more.png", "/icons/home.png", "/icons/news.png", "/icons/coupon.png", "/icons/shop.png");
        // Icons are asked for only when the bar is drawn, so this waits by drawing, not only by
        // settling.
        AppHost.drawUntil(a -> icons.stream().allMatch(i -> gets(i) >= 1), 10000);
        for (String icon : icons) {
            assertTrue(icon + " " + StubServer.requests(), gets(icon) >= 1);
        }
        assertTrue(gets("/icons/home-selected.png") >= 1);
    }

    /** Design colours: the main navigation bar takes the feed's navigation-bar background and title colours (the feed's tab bar animation and status bar style left empty). */
    @Test
    public void navigationBar_takesTheFeedsColours() throws Exception {
        // Two entries with empty terms, each ending in a comma because the feed's own entries
        // follow them.
        String emptyStyles = "{\"_scheme\": \"{{base}}/#!/appearance?tabbar-animation-style-on-tapped\", \"_term\": \"\"},"
                + " {\"_scheme\": \"{{base}}/#!/appearance?statusbar-style\", \"_term\": \"\"},";
        // replaceFirst changes only the first category array; "\\[" is a literal bracket in the
        // regex.
        Activity main = AppHost.start(20000, null, StubData.with("api/tabbar.json",
                t -> t.replaceFirst("\"category\": \\[", "\"category\": [" + emptyStyles)));

        android.view.View bar = main.findViewById(R.id.main_navigation_bar_layout);
        android.widget.TextView title = bar.findViewById(R.id.navigation_bar_title);
        // Colours are ARGB ints with full alpha, compared exactly.
        assertEquals(0xFF1E88E5, ((android.graphics.drawable.ColorDrawable) bar.getBackground()).getColor());
        assertEquals(0xFFFFFFFF, title.getCurrentTextColor());
    }

    /** Licence check: a code whose product is not bought (Play answers unpaid) is activated, then the app falls back to its own code. */
    @Test
    public void licence_codeOfAnUnboughtProduct_fallsBackToTheAppsCode() throws Exception {
        AppHost.start(20000, null);

        // The link activates the code "premium"; the tab-bar request made with it carries
        // "/premium." in its User-Agent.
        Activity main = openLink("yappli://app/?code=premium", a -> a instanceof YLMainActivity);
        assertTrue(fragments(main), main instanceof YLMainActivity);
        assertTrue(tabBarAsked("/premium."));
        // After the fallback, the activation code is the app's own resource again.
        assertEquals(context().getString(R.string.activation_code),
                li.yapp.sdk.core.presentation.ActivationManager.getInstance(context()).getActivationCode());
    }

    /** Analytics: the screens the user sees reach the data hub (the server stand-in) through WorkManager's worker. */
    @Test
    public void analytics_screenViewsReachTheDataHubThroughWorkManager() throws Exception {
        Activity main = AppHost.start(20000, null);
        assertTrue(AppHost.tapText(main, "More"));

        // Workers run in the background, so the wait allows up to 15 seconds.
        AppHost.settleUntil(a -> dataHub().stream().anyMatch(r -> r.body.contains("new_screen_name")), 15000);
        List<StubServer.Request> sent = dataHub().stream().filter(r -> r.body.contains("new_screen_name")).toList();
        assertFalse(StubServer.requests().toString(), sent.isEmpty());
        assertTrue(sent.get(0).body, sent.get(0).body.contains("new_screen_name"));
        assertTrue(sent.get(0).body, sent.get(0).body.contains(context().getString(R.string.activation_code)));
        // A later screen goes with a later worker, once the first one has finished.
        int before = sent.size();
        assertTrue(AppHost.tapText(main, "News"));
        // skip(before) looks only at posts made after the first screen's batch.
        AppHost.settleUntil(a -> dataHub().stream().skip(before).anyMatch(r -> r.body.contains("News")), 15000);
        assertTrue(dataHub().toString(), dataHub().stream().skip(before).anyMatch(r -> r.body.contains("News")));
    }

    /** A screen in its own activity: back first closes the screen opened inside it, then leaves the activity. */
    @Test
    public void ownActivity_backClosesTheInnerScreenFirst() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/custom/home");
        // a != main: the screen must open in a new activity, not in the main one.
        Activity own = AppHost.settleUntil(a -> a != main && screen(a) != null && screen(a).getClass().getSimpleName().equals("YLCustomDetailFragment"), 10000);
        assertEquals("YLFragmentBaseActivity", own.getClass().getSimpleName());

        YLRouter.Companion.redirectToUrl((li.yapp.sdk.core.presentation.view.YLBaseFragment) screen(own), BASE + "/api/notification", "", true);
        AppHost.settleUntil(a -> screen(own).getClass().getSimpleName().equals("YLNotificationFragment"), 10000);
        assertEquals(fragments(own), "YLNotificationFragment", screen(own).getClass().getSimpleName());

        ((FragmentActivity) own).getOnBackPressedDispatcher().onBackPressed();
        AppHost.settleUntil(a -> screen(own).getClass().getSimpleName().equals("YLCustomDetailFragment"), 5000);
        assertEquals(fragments(own), "YLCustomDetailFragment", screen(own).getClass().getSimpleName());
        assertFalse(own.isFinishing());

        ((FragmentActivity) own).getOnBackPressedDispatcher().onBackPressed();
        // The second back finishes the activity at once, so no settle is needed before this check.
        assertTrue(own.isFinishing());
    }

    // ---- helpers ----

    /** What the app posted to its data hub (the host sends it to the stand-in's root path). */
    private static List<StubServer.Request> dataHub() {
        List<StubServer.Request> posted = new java.util.ArrayList<>();
        for (StubServer.Request r : StubServer.requests()) {
            // Data hub posts are POSTs to the root path only.
            if (r.method.equals("POST") && r.path.equals("/")) {
                posted.add(r);
            }
        }
        return posted;
    }

    private static boolean tabBarAsked(String userAgentPart) {
        for (StubServer.Request r : StubServer.requests()) {
            // Header names are compared without case; a request without a User-Agent is read as an
            // empty agent.
            String agent = r.headers.entrySet().stream().filter(h -> h.getKey().equalsIgnoreCase("User-Agent"))
                    .map(java.util.Map.Entry::getValue).findFirst().orElse("");
            if (r.path.equals("/api/tabbar") && agent.contains(userAgentPart)) {
                return true;
            }
        }
        return false;
    }

    private static DialogFragment review(Activity activity) {
        return (DialogFragment) findFragment(activity, "YappliReviewDialogFragment");
    }

    private static boolean showing(DialogFragment dialog) {
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    /** A tap on the view showing the text (a button of a dialog's window). */
    private static void click(android.view.View view, String text) {
        // Every matching view is clicked: the return ends only this view, and its parent's loop
        // goes on to its siblings.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            assertTrue(view.performClick());
            return;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                click(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static String memberId() {
        return li.yapp.sdk.config.YLDefaultManager.getInstance(context()).getExternalMemberId();
    }

    private static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** A link from outside the app, as Android delivers it to the launcher's VIEW filter; returns the screen it leads to. */
    private static Activity openLink(String link, java.util.function.Predicate<Activity> shown) throws Exception {
        Activity splash = AppHost.open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context(), YLSplashActivity.class));
        // The splash screen itself never ends the wait, even if it matches.
        return AppHost.settleUntil(a -> a != splash && shown.test(a), 15000);
    }

    private static AlertDialog dialogAfter(AlertDialog before) throws Exception {
        // The dialog must differ from before, since a closed dialog can still be the latest one.
        AppHost.settleUntil(a -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog != before && dialog.isShowing());
        return dialog;
    }

    private static int gets(String path) {
        int n = 0;
        for (StubServer.Request r : StubServer.requests()) {
            // Only GETs count, matched on the path alone, without the query.
            if (r.method.equals("GET") && r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** The fragment in the main screen's content area. */
    private static Fragment content(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The screen a tab's root shows. */
    private static Fragment screen(Activity activity) {
        Fragment root = content(activity);
        // A root that is not added has no usable child manager, so it counts as no screen.
        return root == null || !root.isAdded() ? null : root.getChildFragmentManager().findFragmentById(R.id.content_fragment);
    }

    /** What the Home tab's web view last loaded. */
    private static String homePage(Activity activity) {
        WebView home = AppHost.webView(activity);
        // No web view gives "", so endsWith fails the wait instead of throwing; a null address
        // becomes "null".
        return home == null ? "" : String.valueOf(shadowOf(home).getLastLoadedUrl());
    }

    /** What the screen holds, for failure messages. */
    private static String fragments(Activity activity) {
        StringBuilder out = new StringBuilder(String.valueOf(activity));
        if (activity instanceof FragmentActivity) {
            describe(((FragmentActivity) activity).getSupportFragmentManager(), out);
        }
        return out.toString();
    }

    private static void describe(FragmentManager manager, StringBuilder out) {
        for (Fragment f : manager.getFragments()) {
            out.append(" [").append(f.getClass().getSimpleName()).append(' ').append(f.getLifecycle().getCurrentState());
            // Only added fragments have their children listed.
            if (f.isAdded()) {
                describe(f.getChildFragmentManager(), out);
            }
            out.append(']');
        }
    }

    private static Fragment findFragment(Activity activity, String simpleName) {
        return activity instanceof FragmentActivity ? find(((FragmentActivity) activity).getSupportFragmentManager(), simpleName) : null;
    }

    private static Fragment find(FragmentManager manager, String simpleName) {
        for (Fragment f : manager.getFragments()) {
            // Depth-first: a fragment is matched before its children, and the first match wins.
            if (f.getClass().getSimpleName().equals(simpleName)) {
                return f;
            }
            if (f.isAdded()) {
                Fragment inner = find(f.getChildFragmentManager(), simpleName);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
