/*
 * Tests bill payments reached from the bill menu. Each paying test opens a menu row and its
 * sub-menu where there is one, fills the form and hands it to the shared pay flow. It then checks
 * the source balance and the biller's account, card or e-slip on the server, which is started
 * fresh for every test, so each starts from the source's 250,000.00. The last tests check that bad
 * fields, a balance shortfall, an unknown e-slip and an expired session each stop before any
 * further screen starts.
 */
package com.jalretix.chasetest.ui.BillPayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.BillPayments.BillPayments.BillPaymentListActivity;
import com.jalretix.chasetest.ui.BillPayments.BillPayments.BillPaymentsFormActivity;
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardActivity;
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardOtherFormActivity;
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardSelfFormActivity;
import com.jalretix.chasetest.ui.BillPayments.KPLC.KPLCActivity;
import com.jalretix.chasetest.ui.BillPayments.KPLC.KPLCFormActivity;
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAActivity;
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAFormOtherActivity;
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAFormSelfActivity;
import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardActivity;
import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardFormOtherActivity;
import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardFormSelfActivity;
import com.jalretix.chasetest.ui.BillPayments.Water.WaterPaymentActivity;
import com.jalretix.chasetest.ui.BillPayments.Water.WaterPaymentFormActivity;
import com.jalretix.chasetest.ui.MoreServices.ecitizen.ECitizenFormActivity;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;

import stubs.Bank;

/** Bill payments from More services' bill menu, each through confirmation and OTP against the bank. */
public class BillPaymentsTest extends BillsTest {

    /** The bill menu, then its row. */
    private Intent row(int position) throws Exception {
        // As the tests below use it, row 0 opens KPLCActivity, 1 KRAActivity, 2
        // ECitizenFormActivity, 3 BillPaymentListActivity, 4 WaterPaymentActivity, 5
        // CreditCardActivity and 6 PrepaidCardActivity.
        BillPaymentsActivity menu = open(new Intent(app, BillPaymentsActivity.class));
        tap(menu.listView, position);
        return next(menu);
    }

    @Test
    public void payTvBill() throws Exception {
        BillPaymentListActivity billers = open(row(3));
        // Biller row 1 is the one whose title is asserted next; 1,500 moves from the source
        // (250,000.00 to 248,500.00) into account 9100000001000.
        tap(billers.listView, 1);
        BillPaymentsFormActivity form = open(next(billers));
        assertEquals("DSTV", form.titleView.getText().toString());
        form.billerNumberInput.setText("7012345678");
        form.amountInput.setText("1500");
        form.submitButton.performClick();
        pay(form);
        assertBalance("248500.00", SOURCE);
        assertBalance("1500.00", "9100000001000");
    }

    /**
     * Shared setup for both KPLC rows: the same biller number and an amount of 2,000, so the two
     * tests differ only in the row and the comment field.
     */
    private KPLCFormActivity kplc(int position) throws Exception {
        KPLCActivity menu = open(row(0));
        tap(menu.billsList, position);
        KPLCFormActivity form = open(next(menu));
        form.billerNumberField.setText("37123456789");
        form.amountField.setText("2000");
        return form;
    }

    @Test
    public void kplcPrepaidToken() throws Exception {
        KPLCFormActivity form = kplc(0);
        // Row 0 hides the comment field, and its 2,000 lands in account 9100000005000.
        assertEquals(View.GONE, form.commentText.getVisibility());
        form.submitButton.performClick();
        pay(form);
        assertBalance("248000.00", SOURCE);
        assertBalance("2000.00", "9100000005000");
    }

    @Test
    public void kplcPostpaidBill() throws Exception {
        KPLCFormActivity form = kplc(1);
        form.commentText.setText("October bill");
        form.submitButton.performClick();
        pay(form);
        assertBalance("248000.00", SOURCE);
        // Row 1 takes a comment; only the start of the statement row is checked, its type followed
        // by the biller number.
        assertTrue(server.bank.account(SOURCE).statement.get(0).desc.startsWith("KPLC Postpaid 37123456789"));
    }

