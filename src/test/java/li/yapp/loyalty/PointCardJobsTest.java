package li.yapp.loyalty;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog;
import li.yapp.sdk.features.point1.presentation.view.YLMypageFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The point card from the app's start: log-in, the card with its code, points and gauge, full screen, log-out; the MyPage card. */
@RunWith(RobolectricTestRunner.class)
public class PointCardJobsTest {

    /**
     * The card's path serves twice: StubServer keys its recorded requests by it, and joined to
     * BASE it is the URL whose cookie holds the member's token.
     */
    private static final String CARD = "/api/tab/pointcard/1";

    /** The app started and its card's tab opened: member M0001 logs in. */
    private static Activity logIn() throws Exception {
        // Member M0001, with 1,250 points, is the first to log in. The other tests look for these
        // two texts.
        assertTrue(AppHost.tapText(AppHost.start(20000, null), "Card"));
        return logIn("M0001", "1,250");
    }

    /** The card's tab opened while not logged in: its log-in page shows in a sheet, as a web page; the member logs in there. */
    private static Activity logIn(String member, String points) throws Exception {
        // Waits until the sheet's web view has loaded a URL, so that a slow load cannot fail the
        // URL check below.
        Activity screen = AppHost.settleUntil(a -> page(a) != null && shadowOf(page(a)).getLastLoadedUrl() != null, 15000);
        YLFragmentBaseBottomSheetDialog sheet = AppHost.shown(screen, YLFragmentBaseBottomSheetDialog.class);
        assertNotNull("log-in sheet", sheet);
        assertEquals(Screens.BASE + "/pages/login/pointcard.html", shadowOf(page(screen)).getLastLoadedUrl());
        assertTrue(AppHost.pageText(AppHost.pageHtml(page(screen))).contains("ポイントカード ログイン"));
        // Before log-in the card is asked for with an empty token. The last recorded request is
        // read, not the first, since earlier visits may have posted too.
        assertEquals("", Screens.token(StubServer.posted(CARD).get(StubServer.posted(CARD).size() - 1).body));
        // What the log-in page leaves: the member's token in the card's cookie; then the member closes the sheet.
        CookieManager.getInstance().setCookie(Screens.BASE + CARD, "pointcard_token=" + member);
        // The cookie is set before the sheet closes. The wait below then ends only once this
        // member's points show.
        sheet.getDialog().cancel();
        // Returns whichever activity first shows the points, so callers carry on with the returned
        // screen.
        return AppHost.settleUntil(a -> AppHost.windowTexts(a).contains(points), 10000);
    }

