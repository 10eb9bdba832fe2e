package com.jalretix.chasetest.ui.FundTransfer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.OTPActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.SuccessActivity;
import com.jalretix.chasetest.ui.LoggedInTest;
import com.jalretix.chasetest.ui.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Bank;
import unnamed.CustomDialog;

/** What the fund-transfer tests share: the menus, the pickers and the confirmation chain. */
public abstract class TransferTest extends LoggedInTest {

    /** The fund-transfer menu, as the dashboard's tile opens it. */
    protected FundTransferActivity menu() {
        return Robolectric.buildActivity(FundTransferActivity.class).setup().get();
    }

    /** Taps a menu row and opens the screen its reply or the tap starts. */
    protected <T extends Activity> T choose(Activity menu, int row) throws Exception {
        RecyclerView list = menu.findViewById(R.id.rv_list);
        list.scrollToPosition(row);
        list.layout(0, 0, list.getWidth(), list.getHeight());
        tap(list, row);
        return open(next(menu));
    }

    /** Clicks row position of the list listId (adapters whose rows listen for clicks) and opens the screen it starts. */
    protected <T extends Activity> T row(Activity screen, int listId, int position) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View clickable = row.findViewById(R.id.menuMainRowLay);
        (clickable != null ? clickable : row).performClick();
        return open(nextOrSaid(screen));
    }

    /** Taps a field that opens a picker and chooses the row that reads label. */
    protected void pick(Activity form, int field, String label) {
        form.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().contains(label)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + label + " to pick");
    }

    protected void type(Activity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    /** Confirms, enters the OTP the bank sent and returns the receipt. */
    protected SuccessActivity confirmWithOtp(Activity form) throws Exception {
        form.findViewById(R.id.btn_submit).performClick();
        ConfirmationActivity confirmation = open(nextOrSaid(form));
        confirmation.submitButton.performClick();
        OTPActivity otp = open(next(confirmation));
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        return open(next(otp));
    }

    /** The text of the message dialog the screen shows. */
    protected String message() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    protected String balance(String account) {
        return Bank.fmt(server.bank.account(account).balance);
    }

    /** Enters the OTP the bank sent on the post-login OTP screen the form opened; returns the bank's message. */
    protected String otpFor(Activity form) throws Exception {
        PostLoginOTPActivity otp = open(nextOrSaid(form));
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        return message();
    }

    /** The rows a picker field of a form offers. */
    protected String choices(Activity form, int field) {
        form.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) rows.append(list.getItemAtPosition(i)).append('\n');
        dialog.dismiss();
        return rows.toString();
    }

    /** Clicks a view of the screen and returns the intent of the screen its reply opens. */
    protected Intent nextAfter(Activity screen, int view) throws InterruptedException {
        screen.findViewById(view).performClick();
        return nextOrSaid(screen);
    }

    /** next(), or what the screen said instead (a toast or a message). */
    protected static Intent nextOrSaid(Activity screen) throws InterruptedException {
        try {
            return next(screen);
        } catch (AssertionError e) {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView m = d == null ? null : d.findViewById(R.id.message);
            throw new AssertionError("no screen; toast " + ShadowToast.getTextOfLatestToast() + ", message " + (m == null ? null : m.getText()));
        }
    }
}
