package com.jalretix.chasetest.ui.FundTransfer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.OTPActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.SuccessActivity;
import com.jalretix.chasetest.ui.LoggedInTest;
import com.jalretix.chasetest.ui.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.Bank;

/** What the fund-transfer tests share: the menus, the pickers and the confirmation chain. */
public abstract class TransferTest extends LoggedInTest {

    /** The fund-transfer menu, as the dashboard's tile opens it. */
    protected FundTransferActivity menu() {
        return Robolectric.buildActivity(FundTransferActivity.class).setup().get();
    }

    /** Taps a menu row and opens the screen its reply or the tap starts. */
    protected <T extends Activity> T choose(Activity menu, int row) throws Exception {
        tap(menu.findViewById(R.id.rv_list), row);
        return open(next(menu));
    }

    /** Taps a field that opens a picker and chooses the row that reads label. */
    protected void pick(Activity form, int field, String label) {
        form.findViewById(field).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (dialog.getListView().getItemAtPosition(i).toString().contains(label)) {
                dialog.getListView().performItemClick(null, i, i);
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
        ConfirmationActivity confirmation = open(next(form));
        confirmation.submitButton.performClick();
        OTPActivity otp = open(next(confirmation));
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        return open(next(otp));
    }

    /** The text of the message dialog the screen shows. */
    protected String message() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    protected String balance(String account) {
        return Bank.fmt(server.bank.account(account).balance);
    }
}
