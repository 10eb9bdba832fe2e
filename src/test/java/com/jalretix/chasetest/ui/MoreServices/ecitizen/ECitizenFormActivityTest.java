/*
 * Pays a reference on the form under test and checks the source account's balance; a short
 * reference must be refused before anything is sent. form builds the activity with the bank's
 * currencies passed as a JSON array string and fills every field but the reference's length rule.
 */
package com.jalretix.chasetest.ui.MoreServices.ecitizen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalretix.chasetest.ui.ConfirmationAndResult.SuccessActivity;
import com.jalretix.chasetest.ui.MoreServices.MoreTest;
import com.jalretix.chasetest.ui.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.Bank;

/** An eCitizen payment on the form the bill payment menu opens with the currencies. */
public class ECitizenFormActivityTest extends MoreTest {

    private ECitizenFormActivity form(String reference) {
        Intent intent = new Intent(app, ECitizenFormActivity.class)
                .putExtra("Currency", new JSONArray(server.bank.list("Currencies")).toString());
        ECitizenFormActivity form = Robolectric.buildActivity(ECitizenFormActivity.class, intent).setup().get();
        pick(form.transferCurrencyEdit, 0);
        form.billerNumberEdit.setText(reference);
        form.amountEdit.setText("1050");
        form.commentText.setText("Passport");
        return form;
    }

    @Test
    public void paymentReachesTheBiller() throws Exception {
        ECitizenFormActivity form = form("ECZ123456");
        form.submitButton.performClick();
        open(next(confirmWithOtp(form)));
        // 248950.00 is 250000.00 less the 1050 entered, with nothing charged on top.
        assertEquals("248950.00", Bank.fmt(server.bank.account("0100100001000").balance));
    }

    @Test
    public void referenceNeedsSixCharacters() throws Exception {
        // E12 has three characters, fewer than the six the form needs, so it stops at the toast.
        ECitizenFormActivity form = form("E12");
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.enter_valid_ref_number), toast());
    }
}