    /**
     * Row 0 of the KRA menu is the self form and row 1 the other form.
     */
    private Intent kra(int position) throws Exception {
        KRAActivity menu = open(row(1));
        tap(menu.recyclerView, position);
        return next(menu);
    }

    @Test
    public void kraTaxForSelfAfterTheEslipCheck() throws Exception {
        // No amount is typed: the form checks the e-slip with the bank first, and the 3,200.50
        // taken from the source is what the bank holds for its second e-slip, which is then marked
        // Paid.
        KRAFormSelfActivity form = open(kra(0));
        form.edtBusinessNumber.setText("KRA202500002");
        form.btnSubmit.performClick();
        pay(form);
        assertBalance("246799.50", SOURCE);
        assertEquals("Paid", server.bank.eslips.get(1).status);
    }

    @Test
    public void kraTaxForOther() throws Exception {
        KRAFormOtherActivity form = open(kra(1));
        form.billerNumberField.setText("KRA202500001");
        form.submitButton.performClick();
        pay(form);
        assertBalance("235000.00", SOURCE);
        // The other form pays the first e-slip, and 15,000.00 leaves the source (250,000.00 to
        // 235,000.00).
        assertEquals("Paid", server.bank.eslips.get(0).status);
    }

    /**
     * The credit card menu's row 0 is for self and row 1 for other.
     */
    private Intent creditCard(int position) throws Exception {
        CreditCardActivity menu = open(row(5));
        tap(menu.list_view, position);
        return next(menu);
    }

    @Test
    public void creditCardBillForSelf() throws Exception {
        CreditCardSelfFormActivity form = open(creditCard(0));
        form.billerNumberInput.setText("5222220000001002");
        form.amountInput.setText("5000");
        form.submitButton.performClick();
        pay(form);
        assertBalance("245000.00", SOURCE);
        // The card's bill falls by the amount paid, 50,000.00 less 5,000 giving 45,000.00, and
        // Bank.fmt gives it the two decimals the text check expects.
        assertEquals("45000.00", Bank.fmt(server.bank.card("5222220000001002").billAmount));
    }

    @Test
    public void creditCardBillForOther() throws Exception {
        CreditCardOtherFormActivity form = open(creditCard(1));
        form.edt_biller_number.setText("5222220000001002");
        form.edt_amount.setText("2500");
        form.btn_submit.performClick();
        pay(form);
        assertBalance("247500.00", SOURCE);
        assertEquals("47500.00", Bank.fmt(server.bank.card("5222220000001002").billAmount));
    }

    /** The prepaid menu asks the bank for the card currencies, then opens the form. */
    private Intent prepaid(int position) throws Exception {
        PrepaidCardActivity menu = open(row(6));
        tap(menu.listView, position);
        return next(menu);
    }

    @Test
    public void prepaidCardLoadForSelf() throws Exception {
        PrepaidCardFormSelfActivity form = open(prepaid(0));
        form.cardNumberField.setText("4333330000001003");
        form.amountField.setText("13100");
        form.currencyField.performClick();
        // Currency row 1 sets debitCardCurrency to USD; the source loses the 13,100 typed, while
        // the card's balance is checked at 600.00 as the bank reports it.
        pick(1);
        assertEquals("USD", form.debitCardCurrency);
        form.submitButton.performClick();
        pay(form);
        assertBalance("236900.00", SOURCE);
        assertEquals("600.00", Bank.fmt(server.bank.card("4333330000001003").balance));
    }

