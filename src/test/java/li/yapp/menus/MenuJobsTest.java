package li.yapp.menus;

import android.app.Activity;
import android.net.Uri;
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
import li.yapp.sdk.features.news.presentation.YLDrasaTraActivityResultCallback;
import li.yapp.sdk.features.news.presentation.view.YLDrasaTraActivity;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part P12's jobs from the app's start: animated home layouts, the free-layout menu, the scroll menu, news with likes. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    /** Starts the app and opens the link as a feed entry's link would; returns the screen on top once the fragment shows. */
    static Activity open(String path, String fragment) throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, "http://127.0.0.1:" + StubServer.port() + path);
        return AppHost.settleUntil(a -> Screen.fragment(a, fragment) != null, 8000);
    }

    static boolean asked(String path) {
        return StubServer.requests().stream().anyMatch(r -> r.method.equals("GET") && r.path.equals(path));
    }

    @Test
    public void homeLayoutShowsTheEntriesAdvancesAndOpensATappedOne() throws Exception {
        Activity top = open("/api/tab/home/1", "YLHomeVerticalFragment");
        assertTrue(asked("/api/tab/home/1"));
        Fragment vertical = Screen.fragment(top, "YLHomeVerticalFragment");
        assertNotNull("the fade layout shows", vertical);
        ViewAnimator pages = vertical.requireView().findViewById(R.id.view_animator);
        assertEquals(2, pages.getChildCount());
        assertEquals(0, pages.getDisplayedChild());
        // The pages advance by themselves.
        AppHost.settleUntil(a -> pages.getDisplayedChild() == 1, 8000);
        assertEquals(1, pages.getDisplayedChild());
        // A tap on the page opens its entry's link (the photo album).
        View image = pages.getCurrentView().findViewById(R.id.image_view);
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Activity next = AppHost.settleUntil(a -> Screen.fragment(a, "YLPhotoFragment") != null, 8000);
        assertNotNull(Screen.fragment(next, "YLPhotoFragment"));
    }

    @Test
    public void homeLayoutFormFollowsTheAnimationAndStyleSettings() throws Exception {
        Activity top = open("/api/tab/home/2", "YLHomeFlipFragment");
        assertNotNull("flip animation -> flip layout", Screen.fragment(top, "YLHomeFlipFragment"));
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, "http://127.0.0.1:" + StubServer.port() + "/api/tab/home/3");
        top = AppHost.settleUntil(a -> Screen.fragment(a, "YLHomeThumbnailFragment") != null, 8000);
        assertNotNull("style bit 1 on the fade layout -> thumbnails", Screen.fragment(top, "YLHomeThumbnailFragment"));
        // A layout the server does not have shows the error screen.
        main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, "http://127.0.0.1:" + StubServer.port() + "/api/tab/home/404");
        top = AppHost.settleUntil(a -> Screen.texts(a).contains("前の画面に戻る"), 8000);
        assertTrue(Screen.texts(top).toString(), Screen.texts(top).contains("前の画面に戻る"));
    }

    @Test
    public void freeLayoutSearchOpensTheResultAndKeepsTheKeyword() throws Exception {
        Activity top = open("/api/tab/bio/1", "YLBioFragment");
        top = AppHost.settleUntil(a -> Screen.texts(a).contains("Welcome to our shop"), 8000);
        assertTrue(Screen.texts(top).toString(), Screen.texts(top).contains("Welcome to our shop"));
        List<View> boxes = Screen.views(top.getWindow().getDecorView(), YLAutoCompleteTextView.class, new ArrayList<>());
        assertEquals(1, boxes.size());
        YLAutoCompleteTextView search = (YLAutoCompleteTextView) boxes.get(0);
        search.setText("coffee");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = AppHost.settleUntil(a -> Screen.texts(a).contains("Coffee beans"), 8000);
        assertTrue(Screen.texts(result).toString(), Screen.texts(result).contains("Coffee beans"));
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/tab/bio/search") && r.query.contains("q=coffee")));
        // Opened again, the menu offers the keyword as history (kept in Room).
        Activity again = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(again, "http://127.0.0.1:" + StubServer.port() + "/api/tab/bio/1");
        Activity menu = AppHost.settleUntil(a -> historyOf(a).contains("coffee"), 8000);
        assertEquals(java.util.Collections.singletonList("coffee"), historyOf(menu));
    }

    @Test
    public void freeLayoutEntryOpensItsPopupAndThePopupsLinkClosesIt() throws Exception {
        Activity top = open("/api/tab/bio/2", "YLBioFragment");
        top = AppHost.settleUntil(a -> Screen.texts(a).contains("Open the notice"), 8000);
        assertTrue(AppHost.tapText(top, "Open the notice"));
        top = AppHost.settleUntil(a -> Screen.fragment(a, "YLFreeLayoutDialog") != null && Screen.dialogTexts().contains("Coffee week"), 8000);
        assertTrue(asked("/api/tab/bio/popup"));
        assertTrue(Screen.dialogTexts().toString(), Screen.dialogTexts().contains("Coffee week"));
        // A tap on the popup's entry closes it (its link opens over the main screen only).
        android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) Screen.fragment(top, "YLFreeLayoutDialog")).requireDialog();
        tap(dialog.getWindow().getDecorView(), "Coffee week");
        Activity next = AppHost.settleUntil(a -> Screen.fragment(a, "YLFreeLayoutDialog") == null, 8000);
        assertNull(Screen.fragment(next, "YLFreeLayoutDialog"));
        assertTrue(Screen.fragment(next, "YLBioFragment").isResumed());
    }

    @Test
    public void newsSearchOpensTheChosenArticleAndListsItInTheHistory() throws Exception {
        Activity main = AppHost.start(20000, null);
        Activity search = openNewsSearch(main);
        EditText box = search.findViewById(R.id.search_bar_text);
        box.setText("store");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settleUntil(a -> AppHost.visibleTexts(search).contains("New store: opening day"), 8000);
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/tab/news/search") && r.query.contains("keyword=store")));
        assertTrue(AppHost.tapText(search, "New store: opening day"));
        AppHost.settleUntil(a -> search.isFinishing(), 8000);
        assertTrue(search.isFinishing());
        // Android hands the search's result to the screen that opened it, which opens the article.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        Activity article = AppHost.settleUntil(a -> Screen.texts(a).contains("Our new store opens"), 8000);
        assertNotNull(Screen.fragment(article, "YLPrDetailFragment"));
        // Opened again, the search lists the chosen article as its history (kept in Room).
        Activity again = openNewsSearch(main);
        AppHost.settleUntil(a -> AppHost.visibleTexts(again).contains("New store: opening day"), 8000);
        assertTrue(AppHost.visibleTexts(again).toString(), AppHost.visibleTexts(again).contains("New store: opening day"));
    }

    /** Opens the news search as the app does, through its launcher for results, with the search's address. */
    private static Activity openNewsSearch(Activity from) throws Exception {
        ((li.yapp.sdk.BaseApplication) from.getApplication()).anywhereActivityResultLauncher.startActivityForResult(
                YLDrasaTraActivity.Companion.createLaunchIntent(from, Uri.parse("http://127.0.0.1:" + StubServer.port() + "/api/tab/news/search")),
                YLDrasaTraActivityResultCallback.class);
        return AppHost.settleUntil(a -> a instanceof YLDrasaTraActivity, 8000);
    }

    /** A tap on the shown text under the view: the click of its nearest clickable view. */
    private static void tap(View root, String text) {
        for (View v : Screen.views(root, android.widget.TextView.class, new ArrayList<>())) {
            if (text.contentEquals(((android.widget.TextView) v).getText())) {
                while (!v.isClickable()) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static List<String> historyOf(Activity activity) {
        List<String> keywords = new ArrayList<>();
        for (View v : Screen.views(activity.getWindow().getDecorView(), YLAutoCompleteTextView.class, new ArrayList<>())) {
            android.widget.ListAdapter adapter = ((YLAutoCompleteTextView) v).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                keywords.add(String.valueOf(adapter.getItem(i)));
            }
        }
        return keywords;
    }

    @Test
    public void scrollMenuShowsItsSubPagesOneByOne() throws Exception {
        Activity top = open("/api/tab/scrollmenu/1", "YLScrollMenuFragment");
        top = AppHost.settleUntil(a -> Screen.texts(a).contains("Welcome to our shop"), 8000);
        assertTrue("the first sub-page is the free layout " + Screen.texts(top), Screen.texts(top).contains("Welcome to our shop"));
        assertTrue(asked("/api/tab/scrollmenu/1") && asked("/api/tab/bio/1"));
        // Swiping to the second sub-page shows the photo album list.
        androidx.viewpager2.widget.ViewPager2 pager = Screen.fragment(top, "YLScrollMenuFragment").requireView().findViewById(R.id.pager);
        pager.setCurrentItem(1, false);
        top = AppHost.settleUntil(a -> Screen.texts(a).contains("Summer album"), 8000);
        assertTrue(Screen.texts(top).toString(), Screen.texts(top).contains("Summer album"));
    }

    @Test
    public void newsArticleShowsAndALikeReachesTheServer() throws Exception {
        Activity top = open("/api/tab/pr/7", "YLPrDetailFragment");
        top = AppHost.settleUntil(a -> Screen.texts(a).contains("Our new store opens"), 8000);
        assertTrue(Screen.texts(top).toString(), Screen.texts(top).contains("Our new store opens"));
        View like = top.getWindow().getDecorView().findViewById(R.id.like_image);
        assertNotNull("the like cell shows", like);
        // The server's count fills the title; the icon switches with each tap (the count follows at the icon's animation end).
        assertTrue(Screen.texts(top).toString(), Screen.texts(top).contains("5 likes"));
        likeCell(like).performClick();
        AppHost.settleUntil(a -> !StubServer.posted("/api/pr/like").isEmpty(), 8000);
        assertEquals(1, StubServer.posted("/api/pr/like").size());
        assertEquals("the page's id goes with the like", "1", StubServer.state("like/7"));
        assertTrue(((LottieLikeView) like).isSwitchOn());
        // A second tap takes the like back.
        likeCell(like).performClick();
        AppHost.settleUntil(a -> !StubServer.posted("/api/pr/dislike").isEmpty(), 8000);
        assertEquals(1, StubServer.posted("/api/pr/dislike").size());
        assertEquals("0", StubServer.state("like/7"));
        assertFalse(((LottieLikeView) like).isSwitchOn());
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
