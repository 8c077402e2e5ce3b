/*
 * Opens camera-related screens the way the app does: either AppHost.start and
 * YLRouter.redirectToFakeEntry to a StubServer URL, or taps in the More menu. Each test then polls
 * with AppHost.settleUntil and inspects the result through Screen's view and fragment lookups,
 * Robolectric shadows and StubServer's request log. The polling helpers photoGrid and shareMenu
 * return null until their views are ready, so they can be used directly as settleUntil predicates.
 * The tests that use the camera grant the CAMERA permission first. ShadowCamera2 and
 * ShadowProcessCameraProvider then hand the screens pictures and frames built with jpeg or
 * CameraFrame.
 */
package li.yapp.camera;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import li.yapp.menus.Screen;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera's jobs from the app's start: the barcode reader with its history, the photo frame, AR images, the photo gallery.
 * The host has no camera, no ARCore and no Play services: the stand-ins in this package (see robolectric.properties)
 * give CameraX a camera whose frames the test hands in (CameraFrame), and decode for ML Kit with ZXing.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

    /**
     * Starts the main activity, routes it to the StubServer URL for path, and returns the first
     * activity holding a fragment of that class name within 8 s.
     */
    static Activity open(String path, String fragment) throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, "http://127.0.0.1:" + StubServer.port() + path);
        return AppHost.settleUntil(a -> Screen.fragment(a, fragment) != null, 8000);
    }

    @Test
    public void photoGalleryListsTheAlbumsFromTheServer() throws Exception {
        Activity top = open("/api/tab/photo/1", "YLPhotoFragment");
        top = AppHost.settleUntil(a -> AppHost.texts(a).contains("Winter album"), 8000);
        assertTrue(AppHost.texts(top).toString(), AppHost.texts(top).contains("Summer album") && AppHost.texts(top).contains("Winter album"));
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/tab/photo/1")));
        // Tapping an album shows its photos.
        RecyclerView albums = (RecyclerView) Screen.views(Screen.fragment(top, "YLPhotoFragment").requireView(), RecyclerView.class,
                new java.util.ArrayList<>()).get(0);
        // The first row is the first album; the server's answer for it, /api/tab/photo/1/11, holds
        // the two photos counted below.
        albums.getChildAt(0).performClick();
        // photoGrid returns null until the detail fragment and its adapter exist, so this
        // predicate is safe to evaluate while the screen is still loading.
        top = AppHost.settleUntil(a -> photoGrid(a) != null && photoGrid(a).getAdapter().getItemCount() == 2, 8000);
        assertNotNull("the album's photos show", photoGrid(top));
        assertEquals(2, photoGrid(top).getAdapter().getItemCount());
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/tab/photo/1/11")));
        // Tapping a photo shows it in the pager, whose share button shares it through the share sheet.
        photoGrid(top).getChildAt(1).performClick();
        top = AppHost.settleUntil(a -> Screen.fragment(a, "YLPhotoAssetFragment") != null && AppHost.visibleTexts(a).contains("Sunset"), 8000);
        assertTrue(AppHost.visibleTexts(top).toString(), AppHost.visibleTexts(top).contains("Sunset"));
        androidx.fragment.app.Fragment pager = Screen.fragment(top, "YLPhotoAssetFragment");
        pager.requireView().findViewById(R.id.toolbar_action_button).performClick();
        AppHost.settleUntil(a -> shareMenu(pager) != null, 5000);
        android.widget.ListView menu = shareMenu(pager);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        // peekNextStartedActivityForResult leaves the intent queued, so the repeated peek in the
        // predicate and the one on the following line both see the same chooser.
        Activity shared = AppHost.settleUntil(a -> shadowOf(a).peekNextStartedActivityForResult() != null
                && Intent.ACTION_CHOOSER.equals(shadowOf(a).peekNextStartedActivityForResult().intent.getAction()), 8000);
        Intent send = shadowOf(shared).peekNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the photo's title, a newline, then its asset URL on StubServer.
        assertEquals("Sunset\nhttp://127.0.0.1:" + StubServer.port() + "/asset/album/sunset.png", send.getStringExtra(Intent.EXTRA_TEXT));
        // An album the server does not have shows the error screen.
        Activity main = AppHost.start(20000, null);
        // Album 404 is one the server does not have, so the app falls back to its error screen.
        YLRouter.Companion.redirectToFakeEntry(main, "http://127.0.0.1:" + StubServer.port() + "/api/tab/photo/404");
        top = AppHost.settleUntil(a -> AppHost.texts(a).contains("前の画面に戻る"), 8000);
        assertTrue(AppHost.texts(top).toString(), AppHost.texts(top).contains("前の画面に戻る"));
    }

    /** The list of the photo pager's share menu once it shows its rows, or null. */
    private static android.widget.ListView shareMenu(androidx.fragment.app.Fragment pager) {
        // The share dialog lives in the pager's child fragment manager under YLShareMenuDialog's
        // tag; until it is created and showing there is no list to return.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) pager.getChildFragmentManager()
                .findFragmentByTag(li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog.SHARE_MENU_DIALOG_TAG);
        if (dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()) {
            return null;
        }
        android.widget.ListView list = (android.widget.ListView) Screen.views(dialog.getDialog().getWindow().getDecorView(),
                android.widget.ListView.class, new java.util.ArrayList<>()).get(0);
        // Returning null until the list has rows ensures the item click at position 0 has a child
        // view to pass.
        return list.getChildCount() > 0 ? list : null;
    }

    private static RecyclerView photoGrid(Activity activity) {
        androidx.fragment.app.Fragment detail = Screen.fragment(activity, "YLPhotoDetailFragment");
        if (detail == null || detail.getView() == null) {
            return null;
        }
        // Takes the first RecyclerView under the detail fragment's view, and reports it only once
        // its adapter is set, since callers read getItemCount.
        RecyclerView grid = (RecyclerView) Screen.views(detail.getView(), RecyclerView.class, new java.util.ArrayList<>()).get(0);
        return grid.getAdapter() == null ? null : grid;
    }

    @Test
    public void photoGalleryOpenedWithTheServerDownSaysItShowsItsCopy() throws Exception {
        Activity top = open("/api/tab/photo/1", "YLPhotoFragment");
        AppHost.settleUntil(a -> AppHost.texts(a).contains("Winter album"), 8000);
        String gallery = "http://127.0.0.1:" + StubServer.port() + "/api/tab/photo/1";
        // The server is stopped only after the first load, so the second opening can show only
        // what the gallery kept from that load.
        StubServer.stop();
        // Opened again with the server down, the gallery shows the copy it kept and says so.
        YLRouter.Companion.redirectToFakeEntry(top, gallery);
        top = AppHost.settleUntil(a -> AppHost.texts(a).contains("オフラインのため、データを読み込めませんでした"), 8000);
        assertTrue(AppHost.texts(top).toString(), AppHost.texts(top).contains("オフラインのため、データを読み込めませんでした"));
    }

    @Test
    public void photoFrameShowsTheFramesOfItsLayout() throws Exception {
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        Activity top = open("/api/tab/photoframe/1", "YLPhotoFrameFragment");
        RecyclerView frames = top.findViewById(R.id.frame_list);
        // The layout served for photoframe/1 has two frames, so a count of 2 means the screen has
        // loaded it.
        AppHost.settleUntil(a -> frames.getAdapter() != null && frames.getAdapter().getItemCount() == 2, 8000);
        assertEquals(2, frames.getAdapter().getItemCount());
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.path.equals("/api/tab/photoframe/1")));
    }

    @Test
    public void photoFramePictureIsSavedToThePicturesAndShared() throws Exception {
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        Activity top = open("/api/tab/photoframe/1", "YLPhotoFrameFragment");
        RecyclerView frames = top.findViewById(R.id.frame_list);
        AppHost.settleUntil(a -> frames.getAdapter() != null && frames.getAdapter().getItemCount() == 2, 8000);
        // The user picks a picture from the photo library (the action bar's library button) ...
        java.util.List<android.view.View> buttons = Screen.views(Screen.fragment(top, "YLPhotoFrameFragment").requireView().findViewById(R.id.navigation_bar), YLAnimationImageButton.class, new java.util.ArrayList<>());
        // The second YLAnimationImageButton in the navigation bar is the library button;
        // getNextStartedActivityForResult also takes its chooser off the queue.
        buttons.get(1).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult library = shadowOf(top).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, library.intent.getAction());
        android.net.Uri picked = android.net.Uri.parse("content://com.android.providers.media.documents/document/image%3A1");
        byte[] jpeg = jpeg(120, 160);
        // Registering the stream lets the app open the picked content URI and read the 120×160
        // JPEG from it.
        shadowOf(top.getContentResolver()).registerInputStreamSupplier(picked, () -> new java.io.ByteArrayInputStream(jpeg));
        // Delivers RESULT_OK with the picked URI as if the user had chosen it in the library.
        shadowOf(top).receiveResult(library.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The screen's buttons take no tap for 1.5 s after one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        // ... and saves and shares it with the frame: the picture goes to the device's Pictures (MediaStore) and a copy is shared.
        // The device's media store takes the picture at the row it makes (the host numbers rows per resolver).
        boolean[] written = {false};
        // Overriding close records that the app finished writing the picture to the row's stream.
        java.io.OutputStream saved = new java.io.ByteArrayOutputStream() {
            @Override public void close() { written[0] = true; }
        };
        // The row id the insert gets is not known beforehand, so the same stream is registered for
        // ids 1 to 50.
        for (int row = 1; row <= 50; row++) {
            shadowOf(top.getContentResolver()).registerOutputStream(
                    android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row), saved);
        }
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).clearNextStartedActivities(); // the library's chooser
        top.findViewById(R.id.save_and_share_button).performClick();
        // With the library's chooser cleared, the next started activity is the share sheet opened
        // by save-and-share.
        Intent chooser = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedActivity();
        // The first insert is the MediaStore image row; its MIME type, relative path and display
        // name are checked against what was saved.
        org.robolectric.shadows.ShadowContentResolver.InsertStatement row = shadowOf(top.getContentResolver()).getInsertStatements().get(0);
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertEquals("image/jpeg", row.getContentValues().getAsString(android.provider.MediaStore.MediaColumns.MIME_TYPE));
        assertEquals(android.os.Environment.DIRECTORY_PICTURES, row.getContentValues().getAsString(android.provider.MediaStore.MediaColumns.RELATIVE_PATH));
        String name = row.getContentValues().getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME);
        assertTrue("the picture is written to its row", written[0]);
        assertNotNull("the share sheet opens", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        android.net.Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI is the file provider's images path with the same display name, and the
        // file itself sits in cacheDir/images.
        assertEquals("content://li.yapp.sdk.fileprovider/images/" + name, shared.toString());
        assertTrue(new java.io.File(top.getCacheDir(), "images/" + name).exists());
    }

    @Test
    public void photoFrameTakesAPictureWithTheCamera() throws Exception {
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        // Registers a back camera with the CameraManager before the screen opens, so the camera
        // can bind when the preview surface arrives.
        ShadowCamera2.addBackCamera((android.hardware.camera2.CameraManager) ApplicationProvider.<Application>getApplicationContext()
                .getSystemService(android.content.Context.CAMERA_SERVICE));
        Activity top = open("/api/tab/photoframe/1", "YLPhotoFrameFragment");
        RecyclerView frames = top.findViewById(R.id.frame_list);
        AppHost.settleUntil(a -> frames.getAdapter() != null && frames.getAdapter().getItemCount() == 2, 8000);
        // The window gives the camera preview its surface (the host draws no TextureView), and the camera opens.
        android.view.View screen = Screen.fragment(top, "YLPhotoFrameFragment").requireView();
        android.view.TextureView preview = screen.findViewById(R.id.camera_preview);
        android.graphics.SurfaceTexture texture = new android.graphics.SurfaceTexture(0);
        // Setting the TextureView's private mSurface field makes it report the new SurfaceTexture
        // as its own; the listener is then called directly with a 480×480 size.
        org.robolectric.util.ReflectionHelpers.setField(android.view.TextureView.class, preview, "mSurface", texture);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 480, 480);
        // Gives the camera time to open on the new surface before the shot is taken.
        AppHost.settle(1200);
        // The user takes a picture: the camera's JPEG shows in the preview.
        ShadowCamera2.setPicture(jpeg(120, 160));
        android.widget.ImageView picture = screen.findViewById(R.id.trimming_preview);
        screen.findViewById(R.id.take_picture_button).performClick();
        AppHost.settleUntil(a -> picture.getDrawable() != null, 8000);
        assertNotNull("the picture taken shows", picture.getDrawable());
    }

    /** Taps the More tab, then the entry of its list. */
    private static boolean tapMoreEntry(Activity main, String title) throws Exception {
        // Opens the More tab and waits up to 10 s for the title in the Compose texts, returning
        // whether the title could then be tapped.
        assertTrue(AppHost.tapText(main, "More"));
        AppHost.settleUntil(a -> AppHost.composeTexts(a).contains(title), 10000);
        return AppHost.tapText(main, title);
    }

    private static byte[] jpeg(int width, int height) throws java.io.IOException {
        // A new TYPE_INT_RGB image has all pixels zero, so ImageIO writes a plain black JPEG of
        // the given size.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    @Test
    public void arEntryOpensItsOwnScreenWhichSaysTheDeviceHasNoArCoreAndItsOkClosesOnlyIt() throws Exception {
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = AppHost.start(20000, null);
        assertTrue(tapMoreEntry(main, "AR"));
        // Waits for both the AR activity and a dialog, since the dialog text is what the test
        // checks.
        Activity ar = AppHost.settleUntil(a -> a instanceof YLARCoreActivity && !Screen.dialogTexts().isEmpty(), 8000);
        assertTrue("the AR screen opens", ar instanceof YLARCoreActivity);
        // The activity gets the More entry's request URL on StubServer through EX_REQUEST_URL.
        assertEquals("http://127.0.0.1:" + StubServer.port() + "/api/tab/ar/1", ar.getIntent().getStringExtra(YLARCoreActivity.EX_REQUEST_URL));
        assertTrue(Screen.dialogTexts().toString(), Screen.dialogTexts().contains("This device does not support AR."));
        // Taps OK inside the latest dialog's own window, as the dialog is not part of the
        // activity's view tree.
        assertTrue(AppHost.tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        AppHost.settle(300);
        assertTrue("OK closes the AR screen", ar.isFinishing());
        assertFalse("the main screen stays", main.isFinishing());
    }

    @Test
    public void barcodeEntryOfTheMoreMenuScansAFrameOpensItsCompletionAndKeepsTheCode() throws Exception {
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = AppHost.start(20000, null);
        assertTrue(tapMoreEntry(main, "Barcode"));
        // Waits until the reader is shown and the camera provider reports its analysis bound, so
        // frames can be handed in.
        Activity reader = AppHost.settleUntil(a -> a instanceof YLBarcodeReaderActivity && ShadowProcessCameraProvider.analyzing(), 8000);
        assertTrue("the reader binds the camera", reader instanceof YLBarcodeReaderActivity && ShadowProcessCameraProvider.analyzing());
        // The camera sees a QR code inside the reader's capture frame (48dp from the sides, 120dp from the top).
        android.view.View content = reader.findViewById(android.R.id.content);
        // The capture frame is modelled as a square of side width − 96dp at (48dp, 120dp); for
        // example with density 1 and width 1080, side = 984, so the QR box spans 123 to 861 inside
        // it: (171, 243) to (909, 981).
        float dp = reader.getResources().getDisplayMetrics().density;
        int side = content.getWidth() - (int) (96 * dp);
        int left = (int) (48 * dp), upper = (int) (120 * dp);
        android.graphics.Rect box = new android.graphics.Rect(left + side / 8, upper + side / 8, left + side * 7 / 8, upper + side * 7 / 8);
        // Builds a frame of the content's size with a QR code for ABC123 drawn in box.
        CameraFrame frame = CameraFrame.withQrCode("ABC123", content.getWidth(), content.getHeight(), box);
        assertTrue(ShadowProcessCameraProvider.show(frame));
        AppHost.settleUntil(a -> reader.isFinishing(), 8000);
        // frame.isClosed shows the analyzer released the frame after reading it.
        assertTrue("the reader finishes with what it read", reader.isFinishing() && frame.isClosed());
        // The main screen gets the result back and opens the entry's completion URL with the code.
        shadowOf(main).receiveResult(reader.getIntent(), shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        Activity top = AppHost.settleUntil(a -> Screen.fragment(a, "YLPhotoFragment") != null, 8000);
        assertNotNull("the completion URL opens", Screen.fragment(top, "YLPhotoFragment"));
        // The completion URL gets the read code appended and is opened as a YLPhotoFragment, whose
        // request-URL argument is checked.
        assertEquals("http://127.0.0.1:" + StubServer.port() + "/api/tab/photo/1?code=ABC123",
                Screen.fragment(top, "YLPhotoFragment").requireArguments().getString(YLRouter.BUNDLE_REQUEST_URL));
        // The code is kept: when the app starts again, the More menu's history entry lists it.
        Activity again = AppHost.start(20000, null);
        assertTrue(tapMoreEntry(again, "Barcode history"));
        Activity history = AppHost.settleUntil(a -> AppHost.visibleTexts(a).stream().anyMatch(t -> t.contains("ABC123")), 8000);
        assertTrue(AppHost.visibleTexts(history).toString(), AppHost.visibleTexts(history).stream().anyMatch(t -> t.contains("ABC123")));
    }

    @Test
    public void barcodeResultIsKeptInTheHistoryAndOpensItsLink() throws Exception {
        Activity main = AppHost.start(20000, null);
        String completion = "http://127.0.0.1:" + StubServer.port() + "/api/tab/photo/1?code=";
        // EX_HISTORY makes the reader show its History button; EX_BARCODE_COMPLETION is the URL
        // prefix the code is appended to.
        Intent reader = new Intent(main, YLBarcodeReaderActivity.class)
                .putExtra(YLBarcodeReaderActivity.EX_HISTORY, true)
                .putExtra(YLBarcodeReaderActivity.EX_BARCODE_COMPLETION, completion);
        main.startActivity(reader);
        Activity top = AppHost.settleUntil(a -> AppHost.texts(a).contains("History"), 8000);
        assertTrue(AppHost.texts(top).toString(), AppHost.texts(top).contains("Close") && AppHost.texts(top).contains("History"));
        // The scanner reads a code: the reader gives back the link with the code and keeps it.
        ((YLBarcodeReaderActivity) top).finishActivity("ABC123");
        assertEquals(Activity.RESULT_OK, shadowOf(top).getResultCode());
        Intent result = shadowOf(top).getResultIntent();
        assertEquals(completion + "ABC123", result.getStringExtra(YLBarcodeReaderActivity.EX_BARCODE_COMPLETION));
        assertTrue(result.getBooleanExtra(YLBarcodeReaderActivity.EX_IS_VALID_BARCODE, false));
        // A code that is not half-width alphanumeric is not valid and is not kept.
        main.startActivity(reader);
        // Excluding top makes sure the new reader instance is used, not the finished one.
        Activity second = AppHost.settleUntil(a -> a != top && AppHost.texts(a).contains("History"), 8000);
        ((YLBarcodeReaderActivity) second).finishActivity("バーコード");
        // The default passed is true, so false here means the reader explicitly marked the code
        // invalid.
        assertFalse(shadowOf(second).getResultIntent().getBooleanExtra(YLBarcodeReaderActivity.EX_IS_VALID_BARCODE, true));
        // The history lists the kept code.
        main.startActivity(reader);
        // Excludes both earlier readers so the third instance is the one tapped.
        Activity third = AppHost.settleUntil(a -> a != second && a != top && AppHost.texts(a).contains("History"), 8000);
        assertTrue(AppHost.tapText(third, "History"));
        Activity history = AppHost.settleUntil(a -> Screen.fragment(a, "YLBarcodeReaderHistoryFragment") != null
                && AppHost.visibleTexts(a).stream().anyMatch(t -> t.contains("ABC123")), 8000);
        assertTrue(AppHost.visibleTexts(history).toString(), AppHost.visibleTexts(history).stream().anyMatch(t -> t.contains("ABC123")));
        // The invalid code was not kept, so it must not appear in the history.
        assertFalse(AppHost.visibleTexts(history).stream().anyMatch(t -> t.contains("バーコード")));
    }
}
