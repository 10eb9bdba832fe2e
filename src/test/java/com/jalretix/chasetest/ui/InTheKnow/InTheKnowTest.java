/*
 * Tests the In the Know menu, which opens products and locations, and the forex screens reached
 * from row 2 of the more-services menu. Forms are filled through MoreTest's helpers, which pick by
 * index and read the latest toast or dialog. The forex deal is then booked through confirmWithOtp.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import com.jalretix.chasetest.ui.MoreServices.MoreServicesActivity;
import com.jalretix.chasetest.ui.MoreServices.MoreTest;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginDebitCardListActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.ATMandBranchesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.Bank;

/** In the Know (the bottom bar's tab): locations and products; forex rates and a forex deal from the more-services menu. */
public class InTheKnowTest extends MoreTest {

    /**
     * Row 2 of the more-services list opens the forex rates screen.
     */
    private ForexActivity rates() throws Exception {
        MoreServicesActivity more = Robolectric.buildActivity(MoreServicesActivity.class).setup().get();
        tap(more.rvList, 2);
        return open(next(more));
    }

    @Test
    public void ratesListTheBanksBuyingAndSellingRates() throws Exception {
        // a heading row of three cells, then currency, buy and sell of each of the bank's three rates
        assertEquals(12, rates().ratesList.getAdapter().getItemCount());
    }

    /**
     * Uses picker indices, not labels, so the choices depend on the order of the stub's lists. The
     * deal is 13000 at a rate of 130.
     */
    private ForexFormActivity dealForm() throws Exception {
        ForexActivity rates = rates();
        rates.submitButton.performClick();
        ForexFormActivity form = open(next(rates));
        pick(form.tranTypeInput, 0);
        pick(form.beneficiaryInput, 1);
        pick(form.currencyInput, 1);
        form.buyButton.setChecked(true);
        form.dealerInput.setText("Alice");
        form.ticketNumberInput.setText("T123");
        form.rateInput.setText("130");
        form.amountInput.setText("13000");
        return form;
    }

    @Test
    public void dealIsCalculatedAndBooked() throws Exception {
        ForexFormActivity form = dealForm();
        form.calculateButton.performClick();
        // 13000 times 130 gives 1690000.00.
        assertEquals("1690000.00", form.calculatedAmount.getText().toString());
        form.submitButton.performClick();
        // confirmWithOtp returns the receipt screen, and next() opens the screen that follows it.
        // The balance drops by the 13000 entered (250000.00 to 237000.00), not by the calculated
        // 1690000.00.
        open(next(confirmWithOtp(form)));
        assertEquals("237000.00", Bank.fmt(server.bank.account("0100100001000").balance));
    }

    @Test
    public void dealNeedsARateToCalculateAndTwoCurrencies() throws Exception {
        ForexFormActivity form = dealForm();
        // With the rate empty, calculate shows only a toast.
        form.rateInput.setText("");
        form.calculateButton.performClick();
        assertEquals(app.getString(R.string.rate_empty), toast());
        form.rateInput.setText("130");
        // Currency index 0 makes both sides of the deal the same currency, which submit refuses
        // with a dialog.
        pick(form.currencyInput, 0);
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.same_currency_error), dialogText());
    }

    @Test
    public void productsAndLocationsFromTheMenu() throws Exception {
        // Menu row 1 opens the products list and row 0 the locations list.
        InTheKnowActivity know = Robolectric.buildActivity(InTheKnowActivity.class).setup().get();
        tap(know.menuList, 1);
        ProductsActivity products = open(next(know));
        tap(products.listView, 0);
        // Only the intent's target class is checked; the card list is never opened.
        assertEquals(PostLoginDebitCardListActivity.class.getName(), next(products).getComponent().getClassName());

        // Both location permissions are granted before the locations screen is opened.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        tap(know.menuList, 0);
        LocationActivity locations = open(next(know));
        tap(locations.listView, 0);
        assertEquals(ATMandBranchesActivity.class.getName(), next(locations).getComponent().getClassName());
        // Tapping a location also stores a value list in the "myPrefs" preferences, under
        // VALUELIST, that holds the branch name.
        assertTrue(app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("VALUELIST", "").contains("Head Office Branch"));
    }
}
