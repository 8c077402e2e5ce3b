package li.yapp.loyalty;

import android.app.Activity;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The point card from the app's start: log-in, the card with its code, points and gauge, full screen, log-out; the MyPage card. */
@RunWith(RobolectricTestRunner.class)
public class PointCardJobsTest {

    private static final String CARD = "/api/tab/pointcard/1";

    /** The card's tab opened while not logged in: its log-in page shows in a sheet, as a web page; the member logs in there. */
    private static Activity logIn() throws Exception {
        assertTrue(AppHost.tapText(AppHost.start(20000, null), "Card"));
        Activity screen = AppHost.settleUntil(a -> page(a) != null && shadowOf(page(a)).getLastLoadedUrl() != null, 15000);
        YLFragmentBaseBottomSheetDialog sheet = AppHost.shown(screen, YLFragmentBaseBottomSheetDialog.class);
        assertNotNull("log-in sheet", sheet);
        assertEquals(Screens.BASE + "/pages/login/pointcard.html", shadowOf(page(screen)).getLastLoadedUrl());
        assertTrue(AppHost.pageText(AppHost.pageHtml(page(screen))).contains("ポイントカード ログイン"));
        assertEquals("", Screens.token(StubServer.posted(CARD).get(0).body));
        // What the log-in page leaves: the member's token in the card's cookie; then the member closes the sheet.
        CookieManager.getInstance().setCookie(Screens.BASE + CARD, "pointcard_token=M0001");
        sheet.getDialog().cancel();
        return AppHost.settleUntil(a -> AppHost.windowTexts(a).contains("1,250"), 10000);
    }

    /** The web page of the log-in sheet, or null. */
    private static WebView page(Activity activity) {
        YLFragmentBaseBottomSheetDialog sheet = AppHost.shown(activity, YLFragmentBaseBottomSheetDialog.class);
        return sheet == null ? null : sheet.requireView().findViewById(R.id.webview);
    }

    @Test
    public void pointCard_logIn_showsCodePointsAndGauge_fullScreenBrighter() throws Exception {
        Activity screen = logIn();
        List<String> texts = AppHost.windowTexts(screen);
        assertTrue(texts.toString(), texts.contains("Member 0001") && texts.contains("1,250") && texts.contains("pt"));
        assertTrue(texts.toString(), texts.contains("0") && texts.contains("2,000"));
        assertEquals("M0001", Screens.token(StubServer.posted(CARD).get(StubServer.posted(CARD).size() - 1).body));
        ImageView barcode = screen.getWindow().getDecorView().findViewById(R.id.barcode);
        assertNotNull("barcode drawn", barcode.getDrawable());
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, screen.getWindow().getAttributes().screenBrightness, 0f);

        assertTrue(AppHost.tapText(screen, "Show full screen"));
        Activity full = AppHost.settleUntil(a -> a instanceof YLPointCardFullScreenActivity && AppHost.windowTexts(a).contains("1,250"), 10000);
        assertTrue(full instanceof YLPointCardFullScreenActivity);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, full.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void pointCard_logOut_postsAndAsksForLogInAgain() throws Exception {
        Activity screen = logIn();
        int asked = StubServer.posted(CARD).size();
        assertTrue(AppHost.tapText(screen, "Log out"));
        AppHost.settleUntil(a -> StubServer.posted(CARD).size() > asked, 10000);
        assertEquals("1", StubServer.state("pointcard/logout"));
        // The token is gone: the card is asked for without it.
        assertEquals("", Screens.token(StubServer.posted(CARD).get(asked).body));
    }

    @Test
    public void pointCard_tabSelectedAgain_asksForTheCardAgain() throws Exception {
        Activity screen = logIn();
        int asked = StubServer.posted(CARD).size();
        assertTrue(AppHost.tapText(screen, "Home"));
        AppHost.settleUntil(a -> AppHost.shown(a, YLPointCardFragment.class) == null, 10000);
        // Meanwhile the member earns points: the stand-in keeps the new total.
        StubServer.put("pointcard/M0001/points", "1,300");
        assertTrue(AppHost.tapText(screen, "Card"));
        screen = AppHost.settleUntil(a -> AppHost.windowTexts(a).contains("1,300"), 10000);
        assertTrue(AppHost.windowTexts(screen).toString(), AppHost.windowTexts(screen).contains("1,300"));
        assertEquals("M0001", Screens.token(StubServer.posted(CARD).get(asked).body));
    }

    @Test
    public void myPage_showsTheCardAndOpensIt() throws Exception {
        Activity screen = Screens.open("/api/tab/mypage/1", a -> AppHost.windowTexts(a).contains("Coupons"));
        YLMypageFragment.YLMypageTwoViewFragment myPage = AppHost.shown(screen, YLMypageFragment.YLMypageTwoViewFragment.class);
        assertNotNull(myPage);
        assertEquals(1, StubServer.requests().stream().filter(r -> r.path.equals("/api/tab/mypage/1")).count());
        // The card on top (the first entry) opens the point card.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) myPage.getView()).getChildAt(0)).getChildAt(0);
        rows.getChildAt(0).performClick();
        screen = AppHost.settleUntil(a -> AppHost.shown(a, YLPointCardFragment.class) != null && StubServer.posted(CARD).size() > 0, 10000);
        assertNotNull(AppHost.shown(screen, YLPointCardFragment.class));
    }
}
