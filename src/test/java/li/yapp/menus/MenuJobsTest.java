/*
 * Runs menu screens from the app's start under Robolectric. Each test starts the app with
 * AppHost.start, routes a stub server URL through YLRouter as a feed entry's link, and waits for
 * the expected fragment. It then acts on that fragment's views and checks both what is shown and
 * what StubServer received. Covered are the home layouts, the free layout with its search and
 * popup, the news list, news search and article likes, and the scroll menu; 404 paths must bring
 * up the error screen's way-back text. Saved state, such as search history and likes, is checked
 * by opening the same screen again within one test.
 */
package li.yapp.menus;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment;
import li.yapp.sdk.features.freelayout.YLBioFragment;
import li.yapp.sdk.features.freelayout.view.dialog.YLFreeLayoutDialog;
import li.yapp.sdk.features.news.presentation.view.YLDrasaTraActivity;
import li.yapp.sdk.features.news.presentation.view.YLNewsFragment;
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs from the app's start: animated home layouts, the free-layout menu, the scroll menu, news with likes. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    /** Starts the app and opens the link as a feed entry's link would; returns the screen on top once the fragment shows. */
    static Activity open(String path, Class<? extends Fragment> fragment) throws Exception {
        // Each call starts the app afresh. The activity returned is the one on top when the
        // fragment shows, which need not be main.
        Activity main = AppHost.start(20000, null);
        // The port is taken from StubServer.port(), while Screens builds its base from
        // AppHost.API_PORT.
        YLRouter.Companion.redirectToFakeEntry(main, "http://127.0.0.1:" + StubServer.port() + path);
        // Waits at most 8 s; a fragment that never shows fails the test here.
        return AppHost.settleUntil(a -> AppHost.shown(a, fragment) != null, 8000);
    }

    static boolean asked(String path) {
        // Only GET requests count, so a POST to the same path does not satisfy it.
        return StubServer.requests().stream().anyMatch(r -> r.method.equals("GET") && r.path.equals(path));
    }

    @Test
    public void homeLayoutShowsTheEntriesAdvancesAndOpensATappedOne() throws Exception {
        Activity top = open("/api/tab/home/1", YLHomeVerticalFragment.class);
        assertTrue(asked("/api/tab/home/1"));
        Fragment vertical = AppHost.shown(top, YLHomeVerticalFragment.class);
        assertNotNull("the fade layout shows", vertical);
        ViewAnimator pages = vertical.requireView().findViewById(R.id.view_animator);
        // The served layout has two pages, and the first is shown at the start.
        assertEquals(2, pages.getChildCount());
        assertEquals(0, pages.getDisplayedChild());
        // The pages advance by themselves.
        AppHost.settleUntil(a -> pages.getDisplayedChild() == 1, 8000);
        assertEquals(1, pages.getDisplayedChild());
        // A tap on the page opens its entry's link (the photo album).
        View image = pages.getCurrentView().findViewById(R.id.image_view);
        // The image gets a down and an up at (10, 10) in its own coordinates, 50 ms apart, so its
        // touch handling sees a tap.
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Activity next = AppHost.settleUntil(a -> AppHost.shown(a, YLPhotoFragment.class) != null, 8000);
        assertNotNull(AppHost.shown(next, YLPhotoFragment.class));
    }

    @Test
    public void homeLayoutFormFollowsTheAnimationAndStyleSettings() throws Exception {
        Activity top = open("/api/tab/home/2", YLHomeFlipFragment.class);
        assertNotNull("flip animation -> flip layout", AppHost.shown(top, YLHomeFlipFragment.class));
        // The app is started again, so the third layout opens from a fresh main screen instead of
        // over the flip layout.
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, "http://127.0.0.1:" + StubServer.port() + "/api/tab/home/3");
        top = AppHost.settleUntil(a -> AppHost.shown(a, YLHomeThumbnailFragment.class) != null, 8000);
        // The expected form comes from the layout's settings: home/3 is a fade layout with style
        // bit 1 set, which must give the thumbnail form.
        assertNotNull("style bit 1 on the fade layout -> thumbnails", AppHost.shown(top, YLHomeThumbnailFragment.class));
        // Its list draws every entry's row, one without a link too.
        top = AppHost.settleUntil(a -> AppHost.visibleTexts(a).contains("Opening hours"), 8000);
        assertTrue(AppHost.visibleTexts(top).toString(), AppHost.visibleTexts(top).containsAll(List.of("Spring sale", "New shop", "Opening hours")));
        // A layout the server does not have shows the error screen.
        main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, "http://127.0.0.1:" + StubServer.port() + "/api/tab/home/404");
        // The error screen is identified by its way-back text, read with texts.
        top = AppHost.settleUntil(a -> AppHost.texts(a).contains("前の画面に戻る"), 8000);
        assertTrue(AppHost.texts(top).toString(), AppHost.texts(top).contains("前の画面に戻る"));
    }

    @Test
    public void freeLayoutSearchOpensTheResultAndKeepsTheKeyword() throws Exception {
        Activity top = open("/api/tab/bio/1", YLBioFragment.class);
        top = AppHost.settleUntil(a -> AppHost.texts(a).contains("Welcome to our shop"), 8000);
        assertTrue(AppHost.texts(top).toString(), AppHost.texts(top).contains("Welcome to our shop"));
        YLAutoCompleteTextView search = top.findViewById(R.id.search);
        assertNotNull("the menu shows its search box", search);
        search.setText("coffee");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would, without a keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = AppHost.settleUntil(a -> AppHost.texts(a).contains("Coffee beans"), 8000);
        assertTrue(AppHost.texts(result).toString(), AppHost.texts(result).contains("Coffee beans"));
        assertFalse("the result holds only what matches the keyword", AppHost.texts(result).contains("Green tea"));
        // The search must reach the server on /api/tab/bio/search with q=coffee in its query.
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/tab/bio/search") && r.query.contains("q=coffee")));
        // Opened again, the menu offers the keyword as history (kept in Room).
        Activity again = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(again, "http://127.0.0.1:" + StubServer.port() + "/api/tab/bio/1");
        // The history is read from the search box's adapter; the wait ends once coffee appears
        // there.
        Activity menu = AppHost.settleUntil(a -> historyOf(a).contains("coffee"), 8000);
        // Equality with a one-item list means the single search added exactly one entry, with no
        // duplicate.
        assertEquals(java.util.Collections.singletonList("coffee"), historyOf(menu));
    }

    @Test
    public void freeLayoutEntryOpensItsPopupAndThePopupsLinkClosesIt() throws Exception {
        Activity top = open("/api/tab/bio/2", YLBioFragment.class);
        top = AppHost.settleUntil(a -> AppHost.texts(a).contains("Open the notice"), 8000);
        assertTrue(AppHost.tapText(top, "Open the notice"));
        // A dialog has its own window, so the popup's texts are read from the dialog's decor view
        // and not from the activity's.
        top = AppHost.settleUntil(a -> AppHost.shown(a, YLFreeLayoutDialog.class) != null
                && AppHost.visibleTexts(AppHost.shown(a, YLFreeLayoutDialog.class).requireDialog().getWindow().getDecorView()).contains("Coffee week"), 8000);
        // The popup's content is fetched from its own path.
        assertTrue(asked("/api/tab/bio/popup"));
        // A tap on the popup's entry closes it (its link opens over the main screen only).
        View popup = AppHost.shown(top, YLFreeLayoutDialog.class).requireDialog().getWindow().getDecorView();
        assertTrue(AppHost.visibleTexts(popup).toString(), AppHost.tapText(popup, "Coffee week"));
        // popupAdded reads the fragment manager rather than visibility, so this waits for the
        // popup's removal and not just for it being hidden.
        Activity next = AppHost.settleUntil(a -> !popupAdded(a), 8000);
        assertFalse(popupAdded(next));
        assertNotNull(AppHost.shown(next, YLBioFragment.class));
    }

    @Test
    public void newsSearchOpensTheChosenArticleAndListsItInTheHistory() throws Exception {
        Activity main = AppHost.start(20000, null);
        // The home page's link to the news list opens it in the tab, and the navigation bar offers its search.
        assertTrue(AppHost.tapText(main, "Home"));
        // Waits only for the custom detail fragment to be added to the main activity; its being
        // visible is not required.
        AppHost.settleUntil(a -> AppHost.added(a, YLCustomDetailFragment.class) != null, 10000);
        // The news list's URL is routed with the home page's fragment as origin, so the list opens
        // in the tab as that page's link would.
        YLRouter.Companion.redirectToUrl(AppHost.added(main, YLCustomDetailFragment.class), "http://127.0.0.1:" + StubServer.port() + "/api/tab/news/1", "", false);
        // Both checks read main itself rather than the activity passed to the predicate.
        AppHost.settleUntil(a -> AppHost.shown(main, YLNewsFragment.class) != null && AppHost.visibleTexts(main).contains("Summer sale starts"), 8000);
        Activity search = openNewsSearch(main);
        EditText box = search.findViewById(R.id.search_bar_text);
        box.setText("store");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait reads the search activity itself, whatever is on top.
        AppHost.settleUntil(a -> AppHost.visibleTexts(search).contains("New store: opening day"), 8000);
        assertFalse("the result holds only what matches the keyword", AppHost.visibleTexts(search).contains("Summer sale starts"));
        // The query may be null for requests without one, hence the check before contains.
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/tab/news/1") && r.query != null && r.query.contains("keyword=store")));
        assertTrue(AppHost.tapText(search, "New store: opening day"));
        // Tapping a result must finish the search activity.
        AppHost.settleUntil(a -> search.isFinishing(), 8000);
        assertTrue(search.isFinishing());
        // Android hands the search's result to the screen that opened it, which opens the article.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric does not hand results back by itself, so the test takes the intent main
        // started for a result and passes it the search's result intent.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        Activity article = AppHost.settleUntil(a -> AppHost.texts(a).contains("Our new store opens"), 8000);
        assertNotNull(AppHost.shown(article, YLPrDetailFragment.class));
        // Opened again, the search lists the chosen article as its history (kept in Room).
        Activity again = openNewsSearch(main);
        AppHost.settleUntil(a -> AppHost.visibleTexts(again).contains("New store: opening day"), 8000);
        assertTrue(AppHost.visibleTexts(again).toString(), AppHost.visibleTexts(again).contains("New store: opening day"));
    }

    @Test
    public void newsListShowsTheArticlesAndOpensATappedOne() throws Exception {
        Activity top = open("/api/tab/news/1", YLNewsFragment.class);
        top = AppHost.settleUntil(a -> AppHost.visibleTexts(a).contains("Summer sale starts"), 8000);
        assertTrue(asked("/api/tab/news/1"));
        assertTrue(AppHost.visibleTexts(top).toString(), AppHost.visibleTexts(top).contains("New store: opening day"));
        assertTrue(AppHost.tapText(top, "New store: opening day"));
        Activity article = AppHost.settleUntil(a -> AppHost.shown(a, YLPrDetailFragment.class) != null && AppHost.texts(a).contains("Our new store opens"), 8000);
        assertTrue(AppHost.texts(article).toString(), AppHost.texts(article).contains("Our new store opens"));
    }

    @Test
    public void newsListTheServerLacksOffersTheWayBack() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, "http://127.0.0.1:" + StubServer.port() + "/api/tab/news/404");
        // The news error screen's text is read with composeTexts, whereas the home error screen
        // above was read with texts.
        Activity missing = AppHost.settleUntil(a -> AppHost.composeTexts(a).contains("前の画面に戻る"), 8000);
        assertTrue(AppHost.composeTexts(missing).toString(), AppHost.composeTexts(missing).contains("前の画面に戻る"));
    }

    /** Taps the search button in the navigation bar of the news list shown in the main screen; returns the search. */
    private static Activity openNewsSearch(Activity main) throws Exception {
        ArrayList<View> buttons = new ArrayList<>();
        // Collects views whose content description equals the platform's search_go string; exactly
        // one must match.
        main.getWindow().getDecorView().findViewsWithText(buttons, main.getString(android.R.string.search_go), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("the news list's search button", 1, buttons.size());
        buttons.get(0).performClick();
        // The search screen is the YLDrasaTraActivity started by the button.
        return AppHost.settleUntil(a -> a instanceof YLDrasaTraActivity, 8000);
    }

    /** Whether the free-layout popup is still in the screen's fragments (until its dismissal removes it). */
    private static boolean popupAdded(Activity activity) {
        // The cast fails if the activity is not a FragmentActivity.
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof YLFreeLayoutDialog);
    }

    /**
     * Gives an empty list when the screen has no search box or the box has no adapter, so a wait
     * on it keeps waiting. Each adapter item is turned into text with String.valueOf.
     */
    private static List<String> historyOf(Activity activity) {
        List<String> keywords = new ArrayList<>();
        YLAutoCompleteTextView search = activity.findViewById(R.id.search);
        android.widget.ListAdapter adapter = search == null ? null : search.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            keywords.add(String.valueOf(adapter.getItem(i)));
        }
        return keywords;
    }

    @Test
    public void scrollMenuShowsItsSubPagesOneByOne() throws Exception {
        Activity top = open("/api/tab/scrollmenu/1", YLScrollMenuFragment.class);
        top = AppHost.settleUntil(a -> AppHost.texts(a).contains("Welcome to our shop"), 8000);
        assertTrue("the first sub-page is the free layout " + AppHost.texts(top), AppHost.texts(top).contains("Welcome to our shop"));
        // Both the scroll menu and its first sub-page's free layout must have been fetched.
        assertTrue(asked("/api/tab/scrollmenu/1") && asked("/api/tab/bio/1"));
        // Swiping to the second sub-page shows the photo album list.
        androidx.viewpager2.widget.ViewPager2 pager = AppHost.shown(top, YLScrollMenuFragment.class).requireView().findViewById(R.id.pager);
        // With false the pager jumps without animation, so no smooth scroll has to settle.
        pager.setCurrentItem(1, false);
        top = AppHost.settleUntil(a -> AppHost.texts(a).contains("Summer album"), 8000);
        assertTrue(AppHost.texts(top).toString(), AppHost.texts(top).contains("Summer album"));
    }

    @Test
    public void newsArticleShowsAndALikeReachesTheServer() throws Exception {
        Activity top = open("/api/tab/pr/7", YLPrDetailFragment.class);
        top = AppHost.settleUntil(a -> AppHost.texts(a).contains("Our new store opens"), 8000);
        assertTrue(AppHost.texts(top).toString(), AppHost.texts(top).contains("Our new store opens"));
        View like = likeImage(top);
        assertNotNull("the like cell shows", like);
        // The server's count fills the title; a tap switches the icon and the count follows at the icon's animation end.
        assertTrue(AppHost.texts(top).toString(), AppHost.texts(top).contains("5 likes"));
        // The icon is tapped once it shows (both its animations loaded).
        AppHost.settleUntil(a -> ((LottieLikeView) like).hasAnimationSet(), 8000);
        // The click goes to the cell found by likeCell and not to the icon itself.
        likeCell(like).performClick();
        // The wait needs both the server's like and the title's new count.
        top = AppHost.settleUntil(a -> !StubServer.posted("/api/pr/like").isEmpty() && AppHost.texts(a).contains("6 likes"), 8000);
        assertEquals(1, StubServer.posted("/api/pr/like").size());
        assertEquals("the page's id goes with the like, counted from the page's 5", "6", StubServer.state("like/7"));
        assertTrue(AppHost.texts(top).toString(), AppHost.texts(top).contains("6 likes"));
        // Opened again, the article shows the like kept; a tap takes it back.
        Fragment first = AppHost.shown(top, YLPrDetailFragment.class);
        YLRouter.Companion.redirectToFakeEntry(top, "http://127.0.0.1:" + StubServer.port() + "/api/tab/pr/7");
        top = AppHost.settleUntil(a -> AppHost.shown(a, YLPrDetailFragment.class) != first && likeImage(a) != null, 8000);
        View again = likeImage(top);
        // The new article must show the like as on, loaded from the like kept earlier.
        assertTrue(((LottieLikeView) again).isSwitchOn());
        likeCell(again).performClick();
        // The second tap must post a dislike; then the server count returns from 6 to 5 and no
        // second like is posted.
        AppHost.settleUntil(a -> !StubServer.posted("/api/pr/dislike").isEmpty(), 8000);
        assertEquals(1, StubServer.posted("/api/pr/dislike").size());
        assertEquals(1, StubServer.posted("/api/pr/like").size());
        assertEquals("5", StubServer.state("like/7"));
    }

    /** The like icon of the article shown, or null. */
    private static View likeImage(Activity top) {
        Fragment article = AppHost.shown(top, YLPrDetailFragment.class);
        // Null when no article is shown, which lets the wait above retry.
        return article == null ? null : article.requireView().findViewById(R.id.like_image);
    }

    private static View likeCell(View like) {
        View v = like;
        // The cell's layout sits in a bare holder view inside the list.
        while (!(v.getParent().getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
