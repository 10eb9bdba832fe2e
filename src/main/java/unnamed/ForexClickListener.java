package unnamed;

import android.view.View;

import com.jalretix.chasetest.ui.InTheKnow.ForexActivity;
import com.jalretix.chasetest.ui.R;

/**
 * Clicks of the forex rates screen, built as (screen, kind): 0 is the home icon, 1 the deal button,
 * which asks for the deal form's lists (transaction types, currencies, beneficiaries), 2 the back
 * icon.
 */
public final class ForexClickListener implements View.OnClickListener {
    public final ForexActivity activity;
    public final int kind;

    public ForexClickListener(ForexActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ActivityClickListener.openHome(activity);
        } else if (kind == 2) {
            activity.onBackPressed();
        } else if (AppUtils.isNetworkAvailable(activity)) {
            activity.serviceName = activity.getString(R.string.fores_rate);
            RequestParams request = ComposeUtils.createIntegrator().generateDefaultRequest(activity,
                    activity.getString(R.string.FX_TRADING_DROPDOWN), SessionStore.getValue(activity, "SessionID"));
            activity.requestTask = new LoadingTask();
            activity.requestTask.activity = activity;
            activity.requestTask.host = activity;
            activity.requestTask.execute(RequestParams.serialize(request));
        } else {
            AppUtils.showAlert(activity, activity.getString(R.string.isInternetConnection));
        }
    }
}
