/*
 * Drives the stamp card. The read button's start of the code reader is captured through
 * Robolectric's ShadowActivity instead of running a reader, and an intent carrying the code is
 * handed back as the reader's result. The tests then check the confirmation dialog, StubServer's
 * stamp count, the toast and the grid's stamped cells. A separate test serves the card with its
 * footer appearance emptied, and another reads a code from a foreign host, which must be refused
 * without any request.
 */
package li.yapp.loyalty;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorJSON;
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment;
import li.yapp.start.AppHost;
import li.yapp.start.StubData;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stamp card from the app's start: read a stamp's code, get the stamp. */
@RunWith(RobolectricTestRunner.class)
public class StampCardJobsTest {

    /**
     * The read button's label. Its appearing among the window texts is also the sign that the card
     * has rendered.
     */
    private static final String READ_BUTTON = "スタンプを読み取る";

    /** The read button opens the code reader; the reader answers with what it read. */
    private static void readCode(Activity screen, String code) throws Exception {
        assertTrue(AppHost.tapText(screen, READ_BUTTON));
        ShadowActivity shadow = shadowOf(screen);
        // Taking the next started activity for result both checks that the button started the
        // reader and gives the intent that the result must answer.
        ShadowActivity.IntentForResult reader = shadow.getNextStartedActivityForResult();
        assertNotNull("code reader started", reader);
        assertTrue(reader.intent.getComponent().getClassName().endsWith("YLBarcodeReaderActivity"));
        shadowOf(AppHost.resumed().getApplication()).getNextStartedActivity();
        // The extras are a validity flag and the read text, under the keys the reader's result
        // uses.
        Intent result = new Intent().putExtra("EX_IS_VALID_BARCODE", true).putExtra("INTENT_RESULT_BARCODE", code);
        // receiveResult delivers the intent to the screen as if the reader had finished with
        // RESULT_OK.
        shadow.receiveResult(reader.intent, Activity.RESULT_OK, result);
        AppHost.settle(300);
    }

    /** How many of the card's cells show a stamp. */
    private static long stamped(Activity screen) {
        GridView grid = AppHost.shown(screen, YLWeldetorFragment.class).getView().findViewById(R.id.gridView);
        long count = 0;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A cell counts as stamped when its stamp image source is non-empty; for example three
            // cells with one source set give 1.
            if (!((YLWeldetorJSON.Entry) grid.getAdapter().getItem(i)).getImage().getStamp().getSrc().isEmpty()) count++;
        }
        return count;
    }

    private static Activity openCard() throws Exception {
        return Screens.open("/api/tab/weldetor/1", a -> AppHost.windowTexts(a).contains(READ_BUTTON));
    }

    @Test
    public void stampCard_readCode_getsTheStamp() throws Exception {
        Activity screen = openCard();
        // A freshly opened card has no stamps.
        assertEquals(0, stamped(screen));
        // The code's URL is on the stub server's own host, so the app accepts it and asks before
        // stamping.
        readCode(screen, Screens.BASE + "/api/qr/shop1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The stamp request goes out only after the dialog's positive button, and the server's
        // count then reads "1".
        AppHost.settleUntil(a -> "1".equals(StubServer.state("stamp/count")), 10000);
        assertEquals("1", StubServer.state("stamp/count"));
        // The toast is compared with the app's own string resource rather than fixed text.
        String added = screen.getString(R.string.message_weldetor_added_stamp);
        AppHost.settleUntil(a -> added.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(added, ShadowToast.getTextOfLatestToast());
        assertEquals(1, stamped(screen));
    }

    /** A footer without colours: the card shows its cells and its read button, in the default colours. */
    @Test
    public void stampCard_footerWithoutColours_showsTheCard() throws Exception {
        // The regex keeps the footer and appearance keys through group 1 and replaces the
        // appearance object with {}. (?s) lets \s* cross line breaks, and [^}]* stops at the first
        // closing brace, so the object must hold no nested braces.
        Activity main = AppHost.start(20000, null, StubData.with("api/tab/weldetor/1.json",
                j -> j.replaceFirst("(?s)(\"footer\": \\{\\s*\"appearance\": )\\{[^}]*}", "$1{}")));
        YLRouter.Companion.redirectToFakeEntry(main, Screens.BASE + "/api/tab/weldetor/1");
        Activity screen = AppHost.settleUntil(a -> AppHost.windowTexts(a).contains(READ_BUTTON), 15000);
        assertTrue(AppHost.windowTexts(screen).toString(), AppHost.windowTexts(screen).contains(READ_BUTTON));
        View card = AppHost.shown(screen, YLWeldetorFragment.class).getView();
        // All three cells from the served JSON still show without footer colours.
        assertEquals(3, ((GridView) card.findViewById(R.id.gridView)).getAdapter().getCount());
        // With no footer colours given, the footer text is drawn black.
        assertEquals(Color.BLACK, ((TextView) card.findViewById(R.id.footerText)).getCurrentTextColor());
    }

    @Test
    public void stampCard_codeOfAnotherSite_isRejected() throws Exception {
        Activity screen = openCard();
        // Only requests made after this count are checked below.
        int asked = StubServer.requests().size();
        // The host differs from the stub server's, so the app must refuse the code.
        readCode(screen, "https://example.com/qr/shop1");
        String invalid = screen.getString(R.string.invalid_code);
        assertTrue(AppHost.windowTexts(AppHost.settleUntil(a -> AppHost.windowTexts(a).contains(invalid), 5000)).contains(invalid));
        assertNull(StubServer.state("stamp/count"));
        // No /api/qr/ request after the read shows the code was refused before any network call.
        assertTrue(StubServer.requests().stream().skip(asked).noneMatch(r -> r.path.startsWith("/api/qr/")));
    }
}
