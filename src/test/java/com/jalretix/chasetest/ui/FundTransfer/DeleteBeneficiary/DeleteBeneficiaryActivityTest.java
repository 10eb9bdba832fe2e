/*
 * Deletes one beneficiary of each type through the delete menu, which is row 7 of the
 * fund-transfer menu. Each test checks that the bank no longer holds the beneficiary's ID, or that
 * the transfer form no longer offers the name. The last test checks how a name with a dash is
 * listed.
 */
package com.jalretix.chasetest.ui.FundTransfer.DeleteBeneficiary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTSBMBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.TransferTest;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;

/** Beneficiaries deleted from the fund-transfer menu, each confirmed with the bank's OTP. */
public class DeleteBeneficiaryActivityTest extends TransferTest {

    /** Deletes the beneficiary whose name holds name from the delete menu's row; returns the bank's message. */
    private String delete(int row, String name) throws Exception {
        // The delete-menu rows are 0 for same bank, 1 for local, 2 for international and 3 for
        // M-PESA.
        Activity picker = choose(choose(menu(), 7), row);
        pick(picker, R.id.edt_beneficiary, name);
        picker.findViewById(R.id.btn_submit).performClick();
        return otpFor(picker);
    }

    /**
     * True while any stored beneficiary of the customer has this ID.
     */
    private boolean kept(String id) {
        return server.bank.customerByMobile(MOBILE).beneficiaries.stream().anyMatch(b -> b.id.equals(id));
    }

    @Test
    public void sameBankBeneficiaryLeavesTheTransferForm() throws Exception {
        // The reply names the whole beneficiary, David Mwangi.
        assertTrue(delete(0, "David").contains("David Mwangi"));
        FTSBMBankFormActivity transfer = choose(menu(), 2);
        assertFalse(choices(transfer, R.id.edt_beneficiary).contains("David"));
    }

    @Test
    public void localBankBeneficiaryIsDeleted() throws Exception {
        delete(1, "Peter");
        assertFalse(kept("B1002"));
    }

    @Test
    public void internationalBeneficiaryIsDeleted() throws Exception {
        delete(2, "Anna");
        assertFalse(kept("B1003"));
    }

    @Test
    public void mpesaBeneficiaryIsDeleted() throws Exception {
        delete(3, "Mary");
        assertFalse(kept("B1004"));
    }

    @Test
    public void nameWithADashIsOfferedWhole() throws Exception {
        // Renaming B1004 directly on the bank object puts a dash into the name before the list is
        // loaded.
        server.bank.beneficiary(server.bank.customerByMobile(MOBILE), "B1004").name = "Mary Njeri-Kamau";
        // The choice must show the whole dashed name, followed by the mobile number in
        // parentheses.
        assertTrue(choices(choose(choose(menu(), 7), 3), R.id.edt_beneficiary).contains("Mary Njeri-Kamau (0799111222)"));
    }
}
