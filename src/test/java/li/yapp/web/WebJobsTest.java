package li.yapp.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;
import li.yapp.sdk.features.webview.presentation.javascriptinterface.CommonJavascriptInterface;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages from the app's start: the web tab and its settings, links in a page, the JavaScript bridge, PDF, legal pages, redirect links. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PageWebView.class, FileChooserResult.class})
public class WebJobsTest {

    static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;
    static final String WEB_PAGE = BASE + "/p11/pages/p11/web.html";

    static String shownUrl(Activity a) {
        WebView web = a == null ? null : AppHost.webView(a);
        return web == null ? "" : String.valueOf(shadowOf(web).getLastLoadedUrl());
    }

    static String viewerUrl(Activity a) {
        YLPDFFragment viewer = AppHost.added(a, YLPDFFragment.class);
        return viewer == null || viewer.getView() == null ? ""
                : String.valueOf(shadowOf((WebView) viewer.getView().findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    static PageWebView page(Activity a) {
        return (PageWebView) Shadow.extract(AppHost.webView(a));
    }

    /** The main screen, then a link opened as a feed entry's link opens it, until the web view shows the page. */
    static Activity open(String link, String pageUrl) throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, link);
        return AppHost.settleUntil(a -> shownUrl(a).equals(pageUrl), 15000);
    }

    @Test
    public void webTab_loadsThePageOfItsSettings_withItsStyle() throws Exception {
        Activity screen = open(BASE + "/p11/api/tab/custom/p11web", WEB_PAGE);
        assertEquals(WEB_PAGE, shownUrl(screen));
        assertNotNull(AppHost.added(screen, YLCustomDetailFragment.class));
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/p11/api/tab/custom/p11web")));
        // The settings' style for its pages is put into the page once it has loaded.
        screen = AppHost.settleUntil(a -> page(a).scripts.stream().anyMatch(s -> s.contains("h1 { color: #1E88E5; }")), 5000);
        assertTrue(page(screen).scripts.toString(), page(screen).scripts.stream().anyMatch(s -> s.contains("h1 { color: #1E88E5; }")));
    }

    @Test
    public void redirectLink_opensWhereTheServerPoints() throws Exception {
        Activity screen = open(BASE + "/p11/api/tab/redirect/p11", WEB_PAGE);
        assertEquals(WEB_PAGE, shownUrl(screen));
        // The redirect was asked, then the web settings it points to.
        List<StubServer.Request> asked = StubServer.requests();
        assertTrue(asked.stream().anyMatch(r -> r.path.equals("/p11/api/tab/redirect/p11")));
        assertTrue(asked.stream().anyMatch(r -> r.path.equals("/p11/api/tab/custom/p11web")));
        // The screen it points to takes the redirect's place: resumed and shown.
        screen = AppHost.settleUntil(a -> AppHost.shown(a, YLCustomDetailFragment.class) != null, 5000);
        assertNotNull(AppHost.shown(screen, YLCustomDetailFragment.class));
        assertEquals(1f, AppHost.shown(screen, YLCustomDetailFragment.class).requireView().getAlpha(), 0f);
    }

    @Test
    public void redirectLink_withoutLocation_showsTheErrorView() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/p11/api/tab/redirect/missing");
        Activity screen = AppHost.settleUntil(a -> errorView(a) != null, 10000);
        assertNotNull(errorView(screen));
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/p11/api/tab/redirect/missing")));
        assertEquals("", shownUrl(screen));
    }

    /** The error view that the screens put over their content (FragmentErrorViewExt). */
    static View errorView(Activity a) {
        return a == null ? null : a.getWindow().getDecorView().findViewWithTag("ViewFragmentErrorBinding");
    }

