/*
 * Click handler for pre-login card self-registration. Action 0 goes back; any other value checks
 * the five fields and sends a registration request. Checks run in order and stop at the first
 * failure with a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.PreLogin.PreLoginCardRegistrationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

public final class PreLoginCardRegistrationClickListener implements View.OnClickListener {

    public final int action;
    public final PreLoginCardRegistrationActivity activity;

    public PreLoginCardRegistrationClickListener(PreLoginCardRegistrationActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PreLoginCardRegistrationActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = PreLoginCardRegistrationActivity.defaultFlag;
                activity.onBackPressed();
                return;
            default:
                String mobileNumber = activity.binding.mobileNumber.getText().toString();
                String nationalId = activity.binding.nationalId.getText().toString();
                String cif = activity.binding.cif.getText().toString();
                String email = activity.binding.email.getText().toString();
                String dobString = activity.binding.dob.getText().toString();
                // All five fields must be non-empty before any format check runs.
                if (mobileNumber.isEmpty() || nationalId.isEmpty() || cif.isEmpty() || email.isEmpty() || dobString.isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rejects an id or CIF made only of zeros, such as "000", while mixed digits like
                // "0101" pass.
                if (nationalId.matches("^0+$")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.invalid_national_id), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (cif.matches("^0+$")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.invalid_cif), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Mobile and email formats are checked last, after the zero checks.
                if (!AppUtils.isValidMobileNumber(mobileNumber)) {
                    Toast.makeText(activity, activity.getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!AppUtils.isValidEmail(email)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
                    return;
                }
                GenericIntegrator integrator = new GenericIntegrator();
                // Starts from the integrator's default request for the card registration service
                // code, then adds the fields under literal keys.
                AbstractMap requestMap = integrator.generateDefaultRequest(activity, activity.getString(R.string.CARD_SELF_REGISTRATION), "0");
                requestMap.put("Mobile", mobileNumber);
                requestMap.put("NationalId", nationalId);
                requestMap.put("CIF", cif);
                requestMap.put("Email", email);
                // The DOB sent comes from activity.pendingText, not from the dob field text read
                // above, which is only checked for emptiness.
                requestMap.put("DOB", activity.pendingText);
                if (AppUtils.isInternetAvailable(activity)) {
                    LoadingTask task = new LoadingTask();
                    // Stored on the activity, which is also the task's listener and context; these
                    // are set before execute so the task has them when it starts.
                    activity.serviceTask = task;
                    task.listener = activity;
                    task.context = activity;
                    task.execute(new String[]{RequestParams.serialize(requestMap)});
                } else {
                    // Without connectivity no task is created and only a message is shown.
                    AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));
                }
                return;
        }
    }
}
