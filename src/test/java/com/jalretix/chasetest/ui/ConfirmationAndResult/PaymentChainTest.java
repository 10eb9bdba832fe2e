/*
 * Runs M-PESA-to-self payments from the form through confirmation and the OTP screen, then checks
 * the receipt, the dashboard balance and the bank's stored balance. payUpToOtp and enter split the
 * chain at the OTP, so each test can choose the code or change the bank's state before submitting.
 * Account 0100100001000 starts at 250000.00, so a failed payment must leave exactly that.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.LoggedInTest;
import com.jalretix.chasetest.ui.MPESA.MPesaSelfActivity;
import com.jalretix.chasetest.ui.R;

import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.Bank;
import unnamed.CustomDialog;

/** The chain every payment goes through: confirmation (OTP sent), OTP, receipt (saved, shared); here for M-PESA to self. */
public class PaymentChainTest extends LoggedInTest {

    /** Sends KES amount to the customer's own M-PESA number up to the OTP screen. */
    private OTPActivity payUpToOtp(String amount) throws Exception {
        // The form is built directly and fully set up, not reached through a menu.
        MPesaSelfActivity form = Robolectric.buildActivity(MPesaSelfActivity.class).setup().get();
        form.amountField.setText(amount);
        form.submitButton.performClick();
        ConfirmationActivity confirmation = open(next(form));
        confirmation.submitButton.performClick();
        return open(next(confirmation));
    }

    /**
     * Types the code into the OTP fragment's pin view and submits it in one step.
     */
    private void enter(OTPActivity otp, String code) {
        otp.otpFragment.pinView.setText(code);
        otp.otpFragment.submitButton.performClick();
    }

    @Test
    public void otpPaysAndTheDashboardShowsTheNewBalance() throws Exception {
        // a phone's storage: Downloads inside the external storage that the file provider shares
        Path storage = app.getCacheDir().toPath().resolve("storage");
        // Both the external and the public storage directory point at the same folder under the
        // app's cache, so the downloaded receipt lands there.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        OTPActivity otp = payUpToOtp("1500");
        enter(otp, server.lastOtp(MOBILE));
        SuccessActivity receipt = open(next(otp));
        assertEquals("KES 1500.00", receipt.txv_amount.getText().toString());
        // 250000.00 minus the 1500 paid leaves 248500.00 in the bank.
        assertEquals("248500.00", Bank.fmt(server.bank.account("0100100001000").balance));
        receipt.findViewById(R.id.ll_download).performClick();
        // Download opens the saved receipt with a view intent, while share goes through a chooser.
        assertEquals(Intent.ACTION_VIEW, next(receipt).getAction());
        receipt.findViewById(R.id.ll_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(receipt).getAction());

        receipt.btn_done.performClick();
        DashboardActivity dashboard = open(next(receipt));
        dashboard.checkBalanceText.performClick();
        // The balance arrives after a request, so the test waits until the label shows an amount.
        waitFor(() -> dashboard.checkBalanceText.getText().toString().startsWith("KES"));
        assertEquals("KES 248500.00", dashboard.checkBalanceText.getText().toString());
    }

    @Test
    public void wrongOtpShowsTheBanksMessageAndPaysNothing() throws Exception {
        OTPActivity otp = payUpToOtp("1500");
        // Chooses a code that cannot match the real one: 000002 when the bank sent 000001,
        // otherwise 000001.
        enter(otp, "000001".equals(server.lastOtp(MOBILE)) ? "000002" : "000001");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertTrue(message.getText().toString().toLowerCase().contains("otp"));
        // A rejected OTP clears the pin view.
        assertEquals("", otp.otpFragment.pinView.getText().toString());
        assertEquals("250000.00", Bank.fmt(server.bank.account("0100100001000").balance));
    }

    @Test
    public void expiredSessionEndsThePayment() throws Exception {
        OTPActivity otp = payUpToOtp("1500");
        String code = server.lastOtp(MOBILE);
        // Dropping every server session after the OTP was issued makes the correct code fail on
        // the session instead of on the code.
        server.bank.sessions.clear();
        enter(otp, code);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(app.getString(R.string.SESSION_EXPIRED), message.getText().toString());
        assertEquals("250000.00", Bank.fmt(server.bank.account("0100100001000").balance));
    }
}
