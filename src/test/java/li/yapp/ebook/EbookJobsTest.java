package li.yapp.ebook;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.presentation.util.DataLoadingState;
import li.yapp.sdk.features.ebook.domain.entity.BookContentType;
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.domain.entity.YLBookData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import li.yapp.start.AppHost;
import li.yapp.start.StubData;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading an e-book from the app's start: the list, a book's detail, the reader and its kept reading position. */
@RunWith(RobolectricTestRunner.class)
public class EbookJobsTest {

    static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;

    /** The book list opened as a feed entry's link opens it, then its first book's detail by a tap on its row. */
    static Activity openDetail() throws Exception {
        return openDetail(0, "Sea Stories vol. 1");
    }

    /** The book list, then a tap on a row until its book's detail shows the title. */
    static Activity openDetail(int row, String title) throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/ebook/b1");
        Activity screen = AppHost.settleUntil(a -> AppHost.visibleTexts(a).contains("Mountain Tales"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Sea Stories") && texts.contains("Mountain Tales"));

        ListView list = AppHost.added(screen, YLBookFragment.class).getView().findViewById(R.id.list);
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        return AppHost.settleUntil(a -> AppHost.added(a, YLBookDetailFragment.class) != null
                && AppHost.visibleTexts(a).contains(title), 15000);
    }

    static BookReaderViewModel readerModel(Activity reader) throws Exception {
        java.lang.reflect.Field field = YLBookReaderActivity.class.getDeclaredField("viewModel$delegate");
        field.setAccessible(true);
        return (BookReaderViewModel) ((Lazy<?>) field.get(reader)).getValue();
    }

    static BookReaderViewModel.State.Loaded loaded(Activity a) {
        try {
            return a instanceof YLBookReaderActivity && readerModel(a).getState().getValue() instanceof BookReaderViewModel.State.Loaded
                    ? (BookReaderViewModel.State.Loaded) readerModel(a).getState().getValue() : null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The detail's read button opens the reader on the book's pages. */
    static Activity openReader(Activity detailScreen) throws Exception {
        AppHost.added(detailScreen, YLBookDetailFragment.class).getView().findViewById(R.id.button_read).performClick();
        return AppHost.settleUntil(a -> loaded(a) != null, 15000);
    }

    @Test
    public void bookList_showsTheBooks_andATapOpensTheDetail() throws Exception {
        Activity screen = openDetail();
        List<String> texts = AppHost.visibleTexts(screen);
        // The detail shows its entry: title, authors, summary, the category rows and both buttons.
        assertTrue(texts.toString(), texts.contains("Ann Reed, Bo Lind") || texts.stream().anyMatch(t -> t.contains("Ann Reed") && t.contains("Bo Lind")));
        assertTrue(texts.toString(), texts.contains("Three short tales of the sea."));
        assertTrue(texts.toString(), texts.contains("Pages") && texts.contains("3"));
        assertTrue(texts.toString(), texts.contains("Read") && texts.contains("Buy"));
        // It asked the server for that book of that list.
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/tab/book/b1/e1")));
    }

    @Test
    public void listOfOneBook_opensItsDetailDirectly() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/ebook/b2");
        Activity screen = AppHost.settleUntil(a -> AppHost.added(a, YLBookDetailFragment.class) != null
                && AppHost.visibleTexts(a).contains("Sea Stories vol. 1"), 15000);
        assertNotNull(AppHost.added(screen, YLBookDetailFragment.class));
        assertTrue(AppHost.visibleTexts(screen).contains("Three short tales of the sea."));
    }

    @Test
    public void bookWithNoEntries_opensItsDetailEmpty() throws Exception {
        Activity main = AppHost.start(20000, null);
        // The book's detail feed lists no entry.
        StubServer.start(AppHost.API_PORT, StubData.with("api/tab/book/b1/e1.json",
                s -> s.substring(0, s.indexOf("\"entry\"")) + "\"entry\": []}}"));
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/api/tab/ebook/b2");
        Activity screen = AppHost.settleUntil(a -> AppHost.added(a, YLBookDetailFragment.class) != null
                && AppHost.added(a, YLBookDetailFragment.class).entries != null
                && AppHost.added(a, YLBookDetailFragment.class).getView().findViewById(R.id.progress).getVisibility() == View.GONE, 15000);
        YLBookDetailFragment detail = AppHost.added(screen, YLBookDetailFragment.class);
        // The load ends (its progress gone) with the empty list and no page.
        assertEquals(List.of(), detail.entries);
        assertEquals(View.GONE, detail.getView().findViewById(R.id.progress).getVisibility());
        assertEquals(0, ((android.view.ViewGroup) detail.getView().findViewById(R.id.scroll_content)).getChildCount());
    }

    /** The pixels (ARGB) that the view draws, as a frame draws it. */
    static int[] drawn(View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailLoading_drawsItsIndicatorInTheThemesColour() throws Exception {
        Activity screen = openDetail();
        View progress = AppHost.added(screen, YLBookDetailFragment.class).getView().findViewById(R.id.progress);
        // A load (reloadData) shows the progress over the detail until its answer comes.
        progress.setVisibility(View.VISIBLE);
        // The indicator is drawn in the theme's primary colour, not in the loading screen's dimming.
        int primary = screen.getColor(R.color.primary_color);
        AppHost.settleUntil(a -> java.util.Arrays.stream(drawn(progress)).anyMatch(p -> p == primary), 15000);
        assertTrue(java.util.Arrays.stream(drawn(progress)).anyMatch(p -> p == primary));
    }

    @Test
    public void buyButton_opensTheStoreLink() throws Exception {
        Activity screen = openDetail();
        AppHost.added(screen, YLBookDetailFragment.class).getView().findViewById(R.id.button_buy).performClick();
        android.content.Intent sent = shadowOf(screen).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals("https://store.example/book/s1", sent.getDataString());
    }

    @Test
    public void reader_showsThePages_andKeepsTheReadingPosition() throws Exception {
        Activity detail = openDetail();
        Activity reader = openReader(detail);
        BookReaderViewModel.State.Loaded state = loaded(reader);
        assertEquals(3, ((BookImageListPagesData) state.getPageData()).getPageData().size());
        assertEquals(0, state.getLastSavedPosition());
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/book/sku/s1")));

        // The reader keeps the page it was on when it is left (what its back and close do with the page shown).
        BookReaderViewModel model = readerModel(reader);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.savePosition(2, cont));
        reader.finish();
        AppHost.settle(300);

        // Opened again, the reader starts on the kept page.
        Activity again = openReader(detail);
        assertEquals(2, loaded(again).getLastSavedPosition());
    }

    /** A user's swipe across the reader's Compose view, from right to left (the next page of a left-bound book). */
    static void swipeLeft(Activity a) throws Exception {
        View root = composeRoot(a.getWindow().getDecorView());
        drag(root, root.getWidth() * 0.8f, root.getWidth() * 0.1f, root.getHeight() / 2f);
    }

    /** A user's drag across the Compose view along a line, from one point to another. */
    static void drag(View root, float from, float to, float y) {
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            long now = android.os.SystemClock.uptimeMillis();
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, now, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        long up = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, to, y, 0));
    }

