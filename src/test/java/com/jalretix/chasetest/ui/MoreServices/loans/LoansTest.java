/*
 * Checks the loans menu routing and a boost loan's apply and repay flows against the bank records
 * of the customer with mobile MOBILE. application fills and submits the apply form, leaving it for
 * confirmWithOtp or for a refusal dialog. Repayment is a direct form submit, with no OTP step.
 */
package com.jalretix.chasetest.ui.MoreServices.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.MoreServices.MoreTest;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.SalaryAdvance.SalaryAdvanceListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.Bank;

/** Loans: the dashboard's loans menu, a Mfukoni Boost loan applied for and one repaid. */
public class LoansTest extends MoreTest {

    private Bank.Customer jane() {
        return server.bank.customerByMobile(MOBILE);
    }

    @Test
    public void loansMenuOpensSalaryAdvanceAndTheLoanAccounts() throws Exception {
        LoanListActivity loans = Robolectric.buildActivity(LoanListActivity.class).setup().get();
        // Row 1 must start the salary advance list and row 3 the accounts screen flagged as a loan
        // screen; the false default makes a missing flag fail.
        tap(loans.binding.loansList, 1);
        assertEquals(SalaryAdvanceListActivity.class.getName(), next(loans).getComponent().getClassName());
        tap(loans.binding.loansList, 3);
        Intent accounts = next(loans);
        assertEquals(AccountsActivity.class.getName(), accounts.getComponent().getClassName());
        assertTrue(accounts.getBooleanExtra("isLoanScreen", false));
    }

    private MBoostApplyNewActivity application(String amount) {
        MBoostApplyNewActivity form = Robolectric.buildActivity(MBoostApplyNewActivity.class).setup().get();
        // Selection row 2 and source account row 0 are taken; the amount input is cast because the
        // binding gives it as a plain view.
        pick(form.binding.selectionInput, 2);
        pick(form.binding.sourceAccountInput, 0);
        ((android.widget.EditText) form.binding.amountInput).setText(amount);
        form.findViewById(R.id.btn_submit).performClick();
        return form;
    }

    @Test
    public void boostLoanIsCreditedToTheChosenAccount() throws Exception {
        confirmWithOtp(application("20000"));
        assertTrue(dialogText().contains("credited"));
        // 270000.00 is 250000.00 plus the 20000 credited, and the second loan in the list is the
        // new one.
        assertEquals("270000.00", Bank.fmt(server.bank.account("0100100001000").balance));
        assertEquals(2, jane().loans.size());
    }

    @Test
    public void boostAboveTheEligibleAmountIsRefused() throws Exception {
        application("50000");
        // 50000 is above the 36000.00 the bank allows, so the dialog shows that ceiling.
        assertEquals("You are eligible for up to KES 36000.00", dialogText());
    }

    @Test
    public void repaymentLowersTheLoan() throws Exception {
        // The list holds one loan; once it is picked, the label must show the part after the
        // underscore.
        Intent intent = new Intent(app, MBoostRepayLoanActivity.class).putExtra("Beneficiarylist", "[\"LN8000001_420000.00\"]");
        MBoostRepayLoanActivity form = Robolectric.buildActivity(MBoostRepayLoanActivity.class, intent).setup().get();
        pick(form.binding.selectionInput, 0);
        assertEquals("420000.00", ((android.widget.TextView) form.binding.selectedLabelText).getText().toString());
        pick(form.binding.selectMonthLabel, 0);
        ((android.widget.EditText) form.binding.amountInput).setText("10000");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialogText().contains("successful"));
        // 410000.00 is 420000.00 less the 10000 repaid, and the account pays it: 250000.00 less
        // 10000 gives 240000.00.
        assertEquals("410000.00", Bank.fmt(jane().loans.get(0).outstanding));
        assertEquals("240000.00", Bank.fmt(server.bank.account("0100100001000").balance));
    }
}