    @Test
    public void linkInPage_opensTheLegalList_itsPages_andTheLicences() throws Exception {
        Activity screen = open(BASE + "/p11/api/tab/custom/p11web", WEB_PAGE);
        // A tap on the page's link to an app screen: the legal list opens instead of a web page.
        AppHost.tapLink(AppHost.webView(screen), BASE + "/p11/api/tab/legal/p11");
        screen = AppHost.settleUntil(a -> AppHost.visibleTexts(a).contains("Privacy policy"), 10000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Terms of use", "Privacy policy", "Open source licenses", "(c) 2026 Stub App")));

        // A legal entry's page (an HTML link) goes to the browser.
        ListView list = AppHost.added(screen, YLLegalFragment.class).getView().findViewById(R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(BASE + "/p11/pages/p11/terms.html", browser.getDataString());

        // Its last row opens the open source licences.
        int last = list.getAdapter().getCount() - 1;
        list.performItemClick(list.getChildAt(last), last, last);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.google.android.gms.oss.licenses.OssLicensesMenuActivity", started.getComponent().getClassName());
    }

    @Test
    public void javascriptBridge_setsBrightness_andFillsTheFormWithSavedValues() throws Exception {
        Activity screen = open(BASE + "/p11/api/tab/custom/p11web", WEB_PAGE);
        WebView web = AppHost.webView(screen);
        CommonJavascriptInterface bridge = (CommonJavascriptInterface) page(screen).getJavascriptInterface("androidInterface");
        assertNotNull(bridge);

        // The page's button: window.androidInterface.brightness(100).
        bridge.brightness(100);
        AppHost.settle(200);
        assertEquals(1.0f, screen.getWindow().getAttributes().screenBrightness, 0.001f);

        // The form page's script saves what was sent; the next time the form shows, the app fills it in.
        String form = BASE + "/p11/pages/p11/form.html";
        bridge.overrideCredentials(form, "{\"nickname\":\"Hanako\",\"email\":\"hanako@example.com\"}");
        AppHost.settle(500);
        AppHost.tapLink(web, form);
        String key = Base64.encodeToString("nickname".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        String value = Base64.encodeToString("Hanako".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        screen = AppHost.settleUntil(a -> page(a).scripts.stream().anyMatch(s -> s.contains(key) && s.contains(value)), 10000);
        assertEquals(form, shownUrl(screen));
        assertTrue(page(screen).scripts.toString(), page(screen).scripts.stream().anyMatch(s -> s.contains(key) && s.contains(value)));
    }

    /** The web page, then a tap on its link to the PDF: the WebView hands the file to the app's download listener, as a device's WebView does. */
    static Activity tapPdfLink(String pdf) throws Exception {
        Activity screen = open(BASE + "/p11/api/tab/custom/p11web", WEB_PAGE);
        WebView web = AppHost.webView(screen);
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        AppHost.tapLink(web, pdf);
        shadowOf(web).getDownloadListener().onDownloadStart(pdf, "", "", "application/pdf", 0);
        return screen;
    }

    @Test
    public void pdfInPage_isDownloadedAndShownInTheViewer() throws Exception {
        Activity screen = tapPdfLink(BASE + "/p11/pages/p11/sample.pdf");
        screen = AppHost.settleUntil(a -> viewerUrl(a).startsWith("file:///android_asset/simpleviewer.html?file="), 10000);
        String url = viewerUrl(screen);
        assertTrue(url, url.startsWith("file:///android_asset/simpleviewer.html?file="));
        String path = java.net.URLDecoder.decode(url.substring(url.indexOf("file=") + 5), "UTF-8");
        byte[] shown = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
        byte[] served = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/p11/pages/p11/sample.pdf"));
        assertTrue(java.util.Arrays.equals(served, shown));
    }

    @Test
    public void pdfInPage_thatTheServerDoesNotHave_showsNoDataFound_andNoViewer() throws Exception {
        // The server answers 404 with its error body.
        Activity screen = tapPdfLink(BASE + "/p11/pages/p11/missing.pdf");
        String noData = screen.getString(R.string.no_data_found);
        screen = AppHost.settleUntil(a -> noData.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(noData, ShadowToast.getTextOfLatestToast());
        assertEquals("", viewerUrl(screen));
    }

    @Test
    public void pdfLink_opensThePdfViewerWithTheDownloadedFile() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + "/p11/api/tab/pdf/p11");
        Activity screen = AppHost.settleUntil(a -> viewerUrl(a).matches(".*simpleviewer.html\\?file=.+"), 10000);
        String url = viewerUrl(screen);
        assertTrue(url, url.startsWith("file:///android_asset/simpleviewer.html?file="));
        String path = java.net.URLDecoder.decode(url.substring(url.indexOf("file=") + 5), "UTF-8");
        byte[] shown = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
        byte[] served = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/p11/api/tab/pdf/p11"));
        assertTrue(java.util.Arrays.equals(served, shown));
    }

    /** What a page's file input asks for: one image, picked from the device's files or taken with the camera. */
    static WebChromeClient.FileChooserParams imageInput() {
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"); }
        };
    }

    @Test
    public void fileInput_opensTheChooser_andGivesThePickedFileToThePage() throws Exception {
        Activity screen = open(BASE + "/p11/api/tab/custom/p11web", WEB_PAGE);
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        WebView web = AppHost.webView(screen);
        List<Uri[]> given = new java.util.ArrayList<>();
        // The page's <input type="file">: the WebView asks the app's chrome client for a file.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, given::add, imageInput()));

        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT));

        // The user picks a file: the page gets it.
        Uri picked = Uri.parse("content://com.example.files/picked.jpg");
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        AppHost.settle(200);
        assertEquals(1, given.size());
        assertEquals(List.of(picked), java.util.Arrays.asList(given.get(0)));
    }

    @Test
    public void fileInput_withoutCameraPermission_asksForIt_andACancelledChooserGivesNoFile() throws Exception {
        Activity screen = open(BASE + "/p11/api/tab/custom/p11web", WEB_PAGE);
        WebView web = AppHost.webView(screen);
        List<Uri[]> given = new java.util.ArrayList<>();
        // Without the camera permission the app only asks for it: no chooser, and the page's input stays as it was.
        assertEquals(false, shadowOf(web).getWebChromeClient().onShowFileChooser(web, given::add, imageInput()));
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        assertEquals(List.of(android.Manifest.permission.CAMERA),
                java.util.Arrays.asList(asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));

        // Once granted, a chooser that the user cancels gives the page no file (so the input can be used again).
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, given::add, imageInput()));
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        AppHost.settle(200);
        assertEquals(1, given.size());
        assertEquals(null, given.get(0));
    }

    @Test
    public void musicPlayer_withoutItsModule_showsNoPlayer() throws Exception {
        Activity main = AppHost.start(20000, null);
        // A music entry of the More menu goes to the main screen's music bar, which loads its player by name
        // (li.yapp.music...YLMusicFragment, not in the app): no screen opens for the link and no player shows.
        assertTrue(AppHost.tapText(main, "More"));
        AppHost.settleUntil(a -> AppHost.composeTexts(a).contains("Music"), 10000);
        assertTrue(AppHost.tapText(main, "Music"));
        assertEquals(main, AppHost.settle(500));
        assertTrue(((li.yapp.sdk.core.presentation.view.YLMainActivity) main).getInMusicFragmentAnimation());
        View container = main.findViewById(R.id.music_player_container);
        assertTrue(container.getVisibility() != View.VISIBLE);
        assertEquals(null, ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.music_player_container));
        assertEquals(null, ((li.yapp.sdk.core.presentation.view.YLMainActivity) main).getMusicInterface());
    }
}
