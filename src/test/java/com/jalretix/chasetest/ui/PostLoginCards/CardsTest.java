/*
 * Drives the card services under Robolectric and checks what the bank holds after each. Most tests
 * open the hub with hub(), take a service row with choose, pick a card with proceed, fill the
 * screen, enter the OTP the bank sent and wait for the card, account or request records to change.
 * row forces a tall layout so any list row exists before it is read or tapped; reads and texts
 * search view trees for text. keyIn drives the card SDK's PIN keypad, and dialog waits past any
 * Please wait dialog before returning the texts shown.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.PinFragmentBase;
import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SuccessErrorFragment;

import com.jalretix.chasetest.ui.ConfirmationAndResult.OTPActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.LoggedInTest;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardConfirmationActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardSDKInitializeActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ManageCardOTPActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.activate.ActiveCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTMpesaActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardBlockUnblockActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardMoreServicesActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CreditCardInfoActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardFullStatementActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardMiniStatementActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardStatementListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.view.CardsViewDetailsActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.view.CreditCardViewBillActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.view.CreditCardViewBillFormActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.apply.ApplyCardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.limits.CardLimitsActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadMpesaActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.CustomProgressBar;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Bank;

/** The card services from the dashboard's cards tile, against the stand-in bank (Jane's debit cards). */
public class CardsTest extends LoggedInTest {
    /**
     * Keypad ids in digit order, so a digit's value (c - '0') is its index: '7' gives 7,
     * sevenButton. A non-digit character would fall outside the ten entries.
     */
    private static final int[] SDK_KEYS = {ae.ixtero.nicardmanagementsdk.R.id.zeroButton, ae.ixtero.nicardmanagementsdk.R.id.oneButton,
            ae.ixtero.nicardmanagementsdk.R.id.twoButton, ae.ixtero.nicardmanagementsdk.R.id.threeButton,
            ae.ixtero.nicardmanagementsdk.R.id.fourButton, ae.ixtero.nicardmanagementsdk.R.id.fiveButton,
            ae.ixtero.nicardmanagementsdk.R.id.sixButton, ae.ixtero.nicardmanagementsdk.R.id.sevenButton,
            ae.ixtero.nicardmanagementsdk.R.id.eightButton, ae.ixtero.nicardmanagementsdk.R.id.nineButton};

    /** The card hub with Jane's debit cards loaded. */
    private CardsMainActivity hub() throws Exception {
        // setup() runs create, start and resume; the wait for a non-empty hint is taken as the
        // cards having loaded, and a later test expects it to read 2 Debit card(s).
        CardsMainActivity hub = Robolectric.buildActivity(CardsMainActivity.class).setup().get();
        waitFor(() -> hub.hint.getText().length() > 0);
        return hub;
    }

    /** Taps a row of a screen's list and opens the screen it leads to. */
    private <T extends Activity> T choose(Activity screen, int list, int row) throws Exception {
        // Laying the list out first makes the row's view holder exist before the tap.
        row(screen.findViewById(list), row);
        tap(screen.findViewById(list), row);
        return open(next(screen));
    }

