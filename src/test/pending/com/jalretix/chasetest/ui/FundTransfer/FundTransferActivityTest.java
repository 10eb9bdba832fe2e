package com.jalretix.chasetest.ui.FundTransfer;

import static org.junit.Assert.assertEquals;

import com.jalretix.chasetest.ui.ConfirmationAndResult.SuccessActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTOwnAccountFormActivity;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;

/** Transfers from the fund-transfer menu, each through confirmation and OTP, against the stand-in bank. */
public class FundTransferActivityTest extends TransferTest {

    @Test
    public void ownAccountTransferMovesTheMoney() throws Exception {
        FTOwnAccountFormActivity form = choose(menu(), 1);
        pick(form, R.id.edt_beneficiary, "0100100003");
        pick(form, R.id.edt_tran_currency, "Kenya Shilling");
        type(form, R.id.edt_amount, "2000");
        type(form, R.id.edt_comment, "Savings");
        SuccessActivity receipt = confirmWithOtp(form);
        assertEquals("KES 2000.00", receipt.txv_amount.getText().toString());
        assertEquals("248000.00", balance("0100100001"));
        assertEquals("17000.00", balance("0100100003"));
    }
}
