/*
 * Reads the four inputs of the dormant-account form into the activity's fields and rejects the
 * first failing check with a toast. Otherwise it builds the activation request and starts a
 * LoadingTask whose activity and host are both the screen.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.PreLogin.ActivateDormantAccountPreLogin;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

/**
 * Cancel (0) and submit (1) of the older dormant-account screen, as DormantAccountClickListener
 * does for its newui twin: the fields are checked, then DORMANTACCOUNT_ACTIVATION_PRELOGIN is sent.
 * The activity keeps the values under the names its reply handler puts under the keys 2, 0, 1, 3
 * (mobile, national ID, account number, email).
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final ActivateDormantAccountPreLogin activity;
    public final int action;

    public ActionClickListener2(ActivateDormantAccountPreLogin activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ActivateDormantAccountPreLogin activity = this.activity;
        // Action 0 is cancel; every other action value is treated as submit.
        if (action == 0) {
            activity.onBackPressed();
            return;
        }
        // The text is stored on the activity rather than in locals. nationalId gets the mobile
        // input, cifNumber the national ID input and mobileNumber the cif input, which is why the
        // checks below pair them as they do.
        activity.nationalId = activity.binding.mobileInput.getText().toString();
        activity.cifNumber = activity.binding.nationalIdInput.getText().toString();
        activity.mobileNumber = activity.binding.cifInput.getText().toString();
        activity.emailAddress = activity.binding.emailInput.getText().toString();
        // The checks run in order and only the first failure is shown. Empty values are caught
        // first, so the all-zero tests below never see an empty string, and "^0+$" rejects 000 but
        // lets 0012 through.
        if (activity.nationalId.isEmpty() || activity.cifNumber.isEmpty() || activity.mobileNumber.isEmpty() || activity.emailAddress.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
        } else if (activity.cifNumber.matches("^0+$")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.invalid_national_id), Toast.LENGTH_SHORT).show();
        } else if (activity.mobileNumber.matches("^0+$")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.invalid_acc_no), Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isValidMobileNumber(activity.nationalId)) {
            Toast.makeText(activity, activity.getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isValidEmail(activity.emailAddress)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
        } else {
            // The session argument is the literal "0" here, where the MPIN sender in
            // ActivityClickListener passes the stored SessionID.
            AbstractMap requestMap = new GenericIntegrator().generateDefaultRequest(activity, activity.getString(R.string.DORMANTACCOUNT_ACTIVATION_PRELOGIN), "0");
            requestMap.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[2], activity.nationalId);
            requestMap.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[0], activity.cifNumber);
            requestMap.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[1], activity.mobileNumber);
            requestMap.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[3], activity.emailAddress);
            // Without a network the request is built but never sent, and no task is created.
            if (AppUtils.isNetworkAvailable(activity)) {
                activity.loadTask = new LoadingTask();
                activity.loadTask.activity = activity;
                activity.loadTask.host = activity;
                activity.loadTask.execute(RequestParams.serialize(requestMap));
            } else {
                AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));
            }
        }
    }
}
