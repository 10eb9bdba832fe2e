/*
 * Tests the apply-now menu and where its rows lead. The mobile-to-bank application is filled in,
 * answered through three list dialogs and submitted until the bank's reply dialog appears, once
 * straight through and once across a recreated activity. The other rows are checked only for the
 * screen they start. Dialog choices act on whichever dialog is newest, so each pick must follow
 * the click that opens it.
 */
package com.jalretix.chasetest.ui.ApplyNow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalretix.chasetest.ui.LoggedInTest;
import com.jalretix.chasetest.ui.MoreServices.FTDormantAccountActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginCreditCardListActivity;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CustomDialog;

/** Apply now: its menu, the mobile-to-bank application and the apply-for-cards menu. */
public class ApplyNowActivityTest extends LoggedInTest {

    /**
     * Clicks a row of the newest dialog's list, passing the row as both position and id; it needs
     * that dialog to be the AndroidX alert dialog and the row's view to be already laid out.
     */
    private static void choose(int row) {
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(row), row, row);
    }

    @Test
    public void mobileToBankApplicationIsFiled() throws Exception {
        ApplyNowActivity menu = open(new Intent(app, ApplyNowActivity.class));
        tap(menu.recyclerView, 0);
        ApplyforMobileToBankActivity form = open(next(menu));
        form.businessNameEdit.setText("Jane's Kiosk");
        form.mobileNumberEdit.setText("0712345678");
        form.accountNumberEdit.setText("0100100001000");
        form.businessAccountNoEdit.setText("0100100001000");
        form.companyAddressEdit.setText("Moi Avenue, Nairobi");
        form.tillNumberEdit.setText("555333");
        // These three fields each open a list dialog instead of taking text, so choose has to run
        // right after each click while that dialog is still the newest.
        form.haveBusinessAccountEdit.performClick();
        choose(0);
        form.typeEdit.performClick();
        choose(0);
        form.termsConditionsEdit.performClick();
        choose(0);
        form.submitButton.performClick();
        // Submitting sends a request, so the test waits until the reply puts up the custom dialog
        // before reading its message.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().startsWith("Your application"));
    }

    @Test
    public void applicationKeepsItsPicksWhenTheScreenIsRecreated() throws Exception {
        ApplyNowActivity menu = open(new Intent(app, ApplyNowActivity.class));
        tap(menu.recyclerView, 0);
        // The activity is built through a controller rather than open so that the same activity
        // can be recreated later.
        ActivityController<ApplyforMobileToBankActivity> screen =
                Robolectric.buildActivity(ApplyforMobileToBankActivity.class, next(menu)).setup();
        ApplyforMobileToBankActivity form = screen.get();
        form.businessNameEdit.setText("Jane's Kiosk");
        form.mobileNumberEdit.setText("0712345678");
        form.accountNumberEdit.setText("0100100001000");
        form.businessAccountNoEdit.setText("0100100001000");
        form.companyAddressEdit.setText("Moi Avenue, Nairobi");
        form.tillNumberEdit.setText("555333");
        form.haveBusinessAccountEdit.performClick();
        choose(0);
        form.typeEdit.performClick();
        // Row 1 of the type list is the choice checked later in the request's BUSINESS_TYPE field.
        choose(1);
        form.termsConditionsEdit.performClick();
        choose(0);
        // Nothing is typed or picked again after this rebuild, so the text and all three picks
        // must survive it for submit to send them.
        screen.recreate();
        screen.get().submitButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().startsWith("Your application"));
        // The last request the bank recorded is the application, so its BUSINESS_TYPE shows that
        // the pick made before recreation reached the server.
        assertEquals("Issue me a Pay Bill", server.bank.requests.get(server.bank.requests.size() - 1).get("BUSINESS_TYPE"));
    }

    @Test
    public void dormantAccountAndCardRowsOpenTheirScreens() throws Exception {
        ApplyNowActivity menu = open(new Intent(app, ApplyNowActivity.class));
        // Row 1 is checked only by the class its intent names; that activity is never opened.
        tap(menu.recyclerView, 1);
        assertEquals(FTDormantAccountActivity.class.getName(), next(menu).getComponent().getClassName());
        tap(menu.recyclerView, 2);
        ApplyForCardsActivity cards = open(next(menu));
        // Row 2 of the cards menu leads to the credit card list.
        tap(cards.recyclerView, 2);
        assertEquals(PostLoginCreditCardListActivity.class.getName(), next(cards).getComponent().getClassName());
    }
}
