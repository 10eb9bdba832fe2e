package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.ConfirmationAndResult.TransactionMPINActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Title-bar and form button listener; kind names the screen and the view. Home icons (0, 26, and
 * 29 of the KRA form for others) open the dashboard; the MPIN screen's submit (1) sends its
 * request; the dashboard's family banner (2) asks for the family SDK's token. Other kinds go back.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ActivityClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 26:
            // transfers: the home icons of the fund-transfer, beneficiary and International RT screens
            case 3: case 4: case 5: case 6: case 7: case 9: case 10: case 11: case 12: case 13: case 14:
            case 15: case 16: case 17: case 18: case 23: case 24: case 25: case 27:
            case 29:
                openHome(activity);
                return;
            case 1:
                if (activity instanceof TransactionMPINActivity) {
                    submitMpin((TransactionMPINActivity) activity);
                    return;
                }
                activity.onBackPressed();
                return;
            case 2:
                if (activity instanceof DashboardActivity) {
                    DashboardActivity dashboard = (DashboardActivity) activity;
                    dashboard.requestType2 = "Family";
                    dashboard.sendRequest2();
                    return;
                }
                activity.onBackPressed();
                return;
            default:
                activity.onBackPressed();
        }
    }

    /**
     * Sends the caller's RequestService with every field of its "data" extra and the MPIN; the
     * reply comes to the screen's onResponse.
     */
    public static void submitMpin(TransactionMPINActivity activity) {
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

    public static void openHome(Activity activity) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra("currentActivity", "Home");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
