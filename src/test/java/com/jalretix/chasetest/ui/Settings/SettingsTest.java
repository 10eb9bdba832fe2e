/*
 * Drives the screens under settings. fromSettings reaches them through drawer row 7 and then a row
 * of the settings menu. Each test first checks a rule: a mismatched or unchanged PIN, an empty
 * answer, or a wrong PIN refused by the server. It then checks the saved result on the server's
 * customer record returned by jane(). The forced change opens SetPINActivity directly and expects
 * the dashboard after success.
 */
package com.jalretix.chasetest.ui.Settings;

import static com.jalretix.chasetest.ui.PreLogin.PreLoginTest.choose;
import static com.jalretix.chasetest.ui.PreLogin.PreLoginTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Bank;

/** Settings from the dashboard's drawer: change M-PIN, security questions, notifications; the forced M-PIN change. */
public class SettingsTest extends SettingsScreenTest {

    /**
     * Two taps and two opens: drawer row 7 gives the settings screen, and the given row picks the
     * screen under it.
     */
    private <T extends Activity> T fromSettings(int row) throws Exception {
        SettingsActivity settings = fromDrawer(7);
        tap(settings.menuList, row);
        return open(next(settings));
    }

    private Bank.Customer jane() {
        return server.bank.customerByMobile(MOBILE);
    }

    @Test
    public void changeMpin() throws Exception {
        ChangePINActivity change = fromSettings(0);
        // The new and confirmed PINs differ, so the first submit stops at the mismatch toast.
        change.edtcPin.setText("1234");
        change.edtnPin.setText("2580");
        change.edtcnPin.setText("2581");
        change.btnSubmit.performClick();
        assertEquals(app.getString(R.string.mpin_error), ShadowToast.getTextOfLatestToast());
        // With new 1234 and confirm 2581 still unmatched, the toast is the same-as-old one, so
        // that check runs before the confirm-match check.
        change.edtnPin.setText("1234");
        change.btnSubmit.performClick();
        assertEquals(app.getString(R.string.old_mpin_error), ShadowToast.getTextOfLatestToast());

        change.edtnPin.setText("2580");
        change.edtcnPin.setText("2580");
        change.btnSubmit.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The view with id cancel on this confirmation dialog goes on with the change.
        confirm.findViewById(R.id.cancel).performClick();
        assertEquals("Your M-PIN has been changed successfully", dialogText());
        // The server's record now holds the new PIN.
        assertEquals("2580", jane().mpin);
    }

    @Test
    public void securityQuestionsAreUpdated() throws Exception {
        SetSecurityQuestionsActivity questions = fromSettings(1);
        // Rows 1, 0 and 2 of the three pickers. The server keeps each answer under its question's
        // key, checked below for the first and third picks.
        choose(questions.question1Input, 1);
        choose(questions.question2Input, 0);
        choose(questions.question3Input, 2);
        questions.answer1Input.setText("Moi Primary");
        questions.answer2Input.setText("Tiger");
        questions.submitButton.performClick();
        // The third answer is still empty, so the submit stops at the empty-field toast.
        assertEquals(app.getString(R.string.txtEmpty), ShadowToast.getTextOfLatestToast());
        questions.answer3Input.setText("Superman");
        questions.submitButton.performClick();
        assertEquals("Your security questions have been saved", dialogText());
        assertEquals("Moi Primary", jane().security.get("2"));
        assertEquals("Superman", jane().security.get("9"));
        // After success, the done button leads back to the dashboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        assertEquals(DashboardActivity.class.getName(), next(questions).getComponent().getClassName());
    }

    @Test
    public void notificationsBySmsOnly() throws Exception {
        NotificationSettings notifications = fromSettings(2);
        choose(notifications.notificationEditText, 0);
        // 9999 is not the customer's PIN, and the refusal arrives as a dialog rather than a toast.
        notifications.pinEditText.setText("9999");
        notifications.submitButton.performClick();
        assertEquals("Invalid M-PIN", dialogText());
        notifications.pinEditText.setText("1234");
        notifications.submitButton.performClick();
        assertEquals("Notifications will be sent by SMS Only", dialogText());
        assertEquals("SMS Only", jane().notification);
    }

    @Test
    public void forcedMpinChangeLeadsToTheDashboard() throws Exception {
        SetPINActivity change = open(new Intent(app, SetPINActivity.class));
        change.currentPinInput.setText("1234");
        change.newPinInput.setText("1357");
        change.confirmPinInput.setText("1357");
        change.submitButton.performClick();
        // The reply is asynchronous, so the test waits for a dialog that has a done button before
        // tapping it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.done) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        assertEquals(DashboardActivity.class.getName(), next(change).getComponent().getClassName());
        assertEquals("1357", jane().mpin);
    }
}