    /** Taps the row of a screen's list that reads label and opens the screen it leads to. */
    private <T extends Activity> T choose(Activity screen, int list, String label) throws Exception {
        RecyclerView rows = screen.findViewById(list);
        // Rows are checked in order and the first whose view tree holds a TextView reading exactly
        // label wins; the index form then lays the list out again and taps it.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (reads(row(rows, i), label)) return choose(screen, list, i);
        }
        // Reached when no row matches, including on an empty list.
        throw new AssertionError("no row " + label);
    }

    /**
     * Depth-first search: a TextView matches only on exact, case-sensitive text, and a view that
     * is neither a TextView nor a group never matches.
     */
    private static boolean reads(View view, String label) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().equals(label);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (reads(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    /** Row i of a list, laid out tall enough to hold every row. */
    private static View row(RecyclerView list, int i) {
        // Measuring 1080 by 20000 pixels, both EXACTLY, and laying out to the same bounds gives
        // the list room to bind every row, so findViewHolderForAdapterPosition does not give null
        // for a row past a normal screen; an index past the adapter's count still fails on
        // itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Picks the card at row (a radio per card) and goes on. */
    private <T extends Activity> T proceed(Activity selection, int row) throws Exception {
        RecyclerView cards = selection.findViewById(R.id.rv_list);
        // Each card row has its own radio; clicking it selects that card before submit asks to go
        // on.
        row(cards, row).findViewById(R.id.rb_card_select).performClick();
        selection.findViewById(R.id.btn_submit).performClick();
        return open(next(selection));
    }

    /** Keys each PIN into the card SDK's PIN screen, closes its outcome with OK and tells whether it was a success. */
    private boolean keyIn(PinFragmentBase screen, String... pins) throws Exception {
        // Idling lets pending fragment work run, so requireView finds the PIN screen's view.
        shadowOf(Looper.getMainLooper()).idle();
        View keypad = screen.requireView();
        for (String pin : pins) {
            // Each digit is tapped on the keypad and done closes that entry; with two PINs the
            // second is keyed after the first is done.
            for (char c : pin.toCharArray()) keypad.findViewById(SDK_KEYS[c - '0']).performClick();
            keypad.findViewById(ae.ixtero.nicardmanagementsdk.R.id.doneImageButton).performClick();
        }
        // The outcome fragment is added under this tag in the PIN screen's child fragment manager;
        // polling covers the delay before it appears.
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("SuccessErrorFragment") != null);
        SuccessErrorFragment outcome = (SuccessErrorFragment) screen.getChildFragmentManager().findFragmentByTag("SuccessErrorFragment");
        ((ViewGroup) outcome.requireView()).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return outcome.requireArguments().getBoolean("success");
    }

    /** The texts of the dialog the screen shows. */
    private String dialog() throws InterruptedException {
        // A showing dialog that still reads Please wait counts as progress, so the wait lasts
        // until a dialog with other text is up.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please wait"));
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static String texts(View view) {
        // Each TextView adds its text and a newline; each group then adds its children's texts in
        // child order, so a plain view adds nothing.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void aDebitCardApplicationIsFiledWithTheBank() throws Exception {
        // Row 0 of the debit card product list opens the product screen; its submit leads to the
        // application form.
        PostLoginApplyDebitCardActivity product = choose(Robolectric.buildActivity(PostLoginDebitCardListActivity.class).setup().get(), R.id.rv_list, 0);
        product.findViewById(R.id.btn_submit).performClick();
        PostLoginDebitCardFormActivity form = open(next(product));
        form.nameField.setText("Jane Wanjiru");
        form.mobileField.setText(MOBILE);
        form.emailField.setText("jane@example");
        form.commentField.setText("Nairobi branch");
        form.submitButton.performClick();
        // The first address is refused with the valid email toast; the second passes.
        assertEquals(form.getString(R.string.valid_email_id), ShadowToast.getTextOfLatestToast());
        form.emailField.setText("jane@example.com");
        form.submitButton.performClick();
        assertTrue(dialog(), dialog().contains("Your card application"));
        // The bank's last request is the one this submit filed.
        Map<String, String> filed = server.bank.requests.get(server.bank.requests.size() - 1);
        assertEquals("PL_DC_VC_REQ", filed.get("code"));
        assertEquals("jane@example.com", filed.get("emailKey"));
    }

    @Test
    public void aCardsLimitChangesAfterTheOtp() throws Exception {
        // Hub row 2 leads to the card selection for limits; card 0 is the one checked as CRD1001
        // below.
        CardLimitsActivity limits = proceed(choose(hub(), R.id.rv_list, 2), 0);
        ((CustomProgressBar) row(limits.findViewById(R.id.recyclerView), 0).findViewById(R.id.seekBar)).setValue(20000);
        // The first limit row's seek bar was set to 20000, below the 50000 transaction limit the
        // next test finds unchanged.
        limits.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialog(), dialog().contains("Update the limits of card"));
        // The dialog's done button confirms the change and leads to the OTP screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        PostLoginOTPActivity otp = open(next(limits));
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        // compareTo is used because BigDecimal equals also compares scale, so 20000 and 20000.00
        // would differ; the wait lasts until the update reaches the bank.
        waitFor(() -> new BigDecimal(20000).compareTo(server.bank.card("CRD1001").limits.get("TranLimits")) == 0);
    }

    @Test
    public void aTransactionLimitNotUnderTheDailyOneIsRefusedUnsent() throws Exception {
        CardLimitsActivity limits = proceed(choose(hub(), R.id.rv_list, 2), 0);
        ((CustomProgressBar) row(limits.findViewById(R.id.recyclerView), 0).findViewById(R.id.seekBar)).setValue(100000);
        limits.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialog(), dialog().contains("Transaction Limit must be less than Daily Limit"));
        // The limit stays 50000 and nothing is pending under that key, so no request was sent.
        assertEquals(0, new BigDecimal(50000).compareTo(server.bank.card("CRD1001").limits.get("TranLimits")));
        assertEquals(null, server.bank.pending.get("100001"));
    }

    @Test
    public void aCardPaysToTheOwnMpesaAfterTheOtp() throws Exception {
        CardFTListActivity ways = proceed(choose(hub(), R.id.rv_list, 4), 0);
        // The transfer way is found by its label, not its position in the list.
        CardFTMpesaActivity form = choose(ways, R.id.rv_list, ways.getString(R.string.csMpesaAcc));
        form.findViewById(R.id.rbSelf).performClick();
        pickFirst(form.findViewById(R.id.edt_tran_currency));
        assertEquals("Kenya Shilling", ((EditText) form.findViewById(R.id.edt_tran_currency)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_amount)).setText("500");
        form.findViewById(R.id.btn_submit).performClick();
        CardConfirmationActivity confirmation = open(next(form));
        // The available balance is read just before the confirmation is submitted, so the wait
        // below sees only this payment: exactly 500 taken off.
        BigDecimal before = server.bank.account("0100100001000").available();
        confirmation.findViewById(R.id.btn_submit).performClick();
        OTPActivity otp = open(next(confirmation));
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        waitFor(() -> server.bank.account("0100100001000").available().compareTo(before.subtract(new BigDecimal(500))) == 0);
    }

    @Test
    public void aCardIsLoadedFromMpesaAfterTheOtp() throws Exception {
        CardLoadListActivity ways = proceed(choose(hub(), R.id.rv_list, 5), 0);
        CardLoadMpesaActivity form = choose(ways, R.id.rv_list, ways.getString(R.string.csLoadfromMpesa));
        form.findViewById(R.id.rbSelf).performClick();
        pickFirst(form.findViewById(R.id.edt_tran_currency));
        assertEquals("Kenya Shilling", ((EditText) form.findViewById(R.id.edt_tran_currency)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_amount)).setText("1000");
        form.findViewById(R.id.btn_submit).performClick();
        CardConfirmationActivity confirmation = open(next(form));
        // Here the linked account's available balance must rise by exactly 1000 once the OTP is
        // entered.
        BigDecimal before = server.bank.account("0100100001000").available();
        confirmation.findViewById(R.id.btn_submit).performClick();
        OTPActivity otp = open(next(confirmation));
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        waitFor(() -> server.bank.account("0100100001000").available().compareTo(before.add(new BigDecimal(1000))) == 0);
    }

    /** Opens a field's list and picks its first item. */
    private static void pickFirst(View field) {
        // Idles before reading the latest dialog so a list opened through a posted step is
        // showing; row 0 is clicked through its own adapter view.
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
    }

    @Test
    public void aNewCardNeedsTheTermsThenItsApplicationReachesTheBank() throws Exception {
        // Hub row 8 opens more services, where the new card entry is found by label.
        CardMoreServicesActivity more = choose(hub(), R.id.rv_list, 8);
        ApplyCardActivity apply = choose(more, R.id.rv_list, more.getString(R.string.csApplyNewCard));
        pickFirst(apply.findViewById(R.id.edt_source_account));
        pickFirst(apply.findViewById(R.id.edtSelectProduct));
        pickFirst(apply.findViewById(R.id.edtSelectBranch));
        apply.findViewById(R.id.btn_submit).performClick();
        // Submitting without the terms box ticked only raises the accept-terms toast.
        assertEquals(apply.getString(R.string.accept_terms_conditions), ShadowToast.getTextOfLatestToast());
        ((CheckBox) apply.findViewById(R.id.terms_conditions)).setChecked(true);
        apply.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialog(), dialog().contains("Your card application"));
        Map<String, String> filed = server.bank.requests.get(server.bank.requests.size() - 1);
        assertEquals("CARDS_APPLICATION_REQUEST", filed.get("code"));
        // The filed request carries the first source account picked.
        assertEquals("0100100001000", filed.get("sourceAccount"));
    }

    /** A payment of KES 3000 on a card's statement. */
    private static Bank.Txn payment(String date, String desc) {
        Bank.Txn t = new Bank.Txn();
        t.date = date;
        t.desc = desc;
        // The reference is POS plus the date's first two characters, so a date starting 01 gives
        // POS01; amount and balance are both 3000, as the bill test reads 3000.00.
        t.ref = "POS" + date.substring(0, 2);
        t.drcr = "D";
        t.currency = "KES";
        t.amount = t.balance = new BigDecimal(3000);
        return t;
    }

    @Test
    public void aMiniStatementListsTheCardsPayments() throws Exception {
        // The payment is added before the screens open, so the statement the app fetches already
        // holds it.
        server.bank.card("CRD1001").statement.add(payment("01/11/2025", "Fuel POS"));
        CardStatementListActivity statements = choose(hub(), R.id.rv_list, 6);
        CardMiniStatementActivity mini = proceed(choose(statements, R.id.rv_list, statements.getString(R.string.mini_statement)), 0);
        RecyclerView rows = mini.findViewById(R.id.rv_list);
        // Exactly one row is expected, the payment added above.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(reads(row(rows, 0), "Fuel POS"));
    }

    @Test
    public void aCardsFullStatementIsMailedForTheDatesChosen() throws Exception {
        server.bank.card("CRD1001").statement.add(payment("01/11/2025", "Fuel POS"));
        server.bank.card("CRD1001").statement.add(payment("02/12/2025", "Hotel POS"));
        CardStatementListActivity statements = choose(hub(), R.id.rv_list, 6);
        CardFullStatementActivity full = proceed(choose(statements, R.id.rv_list, statements.getString(R.string.full_statement)), 0);
        full.findViewById(R.id.edtStartDate).performClick();
        // DatePicker months count from zero, so 10 is the eleventh month; days 1 to 30 take the
        // Fuel POS payment's date but not the Hotel POS one's, as the mail check below relies on.
        pick(2025, 10, 1);
        full.findViewById(R.id.edtEndDate).performClick();
        pick(2025, 10, 30);
        full.findViewById(R.id.rbSendToMail).performClick();
        full.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialog(), dialog().contains("has been sent to jane.wanjiru@example.com"));
        // The first stored upload is read as UTF-8 text and must hold only the payment inside the
        // range.
        String mailed = new String(server.bank.uploads.values().iterator().next(), StandardCharsets.UTF_8);
        assertTrue(mailed, mailed.contains("Fuel POS") && !mailed.contains("Hotel POS"));
    }

    private static void pick(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate sets the dialog's date before its positive button confirms it; the idle lets
        // the field update.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCardsBalanceShowsBehindItsEye() throws Exception {
        ViewPager pages = hub().findViewById(R.id.pager);
        // The pager's views are built after the hub loads, so the test waits for the view tagged
        // 0Eye before taking the balance view with the same prefix.
        waitFor(() -> pages.findViewWithTag("0Eye") != null);
        TextView balance = pages.findViewWithTag("0Balance");
        pages.findViewWithTag("0Eye").performClick();
        Bank.Card card = server.bank.card("CRD1001");
        // After one tap the balance reads the card's currency, a space and its linked account's
        // formatted available balance; a second tap brings back the hide hint.
        waitFor(() -> balance.getText().toString().equals(card.currency + " " + Bank.fmt(server.bank.account(card.linkedAccount).available())));
        pages.findViewWithTag("0Eye").performClick();
        assertEquals(pages.getContext().getString(R.string.balance_hide_hint), balance.getText().toString());
    }

    @Test
    public void aBlockedCardCantPay() throws Exception {
        CardsMainActivity hub = hub();
        // Before any change the hub counts two debit cards.
        assertEquals("2 Debit card(s)", hub.hint.getText().toString());
        CardBlockUnblockActivity channels = proceed(choose(hub, R.id.rv_list, 3), 0);
        RecyclerView rows = channels.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = row(rows, i);
            // Only channel rows whose type mentions Online are switched off; the bank records this
            // as ECOM set to N.
            if (((TextView) row.findViewById(R.id.tvTransactionType)).getText().toString().contains("Online")) {
                ((SwitchCompat) row.findViewById(R.id.scService)).setChecked(false);
            }
        }
        channels.findViewById(R.id.btn_submit).performClick();
        PostLoginOTPActivity otp = open(next(channels));
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        waitFor(() -> "N".equals(server.bank.card("CRD1001").restrictions.get("ECOM")));

        CardFTListActivity ways = proceed(choose(hub, R.id.rv_list, 4), 0);
        CardFTMpesaActivity form = choose(ways, R.id.rv_list, ways.getString(R.string.csMpesaAcc));
        form.findViewById(R.id.rbSelf).performClick();
        ((EditText) form.findViewById(R.id.edt_tran_currency)).setText("KES");
        ((EditText) form.findViewById(R.id.edt_amount)).setText("500");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialog(), dialog().contains("Online use of this card is blocked"));
    }

    @Test
    public void activationSetsThePinTheCardThenVerifies() throws Exception {
        CardsMainActivity hub = hub();
        ActiveCardListActivity inactive = choose(hub, R.id.rv_list, 0);
        // Row 1 of the inactive list is the card checked as CRD1004.
        ManageCardOTPActivity otp = proceed(inactive, 1);
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        CardSDKInitializeActivity sdk = open(next(otp));
        // The same PIN is keyed twice, as entry and confirmation, and the outcome must report
        // success before the bank's PIN and status are checked.
        assertTrue(keyIn((PinFragmentBase) sdk.getSupportFragmentManager().findFragmentByTag("SetPinFragment"), "2468", "2468"));
        assertEquals("2468", server.bank.card("CRD1004").pin);
        assertEquals("Active", server.bank.card("CRD1004").status);

        // The activated card is row 1 of the wallet balance selection; its new PIN must verify and
        // a different one must not.
        CardsViewDetailsActivity details = details(hub, 1);
        assertTrue(verify(details, "2468"));
        assertFalse(verify(details, "1111"));
    }

    @Test
    public void aPinChangedFromTheHubIsTheCardsNewPin() throws Exception {
        ManageCardOTPActivity otp = proceed(choose(hub(), R.id.rv_list, 1), 0);
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        CardSDKInitializeActivity sdk = open(next(otp));
        // Two PINs are keyed in order, and the card's PIN must end as the second.
        assertTrue(keyIn((PinFragmentBase) sdk.getSupportFragmentManager().findFragmentByTag("ChangePinFragment"), "4455", "1357"));
        assertEquals("1357", server.bank.card("CRD1001").pin);
    }

    @Test
    public void aDeactivatedCardIsInactiveAtTheBank() throws Exception {
        // Hub row 7 goes straight to the OTP; once entered, the card is Inactive at the bank.
        PostLoginOTPActivity otp = proceed(choose(hub(), R.id.rv_list, 7), 0);
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        assertTrue(dialog(), dialog().contains("has been deactivated"));
        assertEquals("Inactive", server.bank.card("CRD1001").status);
    }

    /** The card hub showing Jane's credit card. */
    private CardsMainActivity creditHub() throws Exception {
        CardsMainActivity hub = hub();
        ((RadioGroup) hub.findViewById(R.id.rgCardTypes)).check(R.id.button2);
        // Checking button2 switches the hub's card type; a hint starting with 1 and a space shows
        // the switch took effect.
        waitFor(() -> hub.hint.getText().toString().startsWith("1 "));
        return hub;
    }

    @Test
    public void aCreditCardsBillOfAPeriodChosenOpens() throws Exception {
        server.bank.card("CRD1002").statement.add(payment("01/11/2025", "Fuel POS"));
        CardStatementListActivity statements = choose(creditHub(), R.id.rv_list, 6);
        CreditCardViewBillFormActivity form = proceed(choose(statements, R.id.rv_list, statements.getString(R.string.billing_cycle)), 0);
        // This start field opens a list rather than a date dialog, and its first item is taken.
        pickFirst(form.findViewById(R.id.edtStartDate));
        form.findViewById(R.id.btn_submit).performClick();
        CreditCardViewBillActivity bill = open(next(form));
        View row = row(bill.findViewById(R.id.rv_list), 0);
        // One row must hold the description, the amount with two decimals and the payment's date.
        assertTrue(reads(row, "Fuel POS") && reads(row, "3000.00") && reads(row, "01/11/2025"));
    }

    @Test
    public void aCreditCardsInfoListsItsBalancesAndLimit() throws Exception {
        CardsMainActivity hub = creditHub();
        CardMoreServicesActivity more = choose(hub, R.id.rv_list, 8);
        CreditCardInfoActivity info = proceed(choose(more, R.id.rv_list, more.getString(R.string.csCardInfo)), 0);
        RecyclerView rows = info.findViewById(R.id.rvCardInfo);
        // Six info rows are listed, the last reading KES 200000.00.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertTrue(reads(row(rows, 5), "KES 200000.00"));
    }

    @Test
    public void detailsShownOfTheCardChosen() throws Exception {
        CardsViewDetailsActivity details = details(hub(), 0);
        // The SDK fills the details later, so the wait lasts until the holder name shows.
        waitFor(() -> text(details, ae.ixtero.nicardmanagementsdk.R.id.cardHolderNameTextView).equals("JANE WANJIRU"));
        details.findViewById(ae.ixtero.nicardmanagementsdk.R.id.hideShowDetailsImageViewHolder).performClick();
        // After the show-details toggle the full number appears in groups of four.
        assertEquals("4111 1100 0000 1001", text(details, ae.ixtero.nicardmanagementsdk.R.id.cardNumberTextView));
        details.findViewById(R.id.button2).performClick();
        // button2 opens the PIN view; the wait lasts until it exists and its fourth-digit view has
        // text.
        waitFor(() -> details.findViewById(ae.ixtero.nicardmanagementsdk.R.id.defaultPinView) != null
                && pin(details).getText().length() > 0);
        assertEquals("5", pin(details).getText().toString());
    }

    /** The last digit of the PIN the card SDK shows. */
    private static TextView pin(Activity details) {
        // Throws if the default PIN view is missing, which is why the wait above checks for it
        // first.
        return details.findViewById(ae.ixtero.nicardmanagementsdk.R.id.defaultPinView).findViewById(ae.ixtero.nicardmanagementsdk.R.id.pinForthDigit);
    }

    /** The card details screen of the debit card at row, as statements, wallet balance opens it. */
    private CardsViewDetailsActivity details(CardsMainActivity hub, int row) throws Exception {
        CardStatementListActivity statements = choose(hub, R.id.rv_list, 6);
        // Row 0 of the statements list is the wallet balance entry; proceed then takes the card at
        // row.
        return proceed(choose(statements, R.id.rv_list, 0), row);
    }

    /** Checks a PIN on the details screen's third tab. */
    private boolean verify(CardsViewDetailsActivity details, String pin) throws Exception {
        // Tapping the first tab before the third means each call switches tabs, even when the
        // third is already open from an earlier call.
        details.findViewById(R.id.button1).performClick();
        details.findViewById(R.id.button3).performClick();
        // keyIn needs the fragment's view to tap keys, so the wait covers both the fragment and
        // its view.
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("VerifyPinFragment") != null
                && details.getSupportFragmentManager().findFragmentByTag("VerifyPinFragment").getView() != null);
        return keyIn((PinFragmentBase) details.getSupportFragmentManager().findFragmentByTag("VerifyPinFragment"), pin);
    }

    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        // An empty string stands for a missing view, so a polling wait can compare without a null
        // check.
        return view == null ? "" : view.getText().toString();
    }
}
