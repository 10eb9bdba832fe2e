package com.jalretix.chasetest.ui.BillPayments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.OTPActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.SuccessActivity;
import com.jalretix.chasetest.ui.LoggedInTest;
import com.jalretix.chasetest.ui.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Bank;

/** The bill, airtime and merchant payments: what their tests share. */
public abstract class BillsTest extends LoggedInTest {
    /** Jane's first account, the forms' default source: KES 250,000.00 at the start. */
    public static final String SOURCE = "0100100001000";

    /** From a submitted form through the confirmation and the OTP to the receipt. */
    public SuccessActivity pay(Activity form) throws Exception {
        ConfirmationActivity confirmation = open(next(form));
        confirmation.submitButton.performClick();
        OTPActivity otp = open(next(confirmation));
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        return open(next(otp));
    }

    /** Picks row i of the list dialog a field opened. */
    public static void pick(int i) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, i, i);
    }

    /** The text of the alert the screen shows, once it shows. */
    public static String alert() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public void assertBalance(String expected, String account) {
        assertEquals(expected, Bank.fmt(server.bank.account(account).balance));
    }
}