    @Test
    public void prepaidCardLoadForOther() throws Exception {
        PrepaidCardFormOtherActivity form = open(prepaid(1));
        form.cardNumberInput.setText("4333330000001003");
        form.amountInput.setText("13100");
        form.currencyInput.performClick();
        pick(1);
        form.submitButton.performClick();
        pay(form);
        assertBalance("236900.00", SOURCE);
        assertEquals("600.00", Bank.fmt(server.bank.card("4333330000001003").balance));
    }

    @Test
    public void waterBill() throws Exception {
        WaterPaymentActivity menu = open(row(4));
        // Water row 1 is the form titled with the kisumu_water string; 850 goes from the source to
        // account 9100000007000.
        tap(menu.recyclerView, 1);
        WaterPaymentFormActivity form = open(next(menu));
        assertEquals(app.getString(R.string.kisumu_water), form.titleView.getText().toString());
        form.billNumberField.setText("1100223344");
        form.amountField.setText("850");
        form.submitButton.performClick();
        pay(form);
        assertBalance("249150.00", SOURCE);
        assertBalance("850.00", "9100000007000");
    }

    @Test
    public void ecitizenRowOpensItsFormWithTheCurrencies() throws Exception {
        Intent form = row(2);
        assertEquals(ECitizenFormActivity.class.getName(), form.getComponent().getClassName());
        // The intent is only inspected, never opened, and it must carry a Currency extra that
        // lists KES.
        assertTrue(form.getStringExtra("Currency").contains("KES"));
    }

    /**
     * Opens the generic bill form directly with servName ZUKU, skipping the menu; that name brings
     * in the biller's own number check seen below.
     */
    private BillPaymentsFormActivity zuku() throws Exception {
        return open(new Intent(app, BillPaymentsFormActivity.class).putExtra("servName", "ZUKU"));
    }

    @Test
    public void formRefusesEmptyOrBadFieldsBeforeAnyRequest() throws Exception {
        // The checks run in order, each case fixing the previous input: all empty gives txtEmpty,
        // and 0000 as the bill number gives valid_bill_number. Then 1234 passes that check but
        // fails the biller's own, and with 12345 an amount of 0 gives enter_valid_amount.
        BillPaymentsFormActivity form = zuku();
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.txtEmpty), toast());
        form.amountInput.setText("100");
        form.billerNumberInput.setText("0000");
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.valid_bill_number), toast());
        form.billerNumberInput.setText("1234");
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.zuku_valid_bill_number), toast());
        form.billerNumberInput.setText("12345");
        form.amountInput.setText("0");
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.enter_valid_amount), toast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // The server's pending list staying empty shows that none of the four submits reached the
        // bank.
        assertTrue(server.bank.pending.isEmpty());
    }

    @Test
    public void amountOverTheBalanceShowsTheBanksRefusal() throws Exception {
        BillPaymentsFormActivity form = zuku();
        form.billerNumberInput.setText("12345");
        // 260,000 is above the source's 250,000.00, so the bank refuses it and the balance is
        // unchanged.
        form.amountInput.setText("260000");
        form.submitButton.performClick();
        assertTrue(alert().toLowerCase().contains("insufficient"));
        assertNull(shadowOf(form).getNextStartedActivity());
        assertBalance("250000.00", SOURCE);
    }

    @Test
    public void unknownEslipIsRefusedByTheCheck() throws Exception {
        KRAFormSelfActivity form = open(new Intent(app, KRAFormSelfActivity.class));
        // The bank holds no e-slip with this number, and its refusal text is shown word for word.
        form.edtBusinessNumber.setText("KRA209999999");
        form.btnSubmit.performClick();
        assertEquals("E-slip KRA209999999 not found", alert());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void expiredSessionEndsTheForm() throws Exception {
        // Clearing the server's sessions before the form opens leaves the logged-in session
        // unknown to it, so the first request gets the session-expired reply.
        server.bank.sessions.clear();
        BillPaymentsFormActivity form = zuku();
        form.billerNumberInput.setText("12345");
        form.amountInput.setText("100");
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.SESSION_EXPIRED), alert());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