    /** What the card's barcode, as drawn, reads. */
    private static String code(Activity screen) throws Exception {
        // Reads the bitmap drawn in the barcode view, so the check covers what is shown on screen.
        // The casts throw if the drawable is not a BitmapDrawable.
        Bitmap drawn = ((BitmapDrawable) ((ImageView) screen.getWindow().getDecorView().findViewById(R.id.barcode)).getDrawable()).getBitmap();
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(drawn.getWidth(), drawn.getHeight(), pixels);
        // MultiFormatReader tries every format ZXing knows. decode throws NotFoundException when
        // nothing can be read, which fails the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The web page of the log-in sheet, or null. */
    private static WebView page(Activity activity) {
        YLFragmentBaseBottomSheetDialog sheet = AppHost.shown(activity, YLFragmentBaseBottomSheetDialog.class);
        // The null check covers only an absent sheet. requireView throws if the sheet has no view
        // yet.
        return sheet == null ? null : sheet.requireView().findViewById(R.id.webview);
    }

    @Test
    public void pointCard_logIn_showsCodePointsAndGauge_fullScreenBrighter() throws Exception {
        Activity screen = logIn();
        List<String> texts = AppHost.windowTexts(screen);
        // The number and its unit "pt" come back as separate texts, so each is checked on its own.
        assertTrue(texts.toString(), texts.contains("Member M0001") && texts.contains("1,250") && texts.contains("pt"));
        assertTrue(texts.toString(), texts.contains("0") && texts.contains("2,000"));
        // The token from the cookie reaches the server in the card request's JSON body.
        assertEquals("M0001", Screens.token(StubServer.posted(CARD).get(StubServer.posted(CARD).size() - 1).body));
        assertEquals("M0001", code(screen));
        // A delta of 0 means the window's brightness must equal BRIGHTNESS_OVERRIDE_FULL (1.0f)
        // exactly.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, screen.getWindow().getAttributes().screenBrightness, 0f);

        // The member logs out; on the tab's next visit a second member logs in: that member's code and points.
        StubServer.put("pointcard/K1357/points", "3,400");
        // The count is taken before the tap, so the wait below ends on the log-out's own request.
        int asked = StubServer.posted(CARD).size();
        assertTrue(AppHost.tapText(screen, "Log out"));
        AppHost.settleUntil(a -> StubServer.posted(CARD).size() > asked, 10000);
        assertTrue(AppHost.tapText(screen, "Home"));
        // Waits until the card fragment is gone, so the next tap on "Card" makes a fresh visit.
        AppHost.settleUntil(a -> AppHost.shown(a, YLPointCardFragment.class) == null, 10000);
        assertTrue(AppHost.tapText(screen, "Card"));
        // The second member's log-in waits for the 3,400 put into the server above.
        screen = logIn("K1357", "3,400");
        assertTrue(AppHost.windowTexts(screen).toString(), AppHost.windowTexts(screen).contains("Member K1357"));
        assertEquals("K1357", code(screen));
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, screen.getWindow().getAttributes().screenBrightness, 0f);

        assertTrue(AppHost.tapText(screen, "Show full screen"));
        // The type is part of the wait because the card screen shows "3,400" as well.
        Activity full = AppHost.settleUntil(a -> a instanceof YLPointCardFullScreenActivity && AppHost.windowTexts(a).contains("3,400"), 10000);
        assertTrue(full instanceof YLPointCardFullScreenActivity);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, full.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void pointCard_logOut_postsAndAsksForLogInAgain() throws Exception {
        Activity screen = logIn();
        int asked = StubServer.posted(CARD).size();
        assertTrue(AppHost.tapText(screen, "Log out"));
        AppHost.settleUntil(a -> StubServer.posted(CARD).size() > asked, 10000);
        // The server recorded one log-out.
        assertEquals("1", StubServer.state("pointcard/logout"));
        // The token is gone: the card is asked for without it.
        assertEquals("", Screens.token(StubServer.posted(CARD).get(asked).body));
        // The log-in answer leaves nothing of the member's card on screen, and the window at normal brightness.
        screen = AppHost.settleUntil(a -> !AppHost.windowTexts(a).contains("1,250"), 10000);
        List<String> texts = AppHost.windowTexts(screen);
        assertTrue(texts.toString(), !texts.contains("Member M0001") && !texts.contains("1,250"));
        // A logged-out card has no drawable in its barcode view, so code() would fail on this
        // screen.
        assertNull(((ImageView) screen.getWindow().getDecorView().findViewById(R.id.barcode)).getDrawable());
        // Any value but full passes. The window's usual default is BRIGHTNESS_OVERRIDE_NONE
        // (-1.0f).
        assertNotEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, screen.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void pointCard_tabSelectedAgain_asksForTheCardAgain() throws Exception {
        Activity screen = logIn();
        // Counted before leaving the tab, so index asked is the first request of the return visit.
        int asked = StubServer.posted(CARD).size();
        assertTrue(AppHost.tapText(screen, "Home"));
        // The fragment must go first, or the tap on "Card" below might not make a new visit.
        AppHost.settleUntil(a -> AppHost.shown(a, YLPointCardFragment.class) == null, 10000);
        // Meanwhile the member earns points: the stand-in keeps the new total.
        StubServer.put("pointcard/M0001/points", "1,300");
        assertTrue(AppHost.tapText(screen, "Card"));
        screen = AppHost.settleUntil(a -> AppHost.windowTexts(a).contains("1,300"), 10000);
        assertTrue(AppHost.windowTexts(screen).toString(), AppHost.windowTexts(screen).contains("1,300"));
        // The return visit asks again and still sends the kept token.
        assertEquals("M0001", Screens.token(StubServer.posted(CARD).get(asked).body));
    }

    @Test
    public void myPage_showsTheCardAndOpensIt() throws Exception {
        Activity screen = Screens.open("/api/tab/mypage/1", a -> AppHost.windowTexts(a).contains("Coupons"));
        YLMypageFragment.YLMypageTwoViewFragment myPage = AppHost.shown(screen, YLMypageFragment.YLMypageTwoViewFragment.class);
        assertNotNull(myPage);
        // Opening MyPage fetches its page exactly once.
        assertEquals(1, StubServer.requests().stream().filter(r -> r.path.equals("/api/tab/mypage/1")).count());
        // The card on top (the first entry) opens the point card.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) myPage.getView()).getChildAt(0)).getChildAt(0);
        rows.getChildAt(0).performClick();
        // Also waits for a card request, so the point card has started loading, not merely been
        // added.
        screen = AppHost.settleUntil(a -> AppHost.shown(a, YLPointCardFragment.class) != null && StubServer.posted(CARD).size() > 0, 10000);
        assertNotNull(AppHost.shown(screen, YLPointCardFragment.class));
    }
}
