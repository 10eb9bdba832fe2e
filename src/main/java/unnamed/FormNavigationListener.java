/*
 * Click handler for the salary advance form, where mode picks one of three actions: returning to
 * the dashboard as a fresh task, or preparing a pay slip or an ID upload. The upload modes set
 * uploadType and secondaryUploadType on the activity. They clear that document's radio and cross
 * icon when no file is held yet, and open the camera dialog once checkPermissions returns true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.SalaryAdvance.SalaryAdvanceFormActivity;

public final class FormNavigationListener implements View.OnClickListener {
    public final SalaryAdvanceFormActivity activity;
    public final int mode;

    public FormNavigationListener(SalaryAdvanceFormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // These flags clear the task, so the dashboard starts a new back stack and
                // pressing back does not return to the form.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                break;
            case 1:
                activity.uploadType = "PaySlip";
                activity.secondaryUploadType = "PaySlip";
                // When a pay slip file is already held, its radio and cross are left as they are.
                if (activity.paySlipFile == null) {
                    activity.paySlipRadio.setChecked(false);
                    activity.paySlipCross.setVisibility(View.GONE);
                }
                // If checkPermissions returns false, no dialog is shown; an exception from either
                // call is caught and the click ends with no further action.
                try {
                    if (SalaryAdvanceFormActivity.checkPermissions(activity)) {
                        activity.showCameraDialog();
                    }
                } catch (Exception e) {
                }
                break;
            // Any mode other than 0 and 1 handles the ID upload.
            default:
                activity.uploadType = "ID";
                activity.secondaryUploadType = "ID";
                try {
                    if (activity.idFile == null) {
                        activity.idRadio.setChecked(false);
                        activity.idCross.setVisibility(View.GONE);
                    }
                    if (SalaryAdvanceFormActivity.checkPermissions(activity)) {
                        activity.showCameraDialog();
                    }
                } catch (Exception e) {
                }
                break;
        }
    }
}
