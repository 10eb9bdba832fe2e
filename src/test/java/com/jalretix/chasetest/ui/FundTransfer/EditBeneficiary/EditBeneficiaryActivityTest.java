/*
 * Edits one beneficiary of each type through the edit menu, which is row 6 of the fund-transfer
 * menu. A picker chooses the beneficiary, its submit opens the edit form, and the changed form is
 * confirmed through otpFor. Each test then reads the changed field back from the bank. For a
 * same-bank beneficiary it reads transfer form row 2's choices instead.
 */
package com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTLocalBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTSBMBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.TransferTest;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;

import stubs.Bank;

/** Beneficiaries edited from the fund-transfer menu, each change confirmed with the bank's OTP. */
public class EditBeneficiaryActivityTest extends TransferTest {

    private EditBeneficiaryActivity editMenu() throws Exception {
        return choose(menu(), 6);
    }

    /**
     * Reads the logged-in customer's stored beneficiary by its ID.
     */
    private Bank.Beneficiary beneficiary(String id) {
        return server.bank.beneficiary(server.bank.customerByMobile(MOBILE), id);
    }

    @Test
    public void sameBankChangeShowsInTheTransferForm() throws Exception {
        // The edit-menu rows are 0 for same bank, 1 for local, 2 for international and 3 for
        // M-PESA.
        EditBeneficiarySBMActivity picker = choose(editMenu(), 0);
        pick(picker, R.id.edt_beneficiary, "David");
        // The picker only selects; the fields are changed on the form that its submit starts.
        EditBeneficiarySBMBankFormActivity form = open(nextAfter(picker, R.id.btn_submit));
        type(form, R.id.edt_name, "David K Mwangi");
        type(form, R.id.edt_account_number, "0100200000031");
        form.findViewById(R.id.btn_submit).performClick();
        otpFor(form);
        FTSBMBankFormActivity transfer = choose(menu(), 2);
        assertTrue(choices(transfer, R.id.edt_beneficiary).contains("David K Mwangi"));
    }

    @Test
    public void localBankChangeKeepsTheNewBranch() throws Exception {
        EditBeneficiaryLocalActivity picker = choose(editMenu(), 1);
        pick(picker, R.id.edt_beneficiary, "Peter");
        EditBeneficiaryLocalBankFormActivity form = open(nextAfter(picker, R.id.btn_submit));
        pick(form, R.id.edt_bank, "KCB");
        // Branches for KCB load after the bank pick, so the test waits for the list.
        waitFor(() -> form.branchList != null);
        pick(form, R.id.edt_branch, "Kenyatta Avenue");
        type(form, R.id.edtTown, "Nairobi");
        form.findViewById(R.id.btn_submit).performClick();
        otpFor(form);
        assertTrue(beneficiary("B1002").branch.contains("Kenyatta Avenue"));
    }

    @Test
    public void mpesaChangeKeepsTheNewNumber() throws Exception {
        EditBeneficiaryMpesaActivity picker = choose(editMenu(), 3);
        pick(picker, R.id.edt_beneficiary, "Mary");
        EditBeneficiaryMpesaFormActivity form = open(nextAfter(picker, R.id.btn_submit));
        type(form, R.id.edt_mobile_number, "0799333444");
        form.findViewById(R.id.btn_submit).performClick();
        otpFor(form);
        // The new number must replace the stored mobile.
        assertTrue(beneficiary("B1004").mobile.equals("0799333444"));
    }

    @Test
    public void internationalChangeIsConfirmedWithTheOtp() throws Exception {
        EditInternationalTTActivity picker = choose(editMenu(), 2);
        pick(picker, R.id.edt_beneficiary, "Anna");
        EditInternationalTTFormActivity form = open(nextAfter(picker, R.id.btn_submit));
        ((EditText) form.binding.llFormFields2.findViewWithTag("ADDRESSLINE1")).setText("Hamburg");
        // International edits pass a confirmation screen before the OTP, as adding one does.
        ConfirmationActivity confirmation = open(nextAfter(form, R.id.btn_submit));
        confirmation.submitButton.performClick();
        otpFor(confirmation);
        // The address line is checked against the stored town ignoring case, so an upper-cased
        // HAMBURG also passes.
        assertTrue(beneficiary("B1003").town.equalsIgnoreCase("Hamburg"));
    }
}
