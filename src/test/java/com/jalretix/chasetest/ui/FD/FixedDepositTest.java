/*
 * Tests the deposit calculator, deposit booking, deposit advice and loan statement screens, each
 * built directly with Robolectric. The calculator and booking screens need the tenure list the
 * accounts screen would pass, so withTenures rebuilds it from the bank's tenures. Booking goes
 * through confirmWithOtp and is checked against the customer's deposits and balance in the bank.
 */
package com.jalretix.chasetest.ui.FD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.MoreServices.MoreTest;
import com.jalretix.chasetest.ui.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.Bank;

/** The accounts screen's deposit and loan actions: calculator, booking, deposit advice, loan statement. */
public class FixedDepositTest extends MoreTest {

    /** The screen with the tenure list the accounts screen passes (the bank's FD_TENURE_DROPDOWN). */
    private <T extends android.app.Activity> T withTenures(Class<T> screen) {
        // Each tenure becomes one string made of its code, a dash and its label, and the whole
        // JSON array is passed as text under the tenureList extra.
        JSONArray tenures = new JSONArray();
        for (Bank.FdTenure t : server.bank.fdTenures) tenures.put(t.code + "-" + t.label);
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("tenureList", tenures.toString())).setup().get();
    }

    @Test
    public void calculatorShowsInterestAndTotal() throws Exception {
        FDCalculatorActivity calculator = withTenures(FDCalculatorActivity.class);
        pick(calculator.textCurrency, 0);
        pick(calculator.edtTenor, 0);
        calculator.edtAmount.setText("100000");
        calculator.submitButton.performClick();
        // The total row appears only once the calculation returns, so the test waits for it.
        waitFor(() -> calculator.llTotal.getVisibility() == View.VISIBLE);
        // Any positive interest puts the total above the 100000 principal.
        assertTrue(Double.parseDouble(calculator.tvTotalValue.getText().toString()) > 100000);
    }

    @Test
    public void bookedDepositIsPaidFromTheAccount() throws Exception {
        FDCreationActivity form = withTenures(FDCreationActivity.class);
        pick(form.edtTenor, 0);
        form.edtAmount.setText("50000");
        form.checkBox.setChecked(true);
        form.submitButton.performClick();
        confirmWithOtp(form);
        assertTrue(dialogText().contains("booked"));
        // The customer held one deposit before, so this booking makes two.
        assertEquals(2, server.bank.customerByMobile(MOBILE).fds.size());
        // 250000.00 minus the 50000 booked gives 200000.00.
        assertEquals("200000.00", Bank.fmt(server.bank.account("0100100001000").balance));
    }

    @Test
    public void bookingNeedsTheTerms() throws Exception {
        FDCreationActivity form = withTenures(FDCreationActivity.class);
        form.edtAmount.setText("50000");
        // The terms box is left unchecked and no tenor is picked; the toast checked is the terms
        // message.
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.accept_terms_conditions), toast());
    }

    @Test
    public void adviceAndLoanStatementOpenAsDocuments() throws Exception {
        FDDownloadAdviceActivity advice = Robolectric.buildActivity(FDDownloadAdviceActivity.class).setup().get();
        pick(advice.sourceAccountField, 0);
        advice.submitButton.performClick();
        // Both documents are handed to a viewer through ACTION_VIEW intents.
        assertEquals(Intent.ACTION_VIEW, next(advice).getAction());

        LoanDownloadAdviceActivity statement = Robolectric.buildActivity(LoanDownloadAdviceActivity.class).setup().get();
        pick(statement.sourceAccountField, 0);
        today(statement.startDateField);
        today(statement.endDateField);
        pick(statement.typeField, 0);
        statement.submitButton.performClick();
        assertEquals(Intent.ACTION_VIEW, next(statement).getAction());
    }
}
