package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.Accounts.FullStatementActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.TransactionMPINActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * One click listener for many screens, built as (screen, kind). The same kind means different
 * things on different screens, so the screen's type is checked first and kind second.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (activity instanceof TransactionMPINActivity) {
            onTransactionMpin((TransactionMPINActivity) activity);
        } else if (activity instanceof DashboardActivity) {
            // Kind 2: the family banner asks for the family SDK's token.
            DashboardActivity dashboard = (DashboardActivity) activity;
            dashboard.requestType2 = "Family";
            dashboard.sendRequest2();
        } else if (activity instanceof FullStatementActivity) {
            // Kind 26: home.
            openHome(activity);
        }
    }

    /**
     * Kind 0 home, 1 submit, 2 back. Submit sends the caller's RequestService with every field of
     * its "data" extra and the MPIN; the reply comes to the screen's handleResponse.
     */
    public final void onTransactionMpin(TransactionMPINActivity activity) {
        if (kind == 0) {
            openHome(activity);
        } else if (kind == 2) {
            activity.onBackPressed();
        } else {
            AppUtils.hideKeyboard(activity);
            activity.mPin = activity.edt_pin.getText().toString();
            if (activity.mPin.length() < 4) {
                Toast.makeText(activity, "Please enter valid M-PIN(4-6 Digits).", Toast.LENGTH_SHORT).show();
                return;
            }
            RequestParams params = new GenericIntegrator().generateDefaultRequest(activity,
                    activity.getIntent().getStringExtra("RequestService"), SessionStore.getString(activity, "SessionID"));
            try {
                JSONObject data = new JSONObject(activity.getIntent().getStringExtra("data"));
                Iterator<String> keys = data.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, data.get(key).toString());
                }
            } catch (JSONException e) {
                // no fields of the caller's to send
            }
            params.put(PaymentFieldKeys.MPIN, activity.mPin);
            if (AppUtils.isNetworkAvailable(activity)) {
                activity.PH = new LoadingTask();
                activity.PH.activity = activity;
                activity.PH.host = activity;
                activity.PH.execute(RequestParams.encode(params));
            } else {
                AppUtils.showAlert(activity, activity.getString(R.string.isInternetConnection));
            }
        }
    }

    public static void openHome(Activity activity) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra("currentActivity", "Home");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
