/*
 * Loads one prepaid card from three sources through the more-services menu and checks the balances
 * the bank then holds. from walks a fresh menu to row 5 and then to the chosen source's form; each
 * load ends with confirmWithOtp and the result screen. A short card number must be refused before
 * any request.
 */
package com.jalretix.chasetest.ui.MoreServices.othercards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalretix.chasetest.ui.MoreServices.MoreServicesActivity;
import com.jalretix.chasetest.ui.MoreServices.MoreTest;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.Bank;

/** A prepaid card (the customer's own or anyone's at this bank) loaded from an account, M-PESA or a card. */
public class OtherCardsTest extends MoreTest {
    /**
     * The prepaid card every load targets; its sixteen digits pass the card number check that
     * eight digits fail.
     */
    static final String PREPAID = "4333330000001003";

    /** The "load prepaid card" menu of the more-services list, and the screen its row opens. */
    private <T extends android.app.Activity> T from(int row) throws Exception {
        MoreServicesActivity more = Robolectric.buildActivity(MoreServicesActivity.class).setup().get();
        // Row 5 of the more-services menu is the load prepaid card entry.
        tap(more.rvList, 5);
        OtherCardsListActivity list = open(next(more));
        tap(list.binding.recyclerView, row);
        return open(next(list));
    }

    private Bank.Card prepaid() {
        return server.bank.card(PREPAID);
    }

    @Test
    public void loadFromAnAccount() throws Exception {
        OtherCardsFromAccountActivity form = from(0);
        pick(form.binding.sourceAccountField, 0);
        pick(form.binding.currencyField, 0);
        form.binding.cardNumberField.setText(PREPAID);
        form.binding.amountField.setText("1000");
        form.binding.commentField.setText("Top up");
        form.binding.submitButton.performClick();
        open(next(confirmWithOtp(form)));
        // The account drops from 250000.00 by the 1000 loaded; the card's balance must rise above
        // 500.
        assertEquals("249000.00", Bank.fmt(server.bank.account("0100100001000").balance));
        assertTrue(prepaid().balance.compareTo(new java.math.BigDecimal("500")) > 0);
    }

    @Test
    public void loadFromOwnMpesaNumber() throws Exception {
        OtherCardsFromMpesaActivity form = from(1);
        form.binding.rbSelf.setChecked(true);
        pick(form.binding.edtTranCurrency, 0);
        assertEquals("Kenya Shilling", form.binding.edtTranCurrency.getText().toString());
        form.binding.edtCardNumber.setText(PREPAID);
        form.binding.edtAmount.setText("50");
        form.binding.edtComment.setText("Top up");
        form.binding.btnSubmit.performClick();
        open(next(confirmWithOtp(form)));
        // 550.00 is 500 plus the 50 loaded.
        assertEquals("550.00", Bank.fmt(prepaid().balance));
    }

    @Test
    public void loadFromAnotherCard() throws Exception {
        OtherCardsFromCardActivity form = from(2);
        // The screen runs a request task on opening; its pickers are used only once that task has
        // finished.
        waitFor(() -> form.requestTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        pick(form.binding.optionOne, 1);
        pick(form.binding.optionTwo, 0);
        ((android.widget.EditText) form.binding.cardNumberInput).setText(PREPAID);
        ((android.widget.EditText) form.binding.amountInput).setText("1000");
        ((android.widget.EditText) form.binding.commentInput).setText("Top up");
        form.binding.titleText.performClick();
        open(next(confirmWithOtp(form)));
        // The source card drops from 150000.00 by the 1000 loaded.
        assertEquals("149000.00", Bank.fmt(server.bank.card("CRD1002").balance));
    }

    @Test
    public void cardNumberMustHaveSixteenDigits() throws Exception {
        OtherCardsFromMpesaActivity form = from(1);
        form.binding.rbSelf.setChecked(true);
        // Eight digits fail the sixteen-digit check, so only the toast appears.
        form.binding.edtCardNumber.setText("43333300");
        form.binding.edtAmount.setText("50");
        form.binding.btnSubmit.performClick();
        assertEquals(app.getString(R.string.entervalidCardNo), toast());
    }
}
