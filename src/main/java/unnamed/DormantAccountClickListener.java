/*
 * Click handler for the pre-login dormant account activation screen. Action 0 goes back; any other
 * value validates the four inputs and sends an activation request. Validation runs in a fixed
 * order and stops at the first failure with a short toast, so only one message shows per tap. The
 * values are stored on the activity before validation, so they remain there even when a check
 * fails.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.PreLogin.newui.ActivateDormantAccountPreLoginNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

public final class DormantAccountClickListener implements View.OnClickListener {

    /**
     * 0 means back; every other value means submit.
     */
    public final int action;
    public final ActivateDormantAccountPreLoginNew activity;

    public DormantAccountClickListener(ActivateDormantAccountPreLoginNew activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivateDormantAccountPreLoginNew activity = this.activity;
        // No checks run for the back action.
        switch (action) {
            case 0:
                int i = ActivateDormantAccountPreLoginNew.defaultValue;
                activity.onBackPressed();
                return;
            default:
                // Field names differ from their inputs. mobileInput fills nationalIdValue,
                // nationalIdInput fills mobileNumberValue, cifInput (the account number) fills emailValue,
                // and emailInput fills nameValue.
                activity.nationalIdValue = activity.binding.mobileInput.getText().toString();
                activity.mobileNumberValue = activity.binding.nationalIdInput.getText().toString();
                activity.emailValue = activity.binding.cifInput.getText().toString();
                activity.nameValue = activity.binding.emailInput.getText().toString();
                // All four values are checked for emptiness before any format check.
                if (activity.nationalIdValue.isEmpty() || activity.mobileNumberValue.isEmpty() || activity.emailValue.isEmpty() || activity.nameValue.isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rejects input made only of zeros, such as "0000", while "0010" passes. This
                // value holds the national id text, hence the national id message.
                if (activity.mobileNumberValue.matches("^0+$")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.invalid_national_id), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same all-zero check on the account number text held in emailValue.
                if (activity.emailValue.matches("^0+$")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.invalid_acc_no), Toast.LENGTH_SHORT).show();
                    return;
                }
                // nationalIdValue holds the mobile input, so it is the one checked as a mobile
                // number. Likewise nameValue holds the email input and is checked as an email
                // below.
                if (!AppUtils.isValidMobileNumber(activity.nationalIdValue)) {
                    Toast.makeText(activity, activity.getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!AppUtils.isValidEmail(activity.nameValue)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
                    return;
                }
                GenericIntegrator integrator = new GenericIntegrator();
                // The request is built only after every check passed, starting from the
                // integrator's default request for the activation service code.
                AbstractMap requestMap = integrator.generateDefaultRequest(activity, activity.getString(R.string.DORMANTACCOUNT_ACTIVATION_PRELOGIN), "0");
                // Each value goes under a fixed slot of CUSTOMER_VERIFY_KEYS, and the slots are
                // used out of order. Keep this pairing intact if the values are renamed.
                requestMap.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[2], activity.nationalIdValue);
                requestMap.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[0], activity.mobileNumberValue);
                requestMap.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[1], activity.emailValue);
                requestMap.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[3], activity.nameValue);
                if (AppUtils.isInternetAvailable(activity)) {
                    LoadingTask task = new LoadingTask();
                    // The task is kept on the activity, which also serves as its listener and
                    // context; these are set before execute so the task has them when it runs.
                    activity.requestTask = task;
                    task.listener = activity;
                    task.context = activity;
                    // The whole request map is passed as one serialized string argument.
                    task.execute(new String[]{RequestParams.serialize(requestMap)});
                } else {
                    // Without connectivity no task is created and only a message is shown.
                    AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));
                }
                return;
        }
    }
}