    /** A user's tap in the middle of the reader's Compose view. */
    static void tap(Activity a) {
        View root = composeRoot(a.getWindow().getDecorView());
        float x = root.getWidth() / 2f, y = root.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    static View composeRoot(View view) {
        if (view instanceof androidx.compose.ui.node.RootForTest) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = composeRoot(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page images that the reader's Compose view shows (their descriptions), in tree order. */
    static List<String> shownPages(Activity a) {
        List<String> pages = new java.util.ArrayList<>();
        View root = composeRoot(a.getWindow().getDecorView());
        if (root != null) addDescriptions(((androidx.compose.ui.node.RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), pages);
        return pages;
    }

    /** Where the page image of that description shows in the reader's Compose view (null: nowhere). */
    static androidx.compose.ui.geometry.Rect shownAt(Activity a, String page) {
        return shownAt(((androidx.compose.ui.node.RootForTest) composeRoot(a.getWindow().getDecorView())).getSemanticsOwner().getUnmergedRootSemanticsNode(), page);
    }

    static androidx.compose.ui.geometry.Rect shownAt(androidx.compose.ui.semantics.SemanticsNode node, String page) {
        List<String> described = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(node.getConfig(),
                androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription());
        if (described != null && described.contains(page)) return node.getBoundsInRoot();
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            androidx.compose.ui.geometry.Rect found = shownAt(child, page);
            if (found != null) return found;
        }
        return null;
    }

    private static void addDescriptions(androidx.compose.ui.semantics.SemanticsNode node, List<String> into) {
        List<String> described = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(node.getConfig(),
                androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription());
        if (described != null) into.addAll(described);
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) addDescriptions(child, into);
    }

    @Test
    public void reader_swipeTurnsThePage_andBackKeepsIt() throws Exception {
        Activity detail = openDetail();
        Activity reader = openReader(detail);
        assertEquals(0, loaded(reader).getLastSavedPosition());
        // The reader's state is set off the main thread: its pager shows the first page on a later frame.
        AppHost.settleUntil(a -> shownPages(reader).equals(List.of("ページ1の画像")), 15000);
        assertEquals(List.of("ページ1の画像"), shownPages(reader));
        // A swipe from right to left turns a left-bound book to its next page.
        swipeLeft(reader);
        AppHost.settleUntil(a -> shownPages(reader).equals(List.of("ページ2の画像")), 15000);
        assertEquals(List.of("ページ2の画像"), shownPages(reader));
        // The back key closes the reader with the page it shows kept.
        ((androidx.activity.ComponentActivity) reader).getOnBackPressedDispatcher().onBackPressed();
        AppHost.settleUntil(a -> reader.isFinishing(), 15000);
        assertTrue(reader.isFinishing());
        Activity again = openReader(detail);
        assertEquals(1, loaded(again).getLastSavedPosition());
    }

    @Test
    public void pdfBook_readerDownloadsThePdfOfItsViewerLink_andShowsItsPageCount() throws Exception {
        Activity detail = openDetail(1, "Mountain Tales vol. 1");
        AppHost.added(detail, YLBookDetailFragment.class).getView().findViewById(R.id.button_read).performClick();
        // The read link is a PDF book: the reader takes the "file" of its viewer link and keeps the PDF for PdfRenderer.
        byte[] served = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/asset/book/mountain.pdf"));
        java.io.File kept = new java.io.File(detail.getCacheDir(), "mountain.pdf.pdf");
        Activity reader = AppHost.settleUntil(a -> a instanceof YLBookReaderActivity && kept.length() == served.length, 15000);
        YLBookData book = reader.getIntent().getParcelableExtra("book_data");
        assertEquals(BookContentType.PDF, book.getContentType());
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/book/sku/s2")));
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/asset/book/mountain.pdf")));
        assertTrue(java.util.Arrays.equals(served, java.nio.file.Files.readAllBytes(kept.toPath())));
        // It opens the kept PDF (PdfRenderer: the test's stand-in) on its first page; a tap on the page shows the count.
        AppHost.settleUntil(a -> loaded(reader) != null && shownPages(reader).size() == 1, 15000);
        assertEquals(2, loaded(reader).getPageData().getPageCount());
        assertEquals(0, loaded(reader).getLastSavedPosition());
        tap(reader);
        AppHost.settleUntil(a -> AppHost.composeTexts(reader).contains("1/2"), 15000);
        assertTrue(AppHost.composeTexts(reader).toString(), AppHost.composeTexts(reader).contains("1/2"));
    }

    @Test
    public void gridList_cellsHaveThePagesShape() throws Exception {
        Activity reader = openReader(openDetail());
        // The reader's list icon opens the grid of all pages.
        readerModel(reader).updateScreen(BookReaderScreenType.GRID_LIST);
        AppHost.settleUntil(a -> shownPages(reader).contains("ページ3の画像"), 15000);
        // The pages are 3 wide by 4 high, and so are their cells.
        androidx.compose.ui.geometry.Rect cell = shownAt(reader, "ページ3の画像");
        assertEquals(0.75f, cell.getWidth() / cell.getHeight(), 0.02f);
    }

    @Test
    public void pdfBook_aFailedDownloadIsReportedAsAFailure() throws Exception {
        Activity reader = openReader(openDetail(1, "Mountain Tales vol. 1"));
        BookReaderViewModel model = readerModel(reader);
        // The download icon's click; the system download it enqueues then fails.
        model.downloadFileToLocal();
        org.robolectric.shadows.ShadowDownloadManager downloads = shadowOf((android.app.DownloadManager) reader.getSystemService(android.content.Context.DOWNLOAD_SERVICE));
        AppHost.settleUntil(a -> downloads.getRequestCount() == 1, 15000);
        shadowOf(downloads.getRequest(0)).setStatus(android.app.DownloadManager.STATUS_FAILED);
        AppHost.settleUntil(a -> !(model.getDownloadState().getValue() instanceof DataLoadingState.Loading), 15000);
        assertTrue(String.valueOf(model.getDownloadState().getValue()), model.getDownloadState().getValue() instanceof DataLoadingState.Error);
    }

    @Test
    public void thumbnails_aDragBackToTheFirstPageTurnsTheReaderBack() throws Exception {
        Activity detail = openDetail();
        // The book turns its pages by a row of page thumbnails, shown by a tap on the page.
        StubServer.start(AppHost.API_PORT, StubData.with("api/book/sku/s1.json", s -> s.replace("\"category\": [",
                "\"category\": [{\"_scheme\": \"{{base}}/#!/book?paging_type\", \"_term\": \"thumbnail\"},")));
        Activity reader = openReader(detail);
        AppHost.settleUntil(a -> shownPages(reader).equals(List.of("ページ1の画像")), 15000);
        tap(reader);
        // A drag that brings a thumbnail to the row's middle turns the reader (the first image shown) to its page: the third, then the first.
        for (String page : List.of("ページ3の画像", "ページ1の画像")) {
            AppHost.settleUntil(a -> shownPages(reader).size() == 4, 15000);
            AppHost.settle(500);
            androidx.compose.ui.geometry.Rect thumb = shownAt(reader, page);
            View root = composeRoot(reader.getWindow().getDecorView());
            // The drag scrolls by its length less the touch slop: the thumbnail's near edge ends just past the middle.
            float mid = root.getWidth() / 2f, by = 12 + android.view.ViewConfiguration.get(reader).getScaledTouchSlop();
            boolean before = thumb.getLeft() + thumb.getRight() < 2 * mid;
            drag(root, before ? thumb.getRight() : thumb.getLeft(), before ? mid + by : mid - by, (thumb.getTop() + thumb.getBottom()) / 2);
            AppHost.settleUntil(a -> shownPages(reader).indexOf(page) == 0, 15000);
            assertEquals(shownPages(reader).toString(), page, shownPages(reader).get(0));
        }
    }
}
