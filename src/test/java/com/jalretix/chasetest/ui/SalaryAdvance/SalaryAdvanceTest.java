/*
 * Runs the salary advance screens against the server's bank. application() passes the
 * qualification list and fills the eligibility form. The first test confirms it with an OTP,
 * checks that the salary account is credited, then repays part of the advance from the view
 * screen. The other tests check the refusal above the offered limit and the message shown when
 * there is nothing to view.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalretix.chasetest.ui.MoreServices.MoreTest;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.Bank;

/** Salary advance from the loans menu: qualify, apply (credited to the salary account), view and repay. */
public class SalaryAdvanceTest extends MoreTest {

    private SalaryAdvanceListActivity menu() {
        // servName carries the service label the list screen is opened with from the loans menu.
        Intent intent = new Intent(app, SalaryAdvanceListActivity.class).putExtra("servName", app.getString(R.string.sal_advance));
        return Robolectric.buildActivity(SalaryAdvanceListActivity.class, intent).setup().get();
    }

    private SalaryAdvanceEligibilityActivity application(String amount) throws Exception {
        SalaryAdvanceListActivity menu = menu();
        menu.applyLayout.performClick();
        SalaryAdvanceQualificationActivity qualification = open(next(menu));
        assertEquals(2, qualification.listView.getAdapter().getItemCount());
        qualification.submitButton.performClick();
        SalaryAdvanceEligibilityActivity form = open(next(qualification));
        // The limit is filled in from the server before the amount is typed. Amounts above it are
        // refused, as 70000 is in moreThanTheLimitIsRefused.
        assertEquals("60000.00", form.loanLimitEditText.getText().toString());
        form.amountEditText.setText(amount);
        form.employerNameEditText.setText("Acme Ltd");
        pick(form.termsEditText, 0);
        form.submitButton.performClick();
        return form;
    }

    @Test
    public void advanceIsCreditedThenViewedAndRepaid() throws Exception {
        // Worked numbers: the salary account goes from 250000.00 to 270000.00 after the 20000
        // advance. Repaying 5000 then leaves 15000.00 due and 265000.00 in the account.
        confirmWithOtp(application("20000"));
        // dialogText waits for the result dialog and dismisses it, so the balance is read only
        // after the server replied.
        dialogText();
        assertEquals("270000.00", Bank.fmt(server.bank.account("0100100001000").balance));

        SalaryAdvanceListActivity menu = menu();
        menu.viewLayout.performClick();
        ViewSalaryAdvance view = open(next(menu));
        view.submitButton.performClick();
        RepaySalaryAdvanceForm repay = open(next(view));
        repay.amountEditText.setText("5000");
        repay.submitButton.performClick();
        confirmWithOtp(repay);
        dialogText();
        assertEquals("15000.00", Bank.fmt(server.bank.customerByMobile(MOBILE).salaryAdvances.get(0).due));
        assertEquals("265000.00", Bank.fmt(server.bank.account("0100100001000").balance));
    }

    @Test
    public void moreThanTheLimitIsRefused() throws Exception {
        // The form is submitted inside application(); only the refusal dialog is checked, so no
        // OTP step follows.
        application("70000");
        assertEquals("The most you can borrow is 60000.00", dialogText());
    }

    @Test
    public void noAdvancesToView() throws Exception {
        menu().viewLayout.performClick();
        assertEquals("You have no salary advances", dialogText());
    }
}
