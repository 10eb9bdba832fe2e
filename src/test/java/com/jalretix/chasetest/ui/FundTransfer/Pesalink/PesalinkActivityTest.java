/*
 * Exercises PesaLink from row 0 of the fund-transfer menu: the link, delink and update settings,
 * and sends to a phone or an account. setting() runs one settings row through terms, submit and
 * OTP. The tests set preconditions by writing straight into the server's customer records, then
 * check those records and the account balances.
 */
package com.jalretix.chasetest.ui.FundTransfer.Pesalink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.jalretix.chasetest.ui.FundTransfer.TransferTest;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;

import stubs.Bank;

/** PesaLink from the fund-transfer menu: its settings (link, delink, update) and its transfers. */
public class PesalinkActivityTest extends TransferTest {

    private Bank.Customer jane() {
        return server.bank.customerByMobile(MOBILE);
    }

    /** Opens the settings row, accepts the terms, submits and enters the OTP; returns the bank's message. */
    private String setting(int row) throws Exception {
        // Fund-transfer row 0 opens the PesaLink menu, and its row 3 the settings list. The tests
        // use settings row 0 to link, 1 to delink and 2 to update.
        PesaLinkDelinkActivity form = choose(choose(choose(menu(), 0), 3), row);
        ((CheckBox) form.findViewById(R.id.terms_conditions)).setChecked(true);
        form.findViewById(R.id.btn_submit).performClick();
        return otpFor(form);
    }

    @Test
    public void linkingThePhoneRegistersTheAccount() throws Exception {
        setting(0);
        assertTrue(jane().pesalinkLinked);
        assertEquals("0100100001000", jane().pesalinkAccount);
    }

    @Test
    public void delinkingAndUpdatingChangeTheLink() throws Exception {
        // The link is switched on directly in the bank, so that update and delink have a linked
        // phone to act on.
        jane().pesalinkLinked = true;
        // Update keeps the link, and only the following delink (row 1) clears it.
        setting(2);
        assertTrue(jane().pesalinkLinked);
        setting(1);
        assertFalse(jane().pesalinkLinked);
    }

    @Test
    public void sendToPhonePaysTheAccountLinkedToIt() throws Exception {
        // A second customer is linked by hand, so the phone look-up has an account and bank to
        // resolve to.
        Bank.Customer david = server.bank.customerByMobile("0722000111");
        david.pesalinkLinked = true;
        david.pesalinkAccount = "0100200001000";
        david.pesalinkBank = "01-KCB Bank";
        SendToPhoneActivity phone = choose(choose(menu(), 0), 2);
        type(phone, R.id.edt_mobile_number, "0722000111");
        SendToPhoneAccountActivity form = open(nextAfter(phone, R.id.btn_next));
        pick(form, R.id.edt_bank, "KCB");
        type(form, R.id.edt_amount, "700");
        type(form, R.id.edt_comment, "Lunch");
        confirmWithOtp(form);
        // 250000.00 minus 700 is 249300.00. David's account starts at 180000.00, as 180700.00 here
        // and 181200.00 in the next test both show.
        assertEquals("249300.00", balance("0100100001000"));
        assertEquals("180700.00", balance("0100200001000"));
    }

    @Test
    public void sendToAccountPaysTheAccount() throws Exception {
        // Row 1 opens the same form class as the phone path, but with the account number typed in
        // directly.
        SendToPhoneAccountActivity form = choose(choose(menu(), 0), 1);
        pick(form, R.id.edt_bank, "Equity");
        type(form, R.id.edt_account_number, "0100200001000");
        type(form, R.id.edt_amount, "1200");
        type(form, R.id.edt_comment, "Books");
        confirmWithOtp(form);
        assertEquals("248800.00", balance("0100100001000"));
        assertEquals("181200.00", balance("0100200001000"));
    }
}
