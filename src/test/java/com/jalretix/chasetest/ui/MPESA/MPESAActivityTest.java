/*
 * Takes the M-PESA menu's other-number form as far as submitting it, and inspects the intent for
 * the confirmation screen without opening it.
 */
package com.jalretix.chasetest.ui.MPESA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.LoggedInTest;

import org.junit.Test;

/** Send to M-PESA from the menu: the other-number form up to the confirmation the bank returns. */
public class MPESAActivityTest extends LoggedInTest {

    @Test
    public void otherNumberIsConfirmedForTheFinalRequest() throws Exception {
        // The menu is opened by its own intent, not through the dashboard.
        MPESAActivity menu = open(new Intent(app, MPESAActivity.class));
        tap(menu.recyclerView, 1);
        MPesaOtherActivity form = open(next(menu));
        form.mobileNumberInput.setText("0722000111");
        form.amountInput.setText("2000");
        form.submitButton.performClick();
        // next() only reads the intent. Its extras carry the request service name and the number
        // typed, in both the message text and the data.
        Intent confirmation = next(form);
        assertEquals(ConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals("CHASE_TO_MPESA_REQ", confirmation.getStringExtra("RequestService"));
        assertTrue(confirmation.getStringExtra("message").contains("0722000111"));
        assertTrue(confirmation.getStringExtra("data").contains("0722000111"));
    }
}
