package unnamed;

import android.view.View;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.SalaryAdvance.SalaryAdvanceListActivity;

/**
 * Clicks of the salary advance menu, built as (screen, kind): 0 is the home icon, 1 asks whether the
 * customer can apply (eligibility), 2 lists the customer's advances.
 */
public final class SalaryAdvanceMenuClickListener implements View.OnClickListener {
    public final SalaryAdvanceListActivity activity;
    public final int kind;

    public SalaryAdvanceMenuClickListener(SalaryAdvanceListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ActivityClickListener.openHome(activity);
            return;
        }
        activity.requestType = activity.getString(kind == 1 ? R.string.apply_salary_advance : R.string.view_salary_advance);
        activity.sendRequest();
    }
}
