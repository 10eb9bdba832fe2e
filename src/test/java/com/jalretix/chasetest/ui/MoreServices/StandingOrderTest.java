/*
 * Walks the standing-order screens from the more-services menu with the same-bank type, fills the
 * form, confirms it with the OTP the bank sent, and checks the orders the bank holds for the
 * customer with mobile MOBILE. menu and sameBank rebuild the path from a fresh menu activity on
 * every call, so each test step starts clean. filledForm leaves a valid form that tests either
 * submit or spoil one field of.
 */
package com.jalretix.chasetest.ui.MoreServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalretix.chasetest.ui.ConfirmationAndResult.SuccessActivity;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.Bank;

/** Standing orders from the more-services menu: create, view and delete one to another account of this bank. */
public class StandingOrderTest extends MoreTest {

    /** The standing order menu (add, view, delete) as the more-services menu opens it. */
    private StandingOrderListActivity menu() throws Exception {
        MoreServicesActivity more = Robolectric.buildActivity(MoreServicesActivity.class).setup().get();
        tap(more.rvList, 1);
        return open(next(more));
    }

    /** The bank's "own or other account of this bank" list of the menu's row (0 add, 1 view, 2 delete). */
    private <T extends android.app.Activity> T sameBank(int row) throws Exception {
        StandingOrderListActivity list = menu();
        tap(list.recyclerList, row);
        StandingOrderActivity types = open(next(list));
        // Row 2 of the order types is the one this helper takes for every action: add, view or
        // delete.
        tap(types.recyclerList, 2);
        return open(next(types));
    }

    private StandingOrderFormActivity filledForm() throws Exception {
        StandingOrderFormActivity form = sameBank(0);
        pick(form.beneficiaryField, 0);
        form.amountField.setText("2000");
        form.edtOrderName.setText("Gym");
        // Execution row 2 is the choice the bank then stores as frequency M.
        pick(form.edtExecute, 2);
        pick(form.edtTimeOfDay, 0);
        // Both dates take today, so the order starts and ends on the same day.
        today(form.edtStartDate);
        today(form.edtEndDate);
        form.commentField.setText("Gym fees");
        return form;
    }

    private Bank.Customer jane() {
        // The customer is looked up on each call, so assertions read the bank's state at that
        // moment.
        return server.bank.customerByMobile(MOBILE);
    }

    @Test
    public void createdOrderIsListedAndCanBeDeleted() throws Exception {
        StandingOrderFormActivity form = filledForm();
        form.submitButton.performClick();
        SuccessActivity receipt = open(next(confirmWithOtp(form)));
        assertEquals("KES 2000.00", receipt.txv_amount.getText().toString());
        // The new order is at index 1, so the customer already had one; that is why the view list
        // shows 2 rows and one order is left after the delete.
        assertEquals("Gym", jane().standingOrders.get(1).name);
        assertEquals("M", jane().standingOrders.get(1).frequency);

        ViewStandingOrder view = sameBank(1);
        assertEquals(2, view.recyclerView.getAdapter().getItemCount());

        DeleteStandingOrder delete = sameBank(2);
        // Position 1 is the order this test created.
        delete.rvList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // confirmWithOtp calls next on the delete screen, so the test first waits until that
        // screen has started its confirmation.
        waitFor(() -> org.robolectric.Shadows.shadowOf(delete).peekNextStartedActivity() != null);
        confirmWithOtp(delete);
        assertTrue(dialogText().contains("deleted"));
        assertEquals(1, jane().standingOrders.size());
    }

    @Test
    public void formNeedsEveryFieldAndAPositiveAmount() throws Exception {
        StandingOrderFormActivity form = filledForm();
        // An empty name gives the empty-field toast; with the name back, an amount of 0 gives the
        // valid-amount toast.
        form.edtOrderName.setText("");
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.txtEmpty), toast());
        form.edtOrderName.setText("Gym");
        form.amountField.setText("0");
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.enter_valid_amount), toast());
        // Neither refused submit adds an order, so only the one the customer already had remains.
        assertEquals(1, jane().standingOrders.size());
    }

    @Test
    public void theBanksRefusalIsShown() throws Exception {
        StandingOrderListActivity list = menu();
        tap(list.recyclerList, 1);
        StandingOrderActivity types = open(next(list));
        // Row 0 of the types on the view action is the one where the bank answers that no orders
        // exist.
        tap(types.recyclerList, 0);
        assertEquals("No standing orders found", dialogText());
    }
}
