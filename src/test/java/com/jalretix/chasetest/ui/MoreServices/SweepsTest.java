/*
 * Creates, views and deletes a surplus sweep from the more-services menu, confirms it with the OTP
 * the bank sent, and checks the sweeps the bank holds for the customer with mobile MOBILE.
 * ownAccounts walks a fresh menu through sweeps, surplus and its action to the own-accounts
 * screen, so each step starts from a new menu. filledForm leaves a valid form for tests to submit
 * or spoil.
 */
package com.jalretix.chasetest.ui.MoreServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalretix.chasetest.ui.ConfirmationAndResult.SuccessActivity;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.Bank;

/** Surplus sweeps between the customer's own accounts, from the more-services menu: create, view, delete. */
public class SweepsTest extends MoreTest {

    /** The own-account list of the surplus sweeps' row (0 create, 1 view, 2 delete). */
    private <T extends android.app.Activity> T ownAccounts(int row) throws Exception {
        MoreServicesActivity more = Robolectric.buildActivity(MoreServicesActivity.class).setup().get();
        // Row 7 of the more-services menu is the sweeps entry; sweeps row 0 is the surplus kind
        // checked below.
        tap(more.rvList, 7);
        SweepsListActivity sweeps = open(next(more));
        tap(sweeps.recyclerList, 0);
        SweepsCreateViewDeleteActivity surplus = open(next(sweeps));
        tap(surplus.recyclerList, row);
        SweepsTypeListActivity types = open(next(surplus));
        tap(types.recyclerView, 0);
        return open(next(types));
    }

    private SweepsFormActivity filledForm() throws Exception {
        SweepsFormActivity form = ownAccounts(0);
        // Target row 2 is the account stored as the sweep's destination; row 0 is the source
        // account itself, as the second test shows.
        pick(form.toAccountField, 2);
        form.amountField.setText("5000");
        pick(form.executeField, 2);
        pick(form.timeOfDayField, 0);
        today(form.startDateField);
        today(form.endDateField);
        form.commentView.setText("Surplus to current");
        return form;
    }

    @Test
    public void createdSweepIsListedAndCanBeDeleted() throws Exception {
        SweepsFormActivity form = filledForm();
        form.submitButton.performClick();
        SuccessActivity receipt = open(next(confirmWithOtp(form)));
        assertEquals("KES 5000.00", receipt.txv_amount.getText().toString());
        // Index 0 is the first sweep, and the view list later shows exactly one, so the customer
        // had none before.
        Bank.Sweep sweep = server.bank.customerByMobile(MOBILE).sweeps.get(0);
        assertEquals("0100100003000", sweep.to);
        assertEquals("Surplus", sweep.type);

        ViewSweepsActivity view = ownAccounts(1);
        assertEquals(1, view.recyclerView.getAdapter().getItemCount());

        DeleteSweepsActivity delete = ownAccounts(2);
        // Position 0 is the only sweep, the one created above, and the list must be empty after
        // its OTP.
        delete.rvList.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(delete).peekNextStartedActivity() != null);
        confirmWithOtp(delete);
        assertTrue(dialogText().contains("deleted"));
        assertTrue(server.bank.customerByMobile(MOBILE).sweeps.isEmpty());
    }

    @Test
    public void anAccountCannotSweepIntoItself() throws Exception {
        SweepsFormActivity form = filledForm();
        // Choosing row 0 makes the target the source account, which is refused with the
        // own-account toast.
        pick(form.toAccountField, 0);
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.own_account_error), toast());
        // With the target still the source and the comment now empty, the latest toast is the
        // empty-field one.
        form.commentView.setText("");
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.txtEmpty), toast());
    }
}
