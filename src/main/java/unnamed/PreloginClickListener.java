/*
 * Click handler for the self-registration screen: mode 0 opens a spinner date picker, 1 goes back,
 * and any other mode validates the form and sends the self-registration request. The date picker
 * runs from 1 January 1900 to today, starts on today and reports the choice to an ActionDispatcher
 * built around this listener. The submit path reads five fields from the activity, rejects any
 * empty one or an invalid email, and sends the request through a LoadingTask stored on the
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.PreLogin.newui.PreloginSelfRegistrationActivityNew;
import com.jalretix.chasetest.ui.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class PreloginClickListener implements View.OnClickListener {
    public final int mode;
    public final PreloginSelfRegistrationActivityNew activity;

    public PreloginClickListener(PreloginSelfRegistrationActivityNew activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PreloginSelfRegistrationActivityNew activity = this.activity;
                // A fresh calendar is stored on the activity so today's date is read at click
                // time.
                activity.calendar = Calendar.getInstance();
                int year = activity.calendar.get(Calendar.YEAR);
                int month = activity.calendar.get(Calendar.MONTH);
                int day = activity.calendar.get(Calendar.DAY_OF_MONTH);
                new GregorianCalendar(1980, 0, 1);
                GregorianCalendar minDate = new GregorianCalendar(1900, 0, 1);
                new GregorianCalendar(2100, 0, 1);
                ActionDispatcher actionDispatcher = new ActionDispatcher(this, 8);
                int styleRes = R.style.NumberPickerStyle;
                // The start date and the upper bound are both today, so future dates cannot be
                // picked.
                GregorianCalendar date = new GregorianCalendar(year, month, day);
                GregorianCalendar maxDate = new GregorianCalendar(year, month, day);
                // The picker needs maxDate strictly after minDate; with today as the maximum this
                // fails only if the device clock reads 1 January 1900 or earlier.
                if (maxDate.getTime().getTime() <= minDate.getTime().getTime()) {
                    throw new IllegalArgumentException("Max date is not after Min date");
                }
                new SpinnerDatePickerDialog(activity, styleRes, actionDispatcher, date, minDate, maxDate).show();
                return;
            case 1:
                this.activity.onBackPressed();
                return;
            default:
                PreloginSelfRegistrationActivityNew activity2 = this.activity;
                String fullName = activity2.fullNameField.getText().toString();
                // Only the email is trimmed, so a value of spaces passes the empty check for the
                // other four fields; the empty check runs before email format validation.
                String email = activity2.emailField.getText().toString().trim();
                String address = activity2.addressField.getText().toString();
                String mobile = activity2.mobileField.getText().toString();
                String accountNumber = activity2.accountNumberField.getText().toString();
                if (fullName.length() == 0 || address.length() == 0 || mobile.length() == 0 || email.length() == 0 || accountNumber.length() == 0) {
                    Toast.makeText(activity2, activity2.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!AppUtils.isValidEmail(email)) {
                    Toast.makeText(activity2, activity2.getResources().getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
                    activity2.emailField.requestFocus();
                    return;
                }
                // This request is built with session id "0" rather than a stored session.
                RequestParams generateDefaultRequest = ComposeUtils.createIntegrator().generateDefaultRequest(activity2, activity2.getString(R.string.PL_SELFREG_MB_REQ), "0");
                generateDefaultRequest.put(PaymentFieldKeys.FULL_NAME, fullName);
                generateDefaultRequest.put(PaymentFieldKeys.EMAIL, email);
                generateDefaultRequest.put(PaymentFieldKeys.ACCOUNT_NUMBER, accountNumber);
                generateDefaultRequest.put(PaymentFieldKeys.ADDRESS, address);
                generateDefaultRequest.put(PaymentFieldKeys.MOBILE, mobile);
                // Without network only a message is shown and nothing is sent.
                if (AppUtils.isNetworkAvailable(activity2)) {
                    activity2.loadingDialog = new LoadingTask();
                    activity2.loadingDialog.activity = activity2;
                    activity2.loadingDialog.host = activity2;
                    activity2.loadingDialog.execute(RequestParams.toRequestString(generateDefaultRequest));
                    return;
                }
                AppUtils.showMessage(activity2, activity2.getResources().getString(R.string.isInternetConnection));
                return;
        }
    }
}
