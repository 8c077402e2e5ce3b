/*
 * Runs the log-in screen against StubServer through AppHost. openAuth starts the app, launches
 * YLAuthActivity and waits for its password field, and logIn fills the form and sends it. Each
 * test then polls with AppHost.settleUntil until the screen finishes or an error text shows. It
 * checks the result on the screen and in the server's recorded state. A successful log-in also
 * reads the saved email back through the Hilt entry point's AuthenticationManager.
 */
package li.yapp.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dagger.hilt.android.EntryPointAccessors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import li.yapp.sdk.R;
import li.yapp.sdk.di.ApplicationEntryPoint;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.start.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in on YLAuthActivity, the screen the splash opens (Screen.Auth) for a member who is not signed in. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    @Test
    public void logInWithIdAndPassword() throws Exception {
        Activity auth = openAuth();
        logIn(auth, "member@example.com", "password");
        // Waiting for isFinishing, rather than a fixed delay, lets the log-in request to
        // StubServer complete before the assertions run.
        AppHost.settleUntil(a -> auth.isFinishing(), 10000);

        assertTrue("the log-in screen closes", auth.isFinishing());
        // StubServer records the member id under "login/member_id" when a log-in succeeds, so this
        // shows the server accepted these credentials.
        assertEquals("M0001", StubServer.state("login/member_id"));
        AuthenticationManager manager = EntryPointAccessors.fromApplication(
                ApplicationProvider.getApplicationContext(), ApplicationEntryPoint.class).authenticationManager();
        // getEmail is a Kotlin suspend function, so from Java it needs a Continuation; runBlocking
        // with an empty context supplies one and blocks until the stored email is read.
        assertEquals("member@example.com",
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> manager.getEmail(c)));
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        Activity auth = openAuth();
        logIn(auth, "member@example.com", "wrong");
        String error = auth.getString(R.string.auth_message_login_error);
        AppHost.settleUntil(a -> AppHost.visibleTexts(auth).contains(error), 10000);

        assertTrue(AppHost.visibleTexts(auth).toString(), AppHost.visibleTexts(auth).contains(error));
        assertFalse(auth.isFinishing());
        // The key stays null, so the server recorded no log-in for the rejected password.
        assertNull(StubServer.state("login/member_id"));
    }

    @Test
    public void sendMailWithTheServerDownShowsTheError() throws Exception {
        Activity auth = openAuth();
        assertTrue(AppHost.tapText(auth, auth.getString(R.string.auth_title_forgotten)));
        // The id field hides once the form has switched to the forgotten-password view; only then
        // is forget_email_input the field to type into.
        AppHost.settleUntil(a -> !auth.findViewById(R.id.id_input).isShown(), 5000);
        ((EditText) auth.findViewById(R.id.forget_email_input)).setText("member@example.com");
        // The server is stopped after the form is filled, so only the send-mail request fails.
        StubServer.stop();
        AppHost.settle(200);
        assertTrue(AppHost.tapText(auth, auth.getString(R.string.auth_text_forgotten_send_mail)));
        String error = auth.getString(R.string.auth_message_send_mail_error);
        AppHost.settleUntil(a -> AppHost.visibleTexts(auth).contains(error), 10000);

        assertTrue(AppHost.visibleTexts(auth).toString(), AppHost.visibleTexts(auth).contains(error));
    }

    /** The splash's route to the log-in screen: the same Intent its launcher starts. */
    private static Activity openAuth() throws Exception {
        Activity main = AppHost.start(20000, null);
        main.startActivity(new Intent(main, YLAuthActivity.class));
        // Returns the first activity that is a YLAuthActivity whose password field exists and is
        // shown, waiting up to 15 s.
        Activity auth = AppHost.settleUntil(a -> a instanceof YLAuthActivity
                && a.findViewById(R.id.password_input) != null && a.findViewById(R.id.password_input).isShown(), 15000);
        assertTrue("the log-in form shows", auth instanceof YLAuthActivity && auth.findViewById(R.id.password_input).isShown());
        return auth;
    }

    /** Types the id and password and sends them with the keyboard's Done key. */
    private static void logIn(Activity auth, String id, String password) throws Exception {
        ((EditText) auth.findViewById(R.id.id_input)).setText(id);
        EditText passwordInput = auth.findViewById(R.id.password_input);
        passwordInput.setText(password);
        // Settling lets the typed text reach the form before onEditorAction with IME_ACTION_DONE
        // submits it, as the keyboard's Done key would.
        AppHost.settle(200);
        passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
}
