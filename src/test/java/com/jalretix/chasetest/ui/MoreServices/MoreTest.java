package com.jalretix.chasetest.ui.MoreServices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.OTPActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.LoggedInTest;
import com.jalretix.chasetest.ui.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.OtpFragment2;

/** The steps the more-services screens share: pickers, date dialogs, the confirmation and its OTP. */
public abstract class MoreTest extends LoggedInTest {

    /** Opens the field's picker and takes its row. */
    public static void pick(View field, int row) {
        field.performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to start another one; when it does not, says what the screen showed instead. */
    public static Intent next(Activity from) throws InterruptedException {
        try {
            return LoggedInTest.next(from);
        } catch (AssertionError e) {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            TextView m = d == null ? null : d.findViewById(R.id.message);
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing; last dialog: "
                    + (m != null ? m.getText() : d) + "; last toast: " + toast());
        }
    }

    /** Opens the field's date dialog and takes the date it offers (today). */
    public static void today(View field) {
        field.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the message dialog shown last. */
    public static String dialogText() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Confirms what the form sent (the bank sends an OTP) and enters that OTP; returns the OTP screen. */
    public Activity confirmWithOtp(Activity form) throws Exception {
        ConfirmationActivity confirmation = open(next(form));
        if (confirmation.termsLayout.getVisibility() == View.VISIBLE) {
            confirmation.termsCheckBox.setChecked(true);
        }
        confirmation.submitButton.performClick();
        return otp(confirmation);
    }

    /** Opens the OTP screen the screen started and enters the OTP the bank sent. */
    public Activity otp(Activity from) throws Exception {
        Activity otp = open(next(from));
        OtpFragment2 pin = otp instanceof OTPActivity ? ((OTPActivity) otp).otpFragment : ((PostLoginOTPActivity) otp).otpFragment;
        pin.pinView.setText(server.lastOtp(MOBILE));
        pin.submitButton.performClick();
        return otp;
    }
}
