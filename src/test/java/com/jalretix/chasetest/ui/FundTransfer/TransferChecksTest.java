/*
 * Checks the refusals on the own-bank transfer form, both the form's own checks and the bank's
 * answers. Each test fills the form through toDavid, submits it, and asserts the toast or message
 * dialog shown. Every money case also asserts that the source balance stays at 250000.00.
 */
package com.jalretix.chasetest.ui.FundTransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.OTPActivity;
import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiarySBMBankActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTSBMBankFormActivity;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** What the transfer forms refuse, and what they show when the bank refuses. */
public class TransferChecksTest extends TransferTest {

    /**
     * Fills fund-transfer menu row 2 for the beneficiary whose picker row contains "David", in
     * Kenya Shilling, without submitting. An empty amount is passed through as is.
     */
    private FTSBMBankFormActivity toDavid(String amount) throws Exception {
        FTSBMBankFormActivity form = choose(menu(), 2);
        pick(form, R.id.edt_beneficiary, "David");
        pick(form, R.id.edt_tran_currency, "Kenya Shilling");
        type(form, R.id.edt_amount, amount);
        type(form, R.id.edt_comment, "Rent");
        return form;
    }

    @Test
    public void emptyAmountIsNotSent() throws Exception {
        FTSBMBankFormActivity form = toDavid("");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(app.getString(R.string.txtEmpty), ShadowToast.getTextOfLatestToast());
        // The empty amount is stopped on the form itself: a toast appears and no next screen is
        // started.
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void amountOverTheBalanceIsRefused() throws Exception {
        // 900000 is more than the 250000.00 in the source account, so the bank refuses it with a
        // message.
        FTSBMBankFormActivity form = toDavid("900000");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(message().contains("Insufficient funds"));
        assertEquals("250000.00", balance("0100100001000"));
    }

    @Test
    public void wrongOtpMovesNoMoney() throws Exception {
        FTSBMBankFormActivity form = toDavid("5000");
        form.findViewById(R.id.btn_submit).performClick();
        ConfirmationActivity confirmation = open(next(form));
        confirmation.submitButton.performClick();
        OTPActivity otp = open(next(confirmation));
        // Of two fixed codes, this enters the one that differs from the real OTP, so the entry is
        // wrong whatever code the server sent.
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE).equals("111111") ? "222222" : "111111");
        otp.otpFragment.submitButton.performClick();
        assertEquals("Invalid OTP", message());
        assertEquals("250000.00", balance("0100100001000"));
    }

    @Test
    public void endedSessionIsSaid() throws Exception {
        FTSBMBankFormActivity form = toDavid("5000");
        // Clearing the server's sessions ends the login before the request is sent, so the bank
        // answers with the session-expired text.
        server.bank.sessions.clear();
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(app.getString(R.string.SESSION_EXPIRED), message());
        assertEquals("250000.00", balance("0100100001000"));
    }

    @Test
    public void beneficiaryTheBankDoesNotKnowIsRefused() throws Exception {
        // Menu row 5 then row 0 opens the own-bank add-beneficiary form. The bank's message names
        // the unknown account number.
        AddBeneficiarySBMBankActivity form = choose(choose(menu(), 5), 0);
        type(form, R.id.edt_name, "Nobody");
        type(form, R.id.edt_account_number, "0100999999999");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Account 0100999999999 does not exist in this bank", message());
    }
}
