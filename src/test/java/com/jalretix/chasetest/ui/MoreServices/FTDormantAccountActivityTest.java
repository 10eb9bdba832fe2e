/*
 * Pays into a dormant account through FTDormantAccountActivity, built directly with the currency
 * list it expects as an extra. form() fills it by picker index, and the tests submit, confirm with
 * the OTP, and check the bank stub's balances and status. One test reorders the stored dashboard
 * accounts to check which account the source picker offers.
 */
package com.jalretix.chasetest.ui.MoreServices;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalretix.chasetest.ui.ConfirmationAndResult.SuccessActivity;
import com.jalretix.chasetest.ui.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.Bank;
import unnamed.SessionStore;

/** A dormant account activated by a payment into it, on the form the drawer's "Own Account" opens. */
public class FTDormantAccountActivityTest extends MoreTest {

    /**
     * The currency extra is the server's "Currencies" list serialised as a JSON array string.
     */
    private FTDormantAccountActivity form() {
        Intent intent = new Intent(app, FTDormantAccountActivity.class)
                .putExtra("currencyList", new JSONArray(server.bank.list("Currencies")).toString());
        FTDormantAccountActivity form = Robolectric.buildActivity(FTDormantAccountActivity.class, intent).setup().get();
        pick(form.beneficiaryInput, 0);
        pick(form.currencyInput, 0);
        form.amountInput.setText("1000");
        form.commentInput.setText("Wake up");
        return form;
    }

    @Test
    public void paymentActivatesTheDormantAccount() throws Exception {
        FTDormantAccountActivity form = form();
        form.submitButton.performClick();
        // The dormant account starts at 500.00: a payment of 1000 leaves it at 1500.00 and marks
        // it Active. The source account falls from 250000.00 to 249000.00.
        SuccessActivity receipt = open(next(confirmWithOtp(form)));
        Bank.Account dormant = server.bank.account("0100100005000");
        assertEquals("1500.00", Bank.fmt(dormant.balance));
        assertEquals("Active", dormant.status);
        assertEquals("249000.00", Bank.fmt(server.bank.account("0100100001000").balance));
    }

    @Test
    public void sourcePickerOffersTheActiveAccountsWhenTheDormantOneIsListedFirst() throws Exception {
        JSONArray accounts = new JSONArray(SessionStore.getString(app, "DashboardArray"));
        JSONArray dormantFirst = new JSONArray();
        // Copies the dashboard accounts in reverse order, so the account listed last is listed
        // first.
        for (int i = accounts.length() - 1; i >= 0; i--) dormantFirst.put(accounts.get(i));
        SessionStore.putString(app, "DashboardArray", dormantFirst.toString());
        FTDormantAccountActivity form = form();
        pick(form.sourceAccountInput, 0);
        // Source index 0 resolves to 0100100003000, not to the account now first in the stored
        // list.
        assertEquals("0100100003000", form.sourceAccountNo);
    }

    @Test
    public void anAmountIsNeeded() throws Exception {
        FTDormantAccountActivity form = form();
        // Clearing the amount makes submit show the empty-field toast.
        form.amountInput.setText("");
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.txtEmpty), toast());
    }
}
