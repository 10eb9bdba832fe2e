/*
 * Handles clicks on the add-account screen, with the kind given at construction choosing the
 * action: kind 0 goes back, and any other kind validates the typed account number and sends a
 * registration request. The request map starts as a default request built with the session ID read
 * from SessionStore. It then gets the account number plus blank name, email, address and mobile
 * fields, is serialized, and is run by a LoadingTask that the activity keeps as its server task.
 * Empty input, an invalid number or no network each end the click with a message and start no
 * task.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Settings.AddAccountActivity;

import java.util.AbstractMap;

public final class AddAccountClickListener implements View.OnClickListener {
    public final int kind;
    public final AddAccountActivity activity;

    public AddAccountClickListener(AddAccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            default: {
                AddAccountActivity addAccountActivity = activity;
                // The text is captured once here and later sent as BankAccNumber; the validity
                // check below reads the field again.
                String accountNo = addAccountActivity.chAccountNo.getText().toString();
                if (accountNo.length() == 0) {
                    Toast.makeText(addAccountActivity, addAccountActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!AppUtils.isValidAccountNumber(addAccountActivity.chAccountNo.getText().toString())) {
                    Toast.makeText(addAccountActivity, addAccountActivity.getString(R.string.valid_sbm_acc_no), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    AbstractMap createIntegrator = ComposeUtils.createIntegrator().generateDefaultRequest(addAccountActivity, addAccountActivity.getString(R.string.POSTLOG_SELFREG_MB_REQ), SessionStore.getValue(addAccountActivity, "SessionID"));
                    createIntegrator.put("FullName", "");
                    createIntegrator.put("EmailId", "");
                    createIntegrator.put("BankAccNumber", accountNo);
                    createIntegrator.put("Address", "");
                    createIntegrator.put("MobileNumber", "");
                    // Connectivity is checked only after the map is built, so an offline click
                    // builds the map and then drops it.
                    if (!AppUtils.isNetworkAvailable(addAccountActivity)) {
                        AppUtils.showMessage(addAccountActivity, addAccountActivity.getResources().getString(R.string.isInternetConnection));
                        return;
                    }
                    LoadingTask loadingTask = new LoadingTask();
                    addAccountActivity.serverTask = loadingTask;
                    loadingTask.activity = addAccountActivity;
                    loadingTask.host = addAccountActivity;
                    loadingTask.execute(new String[]{RequestParams.serialize(createIntegrator)});
                    return;
                }
            }
        }
    }
}
