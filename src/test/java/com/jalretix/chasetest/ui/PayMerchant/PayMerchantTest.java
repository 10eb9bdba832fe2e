/*
 * Pays a merchant from the pay merchant menu, by pay bill number or to a bank account through its
 * pay bill, and checks both sides' balances. row opens the menu, taps the given row and opens the
 * form it starts; pay and assertBalance come from BillsTest.
 */
package com.jalretix.chasetest.ui.PayMerchant;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalretix.chasetest.ui.BillPayments.BillsTest;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;

/** Pay merchant from the dashboard's grid: a pay bill number, and a bank account through its pay bill. */
public class PayMerchantTest extends BillsTest {

    private PayMerchantFormActivity row(int position) throws Exception {
        PayMerchantActivity menu = open(new Intent(app, PayMerchantActivity.class));
        tap(menu.recyclerView, position);
        return open(next(menu));
    }

    @Test
    public void payBillNumber() throws Exception {
        PayMerchantFormActivity form = row(1);
        assertEquals("Pay Bill Number", form.titleView.getText().toString());
        // The bank name field shows the app's own name.
        assertEquals(form.getString(R.string.app_name), form.bankNameText.getText().toString());
        form.billerNumberInput.setText("400200");
        form.amountInput.setText("1200");
        form.submitButton.performClick();
        pay(form);
        // The source account drops from 250000.00 by the 1200 paid; the payee account holds
        // exactly 1200.00.
        assertBalance("248800.00", SOURCE);
        assertBalance("1200.00", "9200000001000");
    }

    @Test
    public void bankAccountViaPayBill() throws Exception {
        PayMerchantFormActivity form = row(0);
        assertEquals("Send To Bank Via Pay Bill", form.titleView.getText().toString());
        form.billerNumberInput.setText("1145678901");
        form.bankInput.performClick();
        pick(0);
        form.amountInput.setText("3000");
        form.submitButton.performClick();
        pay(form);
        // 250000.00 less 3000 gives 247000.00, and the payee account holds 3000.00.
        assertBalance("247000.00", SOURCE);
        assertBalance("3000.00", "9000000005000");
        // The newest statement line, without its prefix, holds a short code, a space and the
        // account number typed.
        assertEquals("01 1145678901", server.bank.account(SOURCE).statement.get(0).desc.replace("Merchant payment ", ""));
    }
}
