/*
 * Robolectric tests for activating a dormant account before login. The helper opens the form from
 * the activation screen's tile, checks that the subtitle is the server's dormant account note, and
 * fills mobile, national ID, CIF and email with matching details. The tests then submit the form
 * and either finish with the OTP, send an SMS retriever broadcast to the OTP screen, or alter one
 * field to get the empty-field toast or the mismatch dialog. Account state is read back from the
 * stub server's bank.
 */
package com.jalretix.chasetest.ui.PreLogin;

import static com.jalretix.chasetest.ui.LoggedInTest.next;
import static com.jalretix.chasetest.ui.LoggedInTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import com.jalretix.chasetest.ui.PreLogin.newui.ActivateDormantAccountPreLoginNew;
import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Dormant account activation, from the activation screen's tile: the bank's note, the details, the OTP. */
public class DormantAccountTest extends PreLoginTest {

    /**
     * Returns a form whose four fields all describe the same dormant account, so each test changes
     * only what it checks.
     */
    private ActivateDormantAccountPreLoginNew form() throws Exception {
        CustomerActivcationNew activation = Robolectric.buildActivity(CustomerActivcationNew.class).setup().get();
        activation.activateDormantLayout.performClick();
        ActivateDormantAccountPreLoginNew form = open(next(activation));
        assertEquals(server.bank.info.get("DormantAccountNote"), form.binding.subtitleView.getText().toString());
        form.binding.mobileInput.setText("0733000222");
        form.binding.nationalIdInput.setText("30123456");
        form.binding.cifInput.setText("0100300001000");
        form.binding.emailInput.setText("grace@example.com");
        return form;
    }

    @Test
    public void detailsAndOtpActivateTheAccount() throws Exception {
        ActivateDormantAccountPreLoginNew form = form();
        form.binding.submitButton.performClick();
        PreLoginOTPActivity otp = open(next(form));
        // The OTP is looked up by the mobile typed into the form, so it only fits if the submit
        // sent that number.
        otp.dormantFragment.pinView.setText(server.lastOtp("0733000222"));
        otp.dormantFragment.submitButton.performClick();
        assertEquals("Your account 0100300001000 has been activated", dialogText());
        // The server side must now hold the account as Active, not just show the success dialog.
        assertEquals("Active", server.bank.account("0100300001000").status);
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        // Tapping done on the success dialog must start the activation screen again, checked by
        // the class name of the next intent's component.
        assertEquals(CustomerActivcationNew.class.getName(), next(otp).getComponent().getClassName());
    }

    @Test
    public void otpSmsOnTheDormantOtpScreenLeavesItOpen() throws Exception {
        ActivateDormantAccountPreLoginNew form = form();
        form.binding.submitButton.performClick();
        PreLoginOTPActivity otp = open(next(form));
        // The broadcast imitates the SMS retriever with a SUCCESS status and a message that
        // carries the server's current OTP.
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your OTP is " + server.lastOtp("0733000222")));
        shadowOf(Looper.getMainLooper()).idle();
        // Only that the OTP screen stays open after idling is asserted.
        assertFalse(otp.isFinishing());
    }

    @Test
    public void formChecksTheDetails() throws Exception {
        ActivateDormantAccountPreLoginNew form = form();
        // An empty email alone is enough to produce the empty-field toast.
        form.binding.emailInput.setText("");
        form.binding.submitButton.performClick();
        assertEquals(app.getString(R.string.txtEmpty), toast());
        form.binding.emailInput.setText("grace@example.com");
        // With every field filled, a CIF that differs from the dormant account's yields the
        // mismatch dialog instead of a toast.
        form.binding.cifInput.setText("0100100001000");
        form.binding.submitButton.performClick();
        assertEquals("The details entered do not match a dormant account", dialogText());
    }
}
