package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTLocalBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer.BeneficiaryListActivity;
import com.jalretix.chasetest.ui.PreLogin.AboutMfukoniActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Title-bar icon listener; kind names the screen and icon: home icons of the confirmation screen
 * (24), the mobile-to-bank application (10), change M-PIN (21), the transfer screens (0, 3 to 6), the
 * airtime forms (7 other, 8 self), the entertainment bill form (11) and the credit card bill forms
 * (28 other, 29 self). Other kinds go back, but for the transfer screens' kinds 1 and 2 and the
 * card M-PESA forms' kinds 13 and 15 below.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ActionClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7:
            case 8:
            case 10:
            case 11:
            case 21:
            case 24:
            case 28:
            case 29:
            // transfers: the home icons of the transfer, add-beneficiary and International RT screens;
            // the about screen's kind 0 is its back image, which goes back
            case 0: case 3: case 4: case 5: case 6:
                if (activity instanceof AboutMfukoniActivity) {
                    activity.onBackPressed();
                    return;
                }
                ActivityClickListener.openHome(activity);
                return;
            // transfers: the local-bank form's upload choice asks for the camera and storage, then
            // offers the upload dialog; the International RT beneficiary list's "new beneficiary"
            // row asks for the add-beneficiary countries; other screens' kind 2 (the server form's
            // contact icon) does nothing.
            case 1:
                if (activity instanceof FTLocalBankFormActivity) {
                    FTLocalBankFormActivity form = (FTLocalBankFormActivity) activity;
                    if (FTLocalBankFormActivity.checkAndRequestPermissions(form)) {
                        form.showCameraDialog();
                    }
                    return;
                }
                activity.onBackPressed();
                return;
            case 2:
                if (activity instanceof BeneficiaryListActivity) {
                    BeneficiaryListActivity list = (BeneficiaryListActivity) activity;
                    list.action = PaymentFieldKeys.RT_FT_KEYS[2];
                    RequestParams request = new GenericIntegrator().generateDefaultRequest(list, ServiceNames.SERVICE_KEYS[0],
                            SessionStore.getValue(list, "SessionID"));
                    list.requestTask = new LoadingTask();
                    list.requestTask.activity = list;
                    list.requestTask.host = list;
                    list.requestTask.execute(RequestParams.toJsonString(request));
                }
                return;
            // cards: the M-PESA transfer (13) and load (15) forms' currency field lists the
            // "currency" extra's "code-name" entries, as the other card forms' currency pickers do
            case 13:
            case 15:
                AppUtils.hideKeyboard(activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                try {
                    JSONArray currencies = new JSONArray(activity.getIntent().getStringExtra("currency"));
                    String[] names = new String[currencies.length()];
                    String[] codes = new String[currencies.length()];
                    for (int i = 0; i < currencies.length(); i++) {
                        String[] parts = currencies.getString(i).split("-");
                        codes[i] = parts[0];
                        names[i] = parts[1];
                    }
                    builder.setItems(names, new OptionPickerListener((BaseActivity) activity, codes, names, kind == 13 ? 3 : 6));
                } catch (JSONException ignored) {
                }
                TextView title = new TextView(activity);
                title.setText(R.string.select_transfer_currency);
                title.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                title.setPadding(10, 20, 10, 20);
                title.setGravity(Gravity.CENTER);
                title.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
                title.setTextColor(Color.WHITE);
                title.setTextSize(18.0F);
                ViewUtils2.showDialogWithTitle(builder, title, true);
                return;
            default:
                activity.onBackPressed();
        }
    }
}
