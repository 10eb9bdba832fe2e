/*
 * Drives the accounts screens against the bank server that BankTest starts in-process. It opens
 * the accounts activity, switches its tabs and checks what each tab loads, and checks the slider
 * when the dashboard list is empty. It also walks the full-statement form through two date
 * pickers, the MPIN screen and the closing dialog. Each screen fills in only after a reply is
 * handled on the main looper, so every check waits first.
 */
package com.jalretix.chasetest.ui.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalretix.chasetest.ui.ConfirmationAndResult.TransactionMPINActivity;
import com.jalretix.chasetest.ui.LoggedInTest;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CustomDialog;

import unnamed.AccountItem;
import unnamed.AccountsAdapter;
import unnamed.SessionStore;

/** The accounts screen's tabs and the full statement, against the stand-in bank. */
public class AccountsActivityTest extends LoggedInTest {

    @Test
    public void tabsShowTheMiniStatementAndTheDepositLoanAndOverdraftSummaries() throws Exception {
        AccountsActivity accounts = open(new Intent(app, AccountsActivity.class).putExtra("currentActivity", "Accounts"));
        // The statement list gets its adapter only after the bank's reply is handled, so the
        // looper runs until it appears; casting it any earlier would cast a null.
        waitFor(() -> accounts.statementList.getAdapter() != null);
        AccountsAdapter statement = (AccountsAdapter) accounts.statementList.getAdapter();
        // The row count and the first description both come from the bank's reply, so a change in
        // the server's data changes these values.
        assertEquals(3, statement.getItemCount());
        assertEquals("Salary October", ((AccountItem) statement.items.get(0)).desc);

        // Each tab loads its own list, and the labels are read only once that list is non-empty,
        // so the check cannot catch the previous tab's text.
        accounts.fixedDepositButton.performClick();
        waitFor(() -> !accounts.fdList.isEmpty());
        assertEquals("FD7000001", accounts.accountNumberValueText.getText().toString());
        accounts.loanAccountsButton.performClick();
        waitFor(() -> !accounts.loanList.isEmpty());
        assertEquals("420000.00", accounts.loanBalanceValueText.getText().toString());
        accounts.odAccountsButton.performClick();
        waitFor(() -> !accounts.odList.isEmpty());
        assertEquals("0100100003000", accounts.odAccountNoValueText.getText().toString());
        assertEquals("50000.00", accounts.odAmountValueText.getText().toString());
    }

    @Test
    public void myAccountsTabOpensForACustomerWithNoAccounts() throws Exception {
        // This is stored before the activity opens, so the screen is created with an empty JSON
        // array as its dashboard list and must show zero slider dots.
        SessionStore.putString(app, "DashboardArray", "[]");
        AccountsActivity accounts = open(new Intent(app, AccountsActivity.class).putExtra("currentActivity", "Accounts"));
        assertEquals(0, accounts.sliderDots.getChildCount());
    }

    /**
     * Picks a date in whichever date picker opened last and confirms it; the idle afterwards lets
     * the listener's posted work update the field before the next click.
     */
    private static void pick(FullStatementActivity screen, int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in the platform's date picker, so a month of 9 is October.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullStatementIsSentAfterTheMpin() throws Exception {
        FullStatementActivity screen = open(new Intent(app, FullStatementActivity.class));
        screen.startDateInput.performClick();
        // The two picks give 1 October and 31 October, with the month passed zero-based.
        pick(screen, 2025, 9, 1);
        screen.endDateInput.performClick();
        pick(screen, 2025, 9, 31);
        screen.submitButton.performClick();
        // next(screen) is read only after the cancel view of the dialog that submit put up has
        // been clicked, and that started intent must open as the MPIN screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        TransactionMPINActivity mpin = open(next(screen));
        mpin.edt_pin.setText("1234");
        mpin.btn_submit.performClick();
        // The result dialog arrives only after the MPIN request's reply, hence the wait on the
        // dialog's type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("jane.wanjiru@example.com"));
        // A single upload on the bank side shows the statement was actually sent once, not only
        // announced in the message.
        assertEquals(1, server.bank.uploads.size());
    }
}
