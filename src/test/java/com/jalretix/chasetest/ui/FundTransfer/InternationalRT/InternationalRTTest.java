package com.jalretix.chasetest.ui.FundTransfer.InternationalRT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.OTPActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.SuccessActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben.AddBenEnquiryForm;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben.AddBenForm;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.delete.DeleteBeneficiaryInternationalRTActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.edit.EditBenForm;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.edit.EditBeneficiaryInternationalRTActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer.BeneficiaryListActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer.FTInternationalRTBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer.IntRtConfirmationActivity;
import com.jalretix.chasetest.ui.FundTransfer.TransferTest;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;

import stubs.Bank;
import unnamed.BeneficiaryAdapter;

/** International real-time transfers and their beneficiaries, from the fund-transfer menu's last row. */
public class InternationalRTTest extends TransferTest {

    /**
     * choose returns whichever screen the tap starts, typed only by the caller's variable, so a
     * wrong row index fails as a ClassCastException at the assignment.
     */
    private InternationalRTMenuActivity rtMenu() throws Exception {
        return choose(menu(), 8);
    }

    @Test
    public void transferPaysTheBeneficiaryAbroad() throws Exception {
        // Transfer path: RT menu row 0, then row 0 of the payment-type list, then row 0 of the
        // country list. Each row() call must start a new screen, or nextOrSaid fails with the
        // toast or message shown instead.
        FTInternationalRTBankFormActivity form = row(row(choose(rtMenu(), 0), R.id.rvpaymentTypes, 0), R.id.rvCountryList, 0);
        pick(form, R.id.edt_purpose, "Family");
        pick(form, R.id.edt_source_funds, "Salary");
        pick(form, R.id.edt_tran_feeCovered, "Shared");
        type(form, R.id.edt_amount, "1000");
        type(form, R.id.edt_comment, "School fees");
        IntRtConfirmationActivity confirmation = open(nextAfter(form, R.id.btn_submit));
        OTPActivity otp = open(nextAfter(confirmation, R.id.btn_submit));
        // The OTP is read back from the server for this mobile, so the test never depends on a
        // fixed code.
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        open(next(otp));
        // 250000.00 minus the 1000 typed gives 249000.00, so the "Shared" fee choice takes nothing
        // more from this account.
        assertEquals("249000.00", balance("0100100001000"));
    }

    @Test
    public void bankBeneficiaryIsLookedUpThenAdded() throws Exception {
        // Add path: RT menu row 2, then country row 0, payment type row 0, and row 0 of a second
        // payment-type list, which reaches the enquiry form for a bank account.
        AddBenEnquiryForm enquiry = row(row(row(choose(rtMenu(), 2), R.id.rvCountryList, 0), R.id.rvpaymentTypes, 0), R.id.rvpaymentTypes, 0);
        enquiry.textInputs[0].setText("12"); // too short for the field: the form refuses it
        enquiry.findViewById(R.id.btn_next).performClick();
        assertEquals(app.getString(R.string.PLEASE_ENTER_VALID_KEY), message());
        // A full-length number passes the form's check and starts the look-up.
        enquiry.textInputs[0].setText("256700999888");
        AddBenForm form = open(nextAfter(enquiry, R.id.btn_next));
        // The look-up's result pre-fills the add form's first field with the enquired account.
        assertEquals("256700999888", form.textFields[0].getText().toString());
        form.textFields[1].setText("Grace Nakato");
        ConfirmationActivity confirmation = open(nextAfter(form, R.id.btn_next));
        confirmation.submitButton.performClick();
        OTPActivity otp = open(next(confirmation));
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        SuccessActivity receipt = open(next(otp));
        assertEquals("", receipt.txv_amount.getText().toString().trim()); // nothing paid: no amount, no "null"
        // get() throws if no beneficiary of that name was stored, so this also asserts that the
        // add happened.
        Bank.Beneficiary added = server.bank.customerByMobile(MOBILE).beneficiaries.stream()
                .filter(b -> b.name.equals("Grace Nakato")).findFirst().get();
        assertEquals("256700999888", added.account);
        // The beneficiary list is reached by the same first two rows the transfer test takes, so a
        // new beneficiary must appear where transfers pick it.
        BeneficiaryListActivity list = row(choose(rtMenu(), 0), R.id.rvpaymentTypes, 0);
        RecyclerView rows = list.findViewById(R.id.rvCountryList);
        assertTrue(((BeneficiaryAdapter) rows.getAdapter()).filteredList.toString().contains("Grace Nakato"));
    }

    @Test
    public void walletBeneficiaryNeedsNoLookUp() throws Exception {
        // Country row 1 with payment type row 1 goes straight to the add form, with no enquiry
        // screen in between.
        AddBenForm form = row(row(row(choose(rtMenu(), 2), R.id.rvCountryList, 1), R.id.rvpaymentTypes, 1), R.id.rvpaymentTypes, 0);
        form.textFields[0].setText("255712345678");
        form.textFields[1].setText("Amani Said");
        form.textFields[2].setText("Vodacom M-Pesa"); // mandatory: no look-up fills it
        ConfirmationActivity confirmation = open(nextAfter(form, R.id.btn_next));
        confirmation.submitButton.performClick();
        OTPActivity otp = open(next(confirmation));
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        open(next(otp));
        // The country code is taken from the country row chosen, here "TZ" for row 1.
        assertTrue(server.bank.customerByMobile(MOBILE).beneficiaries.stream()
                .anyMatch(b -> b.name.equals("Amani Said") && b.country.equals("TZ")));
    }

    /**
     * Returns null once B1005 is gone, which is how the delete test checks the removal.
     */
    private Bank.Beneficiary joseph() {
        return server.bank.customerByMobile(MOBILE).beneficiaries.stream()
                .filter(b -> b.id.equals("B1005")).findFirst().orElse(null);
    }

    @Test
    public void editedBeneficiaryKeepsTheNewAccount() throws Exception {
        // RT menu row 3 opens the beneficiary picker for editing; submitting it opens the edit
        // form pre-filled with the stored account.
        EditBeneficiaryInternationalRTActivity pick = choose(rtMenu(), 3);
        pick(pick, R.id.edt_beneficiary, "Joseph Mukasa");
        EditBenForm form = open(nextAfter(pick, R.id.btn_submit));
        assertEquals("256700123456", form.textFields[0].getText().toString());
        form.textFields[0].setText("256700555444");
        ConfirmationActivity confirmation = open(nextAfter(form, R.id.btn_next));
        confirmation.submitButton.performClick();
        OTPActivity otp = open(next(confirmation));
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        open(next(otp));
        assertEquals("256700555444", joseph().account);
    }

    @Test
    public void deletedBeneficiaryIsGone() throws Exception {
        // Delete has no confirmation screen: submit leads straight to the post-login OTP screen,
        // and otpFor returns the bank's closing message.
        DeleteBeneficiaryInternationalRTActivity form = choose(rtMenu(), 4);
        pick(form, R.id.edt_beneficiary, "Joseph Mukasa");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(otpFor(form).contains("Joseph Mukasa"));
        assertEquals(null, joseph());
    }
}
