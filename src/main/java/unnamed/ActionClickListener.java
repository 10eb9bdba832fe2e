package unnamed;

import android.app.Activity;
import android.view.View;

import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTLocalBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer.BeneficiaryListActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

/**
 * Title-bar icon listener; kind names the screen and icon: home icons of the confirmation screen
 * (24), the mobile-to-bank application (10), change M-PIN (21), the transfer screens (0, 3 to 6), the
 * airtime forms (7 other, 8 self), the entertainment bill form (11) and the credit card bill forms
 * (28 other, 29 self). Other kinds go back, but for the transfer screens' kinds 1 and 2 below.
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
            // transfers: the home icons of the transfer, add-beneficiary and International RT screens
            case 0: case 3: case 4: case 5: case 6:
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
            default:
                activity.onBackPressed();
        }
    }
}
