/*
 * Checks two screens reached from more services under Robolectric: the menu's row 4 must start the
 * reward-point screen with a tokened loyalty link, and the confirmation without a card must hide
 * its card layout, list its message as rows and pass its request service to the OTP screen. Both
 * use MoreTest.next, which on failure reports the last dialog and toast.
 */
package com.jalretix.chasetest.ui.MoreServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.ConfirmationAndResult.OTPActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardRewardPointActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The more-services menu's loyalty entry, and the confirmation screen without the account card. */
public class MoreServicesActivityTest extends MoreTest {

    @Test
    public void rewardsOpenTheLoyaltySiteWithATokenFromTheBank() throws Exception {
        // setup() takes the activity through create, start and resume, so the menu list exists
        // before the tap.
        MoreServicesActivity more = Robolectric.buildActivity(MoreServicesActivity.class).setup().get();
        tap(more.rvList, 4);
        Intent rewards = next(more);
        assertEquals(CardRewardPointActivity.class.getName(), rewards.getComponent().getClassName());
        // Only the prefix is checked: the server's base url, the loyalty path and a token starting
        // TK.
        assertTrue(rewards.getStringExtra("url").startsWith(server.baseUrl() + "loyalty?token=TK"));
    }

    @Test
    public void confirmationWithoutCardListsTheRowsAndAsksForTheOtp() throws Exception {
        // The message carries two label and value pairs, Amount and To, matching the two rows
        // expected below.
        Intent intent = new Intent(app, ConfirmationNoCardActivity.class).putExtra("header", "Deal")
                .putExtra("message", "Amount|$KES 100.00|$|To|$0100100002000").putExtra("data", "{\"Amount\":\"100\"}")
                .putExtra("RequestService", "FX_TRADING_FINAL").putExtra("isCardInvisible", true);
        ConfirmationNoCardActivity confirmation = Robolectric.buildActivity(ConfirmationNoCardActivity.class, intent).setup().get();
        assertEquals(View.GONE, confirmation.cardLayout.getVisibility());
        assertEquals(2, confirmation.confirmationList.getAdapter().getItemCount());
        confirmation.submitButton.performClick();
        Intent otp = next(confirmation);
        assertEquals(OTPActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("FX_TRADING_FINAL", otp.getStringExtra("RequestService"));
    }
}
