/*
 * Exercises the returning-user login. Before each test the mobile number is stored, so the login
 * screen opens for that customer. logIn types an M-PIN, taps the button and waits until either a
 * started activity is queued or a CustomDialog appears. A correct PIN must open the dashboard with
 * a session the server's bank knows. A wrong PIN must show the bank's error and count one failed
 * attempt. A customer flagged for a PIN change must be sent to set a new one.
 */
package com.jalretix.chasetest.ui.PreLogin.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalretix.chasetest.ui.BankTest;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Settings.SetPINActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CustomDialog;
import unnamed.SessionStorage;
import unnamed.SessionStore;

/** Login with the stored mobile number and the M-PIN, against the stand-in bank. */
public class SecondTimeLoginNewTest extends BankTest {
    private SecondTimeLoginNew login;

    @Before
    public void openLogin() {
        // The number is stored before the activity is built, so the screen finds it when it is
        // created.
        SessionStorage.saveValue(app, "CMOBILE", "0712345678");
        login = Robolectric.buildActivity(SecondTimeLoginNew.class).setup().get();
    }

    private Intent logIn(String mpin) throws InterruptedException {
        login.passwordField.setText(mpin);
        login.activateButton.performClick();
        // The wait ends on either outcome. When the dialog came instead of a screen,
        // getNextStartedActivity returns null, which the wrong-PIN test asserts.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() instanceof CustomDialog);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void rightMpinOpensTheDashboard() throws Exception {
        Intent next = logIn("1234");
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Home", next.getStringExtra("currentActivity"));
        String session = SessionStore.getString(app, "SessionID");
        // The session id saved on the device must be one that the server's bank holds.
        assertNotNull(server.bank.sessions.get(session));
        assertEquals("Jane Wanjiru", SessionStore.getString(app, "CNAME"));
    }

    @Test
    public void wrongMpinShowsTheBanksMessage() throws Exception {
        assertNull(logIn("9999"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals("Invalid mobile number or M-PIN", message.getText().toString());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title);
        assertEquals(login.getString(R.string.app_name), title.getText().toString());
        // One wrong attempt must be counted exactly once on the server's customer record.
        assertEquals(1, server.bank.customerByMobile("0712345678").wrongMpin);
    }

    @Test
    public void mpinToChangeOpensSetPin() throws Exception {
        // The flag is set on the server's customer before logging in, so the login reply tells the
        // app to force a PIN change.
        server.bank.customerByMobile("0712345678").mpinToChange = true;
        assertEquals(SetPINActivity.class.getName(), logIn("1234").getComponent().getClassName());
    }
}
