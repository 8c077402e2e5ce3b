/*
 * Drives the form screen end to end under Robolectric. The app starts through AppHost and is
 * routed to a form link served by the stub server. The test fills the pager's pages by finding
 * EditTexts inside the pager's bound view holders, then reads what the stub server recorded. Both
 * tests call openForm and then fillFirstPageAndGoOn before working on the second page, so later
 * steps assume that page is already bound. The helpers walk view trees depth first, and the
 * EditText indexes the tests use depend on that layout order.
 */
package li.yapp.form;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Fill and send a form (Form2Fragment), opened from a feed link as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class FormJobsTest {
    /**
     * The link's last segment is the same name the tests later check as the "/form2_sample" post
     * path and the "form/form2_sample" state key.
     */
    private static final String FORM_LINK = "http://127.0.0.1:" + AppHost.API_PORT + "/api/tab/form2/form2_sample";

    @Test
    public void fillAndSendForm() throws Exception {
        Activity form = openForm();
        View next = fillFirstPageAndGoOn(form);

        // The kind is picked from the bottom sheet that opens when the selector gets the focus.
        page(form, 1).findViewById(R.id.selected_items).requestFocus();
        // The sheet's entries appear only after the focus change is handled, so this polls for up
        // to 5 s until the entry's text shows.
        AppHost.settleUntil(a -> find(form.findViewById(R.id.bottom_sheet), "商品について") != null, 5000);
        View sheetItem = find(form.findViewById(R.id.bottom_sheet), "商品について");
        // The matched TextView may not carry the click listener itself, so this climbs to the
        // nearest ancestor that has one.
        while (!sheetItem.hasOnClickListeners()) {
            sheetItem = (View) sheetItem.getParent();
        }
        sheetItem.performClick();
        editTexts(page(form, 1)).get(0).setText("在庫を知りたい");
        // Next turns on only after both the choice and the text are in.
        AppHost.settleUntil(a -> next.isEnabled(), 3000);
        assertTrue("the kind is chosen", next.isEnabled());
        next.performClick();

        // The confirmation list ends with the register button.
        AppHost.settleUntil(a -> form.findViewById(R.id.recycler_view) != null, 5000);
        RecyclerView list = form.findViewById(R.id.recycler_view);
        // A RecyclerView binds only rows near the viewport, so it scrolls to the last position
        // (item count minus one) before the register button can be found by id.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settleUntil(a -> form.findViewById(R.id.register) != null, 3000);
        View register = form.findViewById(R.id.register);
        assertTrue(register.isEnabled());
        register.performClick();
        // Sending ends with the form activity finishing, which is what this waits for.
        AppHost.settleUntil(a -> form.isFinishing(), 8000);

        assertEquals(1, StubServer.posted("/form2_sample").size());
        String sent = StubServer.state("form/form2_sample");
        // The birthday entered as "1990", "1", "2" is expected in the stored body as "1990-01-02",
        // and the selector's key must appear quoted.
        for (String value : new String[]{"山田", "太郎", "taro@example.com", "1990-01-02", "\"kind\"", "在庫を知りたい"}) {
            assertTrue(value + " sent in " + sent, sent.contains(value));
        }
        assertTrue("the form closes after sending", form.isFinishing());
    }

    @Test
    public void emptyRequiredFieldShowsItsErrorAndSendsNothing() throws Exception {
        Activity form = openForm();
        View next = fillFirstPageAndGoOn(form);

        // The member opens the required selector and leaves it for the next field without choosing.
        page(form, 1).findViewById(R.id.selected_items).requestFocus();
        // The short settle lets the selector take the focus before it is moved away to the text
        // field.
        AppHost.settle(300);
        editTexts(page(form, 1)).get(0).requestFocus();
        String required = form.getString(R.string.form2_validation_error_message_required);
        // Checks the message anywhere among the visible texts, not tied to a particular view.
        AppHost.settleUntil(a -> String.join("\n", AppHost.visibleTexts(form)).contains(required), 3000);

        String shown = String.join("\n", AppHost.visibleTexts(form));
        assertTrue(shown, shown.contains(required));
        assertFalse("next stays off while a required field is empty", next.isEnabled());
        assertTrue(StubServer.posted("/form2_sample").isEmpty());
    }

    /** Types the first page (name, e-mail, birthday) into its fields and taps Next; returns the Next button. */
    private static View fillFirstPageAndGoOn(Activity form) throws Exception {
        List<EditText> first = editTexts(page(form, 0));
        View next = form.findViewById(R.id.btn_next);
        // Checked before typing, so the test also proves Next starts disabled.
        assertFalse("next is off until the page's required fields are filled", next.isEnabled());
        // Indexes follow layout order from editTexts: 0 and 1 are the name parts, 2 the e-mail,
        // and 3 to 5 the birthday's year, month and day.
        first.get(0).setText("山田");
        first.get(1).setText("太郎");
        first.get(2).setText("taro@example.com");
        first.get(3).setText("1990");
        first.get(4).setText("1");
        first.get(5).setText("2");
        AppHost.settleUntil(a -> next.isEnabled(), 3000);
        assertTrue("next is on once the page's required fields are filled", next.isEnabled());
        next.performClick();
        // Both conditions are needed, because the pager can report item 1 before the holder for
        // position 1 is bound.
        AppHost.settleUntil(a -> pager(form).getCurrentItem() == 1 && page(form, 1) != null, 5000);
        assertEquals(1, pager(form).getCurrentItem());
        return next;
    }

    /**
     * Starts the main activity with a 20 s limit and routes it to FORM_LINK.
     */
    private static Activity openForm() throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, FORM_LINK);
        // Waits for a different activity whose first page holds at least the six EditTexts that
        // fillFirstPageAndGoOn fills.
        Activity form = AppHost.settleUntil(a -> a != main && page(a, 0) != null && editTexts(page(a, 0)).size() >= 6, 10000);
        assertTrue("the form's first page shows", form != main && page(form, 0) != null);
        return form;
    }

    /** The pager of input pages (the first ViewPager2 of the input screen; the bottom sheet has another). */
    private static ViewPager2 pager(Activity activity) {
        // Returns null while the input screen isn't shown, so page() yields null and the polling
        // predicates stay false instead of throwing.
        View screen = activity.findViewById(R.id.motion_layout);
        return screen == null ? null : firstPager(screen);
    }

    /**
     * Pre-order depth-first search that returns the first ViewPager2 met, or null if none is
     * found.
     */
    private static ViewPager2 firstPager(View view) {
        if (view instanceof ViewPager2) {
            return (ViewPager2) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager2 found = firstPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of an input page, once the pager has made it. */
    private static View page(Activity activity, int index) {
        ViewPager2 pager = pager(activity);
        // A ViewPager2 shows its pages through a single inner RecyclerView, its child 0; before
        // that child exists there is no page.
        if (pager == null || pager.getChildCount() == 0) {
            return null;
        }
        // The holder is null until that position has been laid out.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Returns EditTexts in pre-order, which is the order the tests index into.
     */
    private static List<EditText> editTexts(View view) {
        List<EditText> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Matches the exact full text with contentEquals, and unlike KitJobsTest's text() it doesn't
     * skip hidden views.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
