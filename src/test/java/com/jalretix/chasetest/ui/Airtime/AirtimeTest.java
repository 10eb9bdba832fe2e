/*
 * Tests airtime top-ups through the airtime menu: one row prefills the customer's own number, the
 * other takes any number. Paid requests go through the shared pay flow and are checked by the
 * balances of the source and the receiving account. Bad input is checked to stop before any screen
 * starts.
 */
package com.jalretix.chasetest.ui.Airtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalretix.chasetest.ui.BillPayments.BillsTest;
import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;

/** Airtime from More services: for the customer's own number and for another, paid through the OTP chain. */
public class AirtimeTest extends BillsTest {

    /**
     * Opens the menu, taps a row and returns the intent it started, ready to be opened; 0 is the
     * own-number form and 1 the other-number form.
     */
    private Intent row(int position) throws Exception {
        AirtimeActivity menu = open(new Intent(app, AirtimeActivity.class));
        tap(menu.recyclerView, position);
        return next(menu);
    }

    @Test
    public void topUpOwnNumber() throws Exception {
        AirtimeSelfActivity form = open(row(0));
        assertEquals(MOBILE, form.mobileNumberEdit.getText().toString());
        form.operatorEdit.performClick();
        // Operator 0's account 9000000002000 receives the 500, and the source drops from
        // 250,000.00 to 249,500.00.
        pick(0);
        form.amountEdit.setText("500");
        form.submitButton.performClick();
        pay(form);
        assertBalance("249500.00", SOURCE);
        assertBalance("500.00", "9000000002000");
    }

    @Test
    public void topUpAnotherNumber() throws Exception {
        AirtimeOtherActivity form = open(row(1));
        form.mobileNumberInput.setText("0733000222");
        form.operatorInput.performClick();
        // Operator 1's account 9000000003000 receives the 300, and the source goes from 250,000.00
        // to 249,700.00.
        pick(1);
        form.amountInput.setText("300");
        form.submitButton.performClick();
        pay(form);
        assertBalance("249700.00", SOURCE);
        assertBalance("300.00", "9000000003000");
        // The newest statement row sits at index 0 and carries the operator code and the typed
        // number.
        assertEquals("Airtime AIR 0733000222", server.bank.account(SOURCE).statement.get(0).desc);
    }

    @Test
    public void mobileNumberTypedWithSpacesGoesOnToConfirmation() throws Exception {
        AirtimeOtherActivity form = open(row(1));
        // The spaces do not stop the form: the number still passes validation and confirmation is
        // started.
        form.mobileNumberInput.setText("0733 000 222");
        form.operatorInput.performClick();
        pick(1);
        form.amountInput.setText("300");
        form.submitButton.performClick();
        assertEquals(ConfirmationActivity.class.getName(), next(form).getComponent().getClassName());
    }

    @Test
    public void badMobileNumberIsRefusedBeforeAnyRequest() throws Exception {
        AirtimeOtherActivity form = open(row(1));
        form.mobileNumberInput.setText("12");
        form.operatorInput.performClick();
        pick(0);
        form.amountInput.setText("300");
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.valid_mobile_number), toast());
        // No started activity shows that validation stopped the flow on the client side.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
