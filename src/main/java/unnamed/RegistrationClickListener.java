/*
 * Handles taps on a card self-registration screen. Action 0 simply goes back. Any other action
 * reads the five form fields, runs the checks below in order, and shows a short toast for the
 * first one that fails. When all checks pass, it builds a CARD_SELF_REGISTRATION request from the
 * fields, checks for a network connection, and starts a LoadingTask with the encoded request,
 * keeping that task on the activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.PreLogin.newui.PreLoginCardRegistrationActivityNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

public final class RegistrationClickListener implements View.OnClickListener {
    public final int action;
    public final PreLoginCardRegistrationActivityNew activity;

    public RegistrationClickListener(PreLoginCardRegistrationActivityNew activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PreLoginCardRegistrationActivityNew activity = this.activity;
        switch (this.action) {
            case 0:
                int defaultResult = PreLoginCardRegistrationActivityNew.DEFAULT_RESULT;
                activity.onBackPressed();
                return;
            default:
                String mobileText = activity.binding.mobileNumber.getText().toString();
                String nationalIdText = activity.binding.nationalId.getText().toString();
                String cifText = activity.binding.cif.getText().toString();
                String emailText = activity.binding.email.getText().toString();
                String dobText = activity.binding.dob.getText().toString();
                // All five fields are checked for emptiness before any format check, so a form
                // with any blank field always reports the same message.
                if (mobileText.isEmpty() || nationalIdText.isEmpty() || cifText.isEmpty() || emailText.isEmpty() || dobText.isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                } else if (nationalIdText.matches("^0+$")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.invalid_national_id), Toast.LENGTH_SHORT).show();
                    return;
                } else if (cifText.matches("^0+$")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.invalid_cif), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!AppUtils.isValidMobileNumber(mobileText)) {
                    Toast.makeText(activity, activity.getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!AppUtils.isValidEmail(emailText)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    AbstractMap request = new GenericIntegrator().generateDefaultRequest(activity, activity.getString(R.string.CARD_SELF_REGISTRATION), "0");
                    request.put("Mobile", mobileText);
                    request.put("NationalId", nationalIdText);
                    request.put("CIF", cifText);
                    request.put("Email", emailText);
                    request.put("DOB", activity.nationalId);
                    // Connectivity is checked only after validation, so offline users still get
                    // field errors first; with no network an alert is shown and nothing is sent.
                    if (!AppUtils.isInternetAvailable(activity)) {
                        AppUtils.showAlert(activity, activity.getResources().getString(R.string.isInternetConnection));
                        return;
                    }
                    LoadingTask loadingTask = new LoadingTask();
                    // Stored on the activity before execute, so the activity holds the running
                    // task.
                    activity.progressDialogHolder = loadingTask;
                    loadingTask.activity = activity;
                    loadingTask.host = activity;
                    loadingTask.execute(RequestParams.encode(request));
                    return;
                }
        }
    }
}
