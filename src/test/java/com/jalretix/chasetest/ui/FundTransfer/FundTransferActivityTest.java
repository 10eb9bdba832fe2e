/*
 * Runs each transfer type from the fund-transfer menu, picking choices by their text, through
 * confirmWithOtp, and then checks the bank's balances. The menu rows are 1 for own account, 2 for
 * same bank, 3 for local bank and 4 for international. Each transfer here debits account
 * 0100100001000, which starts at 250000.00, so each check on it is that start minus the amount.
 */
package com.jalretix.chasetest.ui.FundTransfer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.jalretix.chasetest.ui.ConfirmationAndResult.SuccessActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalTTBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTLocalBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTOwnAccountFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTSBMBankFormActivity;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;

/** Transfers from the fund-transfer menu, each through confirmation and OTP, against the stand-in bank. */
public class FundTransferActivityTest extends TransferTest {

    @Test
    public void ownAccountTransferMovesTheMoney() throws Exception {
        FTOwnAccountFormActivity form = choose(menu(), 1);
        // An own-account transfer shows the app's own name as the bank.
        assertEquals(form.getString(R.string.app_name), ((TextView) form.findViewById(R.id.txv_bank_name)).getText().toString());
        pick(form, R.id.edt_beneficiary, "0100100003000");
        pick(form, R.id.edt_tran_currency, "Kenya Shilling");
        type(form, R.id.edt_amount, "2000");
        type(form, R.id.edt_comment, "Savings");
        // confirmWithOtp returns the receipt screen, which is read for its amount.
        SuccessActivity receipt = confirmWithOtp(form);
        assertEquals("KES 2000.00", receipt.txv_amount.getText().toString());
        assertEquals("248000.00", balance("0100100001000"));
        // The destination rises by 2000 to 17000.00, so it held 15000.00 before.
        assertEquals("17000.00", balance("0100100003000"));
    }

    @Test
    public void sameBankTransferPaysTheBeneficiary() throws Exception {
        FTSBMBankFormActivity form = choose(menu(), 2);
        pick(form, R.id.edt_beneficiary, "David");
        pick(form, R.id.edt_tran_currency, "Kenya Shilling");
        type(form, R.id.edt_amount, "5000");
        type(form, R.id.edt_comment, "Rent");
        confirmWithOtp(form);
        assertEquals("245000.00", balance("0100100001000"));
        // David's account rises by 5000, from 180000.00 to 185000.00.
        assertEquals("185000.00", balance("0100200001000"));
    }

    @Test
    public void localBankEftLeavesThroughClearing() throws Exception {
        FTLocalBankFormActivity form = choose(menu(), 3);
        pick(form, R.id.edt_beneficiary, "Peter");
        pick(form, R.id.edt_tran_type, "EFT");
        pick(form, R.id.edt_tran_currency, "Kenya Shilling");
        type(form, R.id.edt_amount, "3000");
        type(form, R.id.edt_comment, "School fees");
        confirmWithOtp(form);
        assertEquals("247000.00", balance("0100100001000"));
        // The EFT credits account 9000000005000, which ends at the 3000 sent, so it held 0.00
        // before.
        assertEquals("3000.00", balance("9000000005000"));
    }

    @Test
    public void localBankRtgsIsBookedAsRtgs() throws Exception {
        FTLocalBankFormActivity form = choose(menu(), 3);
        pick(form, R.id.edt_beneficiary, "Peter");
        pick(form, R.id.edt_tran_type, "RTGS");
        // RTGS is given a purpose, which the EFT case leaves unset.
        pick(form, R.id.edtPurpose, "Family");
        pick(form, R.id.edt_tran_currency, "Kenya Shilling");
        type(form, R.id.edt_amount, "4000");
        type(form, R.id.edt_comment, "Deposit");
        // The receipt labels the transfer type, here RTGS Transfer.
        assertEquals("RTGS Transfer", confirmWithOtp(form).txv_transfer_type.getText().toString());
        assertEquals("246000.00", balance("0100100001000"));
    }

    @Test
    public void internationalTransferLeavesThroughClearing() throws Exception {
        FTInternationalTTBankFormActivity form = choose(menu(), 4);
        pick(form, R.id.edt_beneficiary, "Anna");
        // Purpose codes load after the beneficiary pick, so the purpose pick waits for the list.
        waitFor(() -> form.purposeCodeList != null);
        pick(form, R.id.edtPurpose, "Family");
        pick(form, R.id.edtChargeType, "Shared");
        type(form, R.id.edt_amount, "10000");
        type(form, R.id.edt_comment, "Gift");
        confirmWithOtp(form);
        assertEquals("240000.00", balance("0100100001000"));
        // The full 10000 is credited to account 9000000006000, which held 0.00 before.
        assertEquals("10000.00", balance("9000000006000"));
    }

    @Test
    public void internationalBeneficiaryWithADashInTheNameKeepsItsCurrency() throws Exception {
        // Renaming B1003 on the bank object puts a dash into Anna's name before the form loads.
        server.bank.beneficiary(server.bank.customerByMobile(MOBILE), "B1003").name = "Anna-Lena Schmidt";
        FTInternationalTTBankFormActivity form = choose(menu(), 4);
        pick(form, R.id.edt_beneficiary, "Anna-Lena Schmidt");
        // The currency field still fills with EUR from the picked beneficiary despite the dash.
        assertEquals("EUR", form.binding.currencyField.getText().toString());
    }
}
