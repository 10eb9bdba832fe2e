/*
 * Adds same-bank, local-bank, M-PESA and international beneficiaries through the add menu, which
 * is row 5 of the fund-transfer menu. Each test checks the bank's OTP reply and the customer's
 * stored beneficiaries. The same-bank case also reopens transfer form row 2 to find the new name
 * among its choices. The international case builds its form from tagged fields and passes a
 * confirmation screen before the OTP.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTSBMBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.TransferTest;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;

/** Beneficiaries added from the fund-transfer menu, each confirmed with the bank's OTP. */
public class AddBeneficiaryActivityTest extends TransferTest {

    private AddBeneficiaryActivity addMenu() throws Exception {
        return choose(menu(), 5);
    }

    @Test
    public void sameBankBeneficiaryShowsInTheTransferForm() throws Exception {
        // The add-menu rows used here are 0 for same bank, 1 for local bank, 2 for international
        // and 3 for M-PESA.
        AddBeneficiarySBMBankActivity form = choose(addMenu(), 0);
        type(form, R.id.edt_name, "Junior Mwangi");
        type(form, R.id.edt_account_number, "0100200000031");
        form.findViewById(R.id.btn_submit).performClick();
        // otpFor finishes the OTP step and returns text that must name the new beneficiary.
        assertTrue(otpFor(form).contains("Junior Mwangi"));
        FTSBMBankFormActivity transfer = choose(menu(), 2);
        assertTrue(choices(transfer, R.id.edt_beneficiary).contains("Junior Mwangi"));
    }

    @Test
    public void localBankBeneficiaryGetsTheChosenBranch() throws Exception {
        AddBeneficiaryLocalBankActivity form = choose(addMenu(), 1);
        assertTrue(choices(form, R.id.edt_bank).contains("Cooperative Bank\n")); // the whole name of "11-Cooperative Bank"
        pick(form, R.id.edt_bank, "Equity");
        // Branches load after a bank is chosen, so the branch pick waits until the form holds a
        // branch list.
        waitFor(() -> form.branchList != null);
        pick(form, R.id.edt_branch, "Equity Centre");
        type(form, R.id.edt_name, "Ruth Kamau");
        type(form, R.id.edt_account_number, "0680123456");
        type(form, R.id.edt_alias_name, "Ruth");
        type(form, R.id.edtTown, "Nairobi");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(otpFor(form).contains("Ruth Kamau"));
        // The stored branch must contain the chosen branch name, not just the bank.
        assertTrue(server.bank.customerByMobile(MOBILE).beneficiaries.stream()
                .anyMatch(b -> b.name.equals("Ruth Kamau") && b.branch.contains("Equity Centre")));
    }

    @Test
    public void mpesaBeneficiaryIsKeptWithItsNumber() throws Exception {
        AddBeneficiaryMpesa form = choose(addMenu(), 3);
        type(form, R.id.edt_name, "Tom Otieno");
        type(form, R.id.edt_mobile_number, "0711222333");
        type(form, R.id.edt_alias_name, "Tom");
        form.findViewById(R.id.btn_submit).performClick();
        otpFor(form);
        assertTrue(server.bank.customerByMobile(MOBILE).beneficiaries.stream()
                .anyMatch(b -> b.name.equals("Tom Otieno") && b.mobile.equals("0711222333")));
    }

    @Test
    public void internationalBeneficiaryIsFoundByBankName() throws Exception {
        AddBeneficiaryTTActivity form = choose(addMenu(), 2);
        pick(form, R.id.edt_tran_currency, "Euro");
        // International fields are built at run time and found by tag; the search button sits
        // beside the bank-name field in the same parent.
        View bank = form.binding.llFormFields.findViewWithTag("BANKNAME");
        ((EditText) bank).setText("Commerzbank");
        ((View) bank.getParent()).findViewById(R.id.tvSearch).performClick();
        // The search adds a second block of fields, so these are read only once fieldsAdded is
        // set.
        waitFor(() -> form.fieldsAdded);
        LinearLayout fields = form.binding.llFormFields2;
        ((EditText) fields.findViewWithTag("FIRSTNAME")).setText("Hans");
        ((EditText) fields.findViewWithTag("LASTNAME")).setText("Weber");
        ((EditText) fields.findViewWithTag("ACCOUNTNUMBER_IBAN")).setText("DE12500105170648489890");
        ((EditText) fields.findViewWithTag("ADDRESSLINE1")).setText("Berlin");
        ((EditText) fields.findViewWithTag("COUNTRYDD")).setText("DE_Germany");
        // International beneficiaries pass a confirmation screen before the OTP, so the screen
        // submit starts is opened and confirmed first.
        ConfirmationActivity confirmation = open(nextAfter(form, R.id.btn_submit));
        confirmation.submitButton.performClick();
        // The bank stores the first and last name joined and upper-cased, so Hans and Weber become
        // HANS WEBER.
        assertTrue(otpFor(confirmation).contains("HANS WEBER"));
        assertTrue(server.bank.customerByMobile(MOBILE).beneficiaries.stream()
                .anyMatch(b -> b.name.equals("HANS WEBER") && b.swift.equals("COBADEFFXXX")));
    }
}
