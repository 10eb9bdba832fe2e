/*
 * One click listener shared by many screens: kind selects the action, and activity and target are
 * cast to the types that action expects. Most kinds dismiss a Dialog target first. They then build
 * a JSON payload and open TransactionMPINActivity, start a LoadingTask on the activity, call a
 * request method on the activity, or open another screen. Kinds 2 and 3 read adapter state as the
 * target instead of a dialog. A kind paired with the wrong activity or target fails with
 * ClassCastException only when the click happens.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.chasetest.ui.Accounts.FullStatementActivity;
import com.jalretix.chasetest.ui.ChequeServices.ChequeBookRequestActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.SuccessActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.TransactionMPINActivity;
import com.jalretix.chasetest.ui.Dashboard.PostLoginBaseActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.edit.EditBenForm;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.limits.CardLimitsActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardBlockUnblockActivity;
import com.jalretix.chasetest.ui.PreLogin.CustomerActivation.CustomerActivationOTPActivity;
import com.jalretix.chasetest.ui.PreLogin.CustomerActivation.CustomerActivcation;
import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Settings.ActivateOnlineBankinActivity;
import com.jalretix.chasetest.ui.Settings.AddAccountActivity;
import com.jalretix.chasetest.ui.Settings.SetSecurityQuestionsActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OnClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 10 have their own branches in onClick; any other value takes the default branch,
     * which expects a SuccessActivity.
     */
    public final int kind;
    /**
     * A Dialog for most kinds, a CardBlockAdapter for kind 2, a CardLimitsAdapter for kind 3 and a
     * TextInputEditText for kind 7.
     */
    public final Object target;
    public final AppCompatActivity activity;

    public OnClickDispatcher(AppCompatActivity activity, Object target, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Online banking activation: dismisses the dialog, puts the entered ID under
                // PreferdUID and hands it to the MPIN screen.
                ActivateOnlineBankinActivity onlineBankingActivity = (ActivateOnlineBankinActivity) activity;
                ((Dialog) target).dismiss();
                JSONObject activationData = new JSONObject();
                try {
                    // If the put fails, the object stays empty and the flow continues with "{}" as
                    // the data extra.
                    activationData.put("PreferdUID", onlineBankingActivity.edtac.getText().toString());
                } catch (JSONException e) {
                    // a field that cannot be stored is left out of the request
                }
                // The MPIN screen gets three extras: a header title, the payload as JSON text and
                // the service name from resources. Kinds 4 and 8 send the same three extras.
                Intent activationIntent = new Intent(onlineBankingActivity, TransactionMPINActivity.class);
                activationIntent.putExtra("header", onlineBankingActivity.getString(R.string.activate_online_banking));
                activationIntent.putExtra("data", activationData.toString());
                activationIntent.putExtra("RequestService", onlineBankingActivity.getString(R.string.ACTVATION_OB_REQ));
                onlineBankingActivity.startActivity(activationIntent);
                break;
            case 1:
                ((Dialog) target).dismiss();
                new RequestParams();
                GenericIntegrator integrator = new GenericIntegrator();
                int logoutService = R.string.LOG_OUT_REQ;
                AddAccountActivity addAccountActivity = (AddAccountActivity) activity;
                // The logout request is built from the activity, the service name read from
                // R.string.LOG_OUT_REQ and the stored SessionID.
                RequestParams logoutRequest = integrator.generateDefaultRequest(addAccountActivity,
                        addAccountActivity.getString(logoutService),
                        SessionStorage.getValue(addAccountActivity, "SessionID"));
                // Without a network, only a message is shown and no request is sent.
                if (AppUtils.isNetworkAvailable(addAccountActivity)) {
                    // The task is stored on the activity's serverTask field, and host and context
                    // are set before execute so they are in place when it runs.
                    addAccountActivity.serverTask = new LoadingTask();
                    LoadingTask logoutTask = addAccountActivity.serverTask;
                    logoutTask.host = addAccountActivity;
                    logoutTask.context = addAccountActivity;
                    // The whole request is serialized to one string, which is the only argument to
                    // execute.
                    logoutTask.execute(new String[]{RequestParams.serialize(logoutRequest)});
                } else {
                    AppUtils.showMessage(addAccountActivity, addAccountActivity.getResources().getString(R.string.isInternetConnection));
                }
                break;
            case 2:
                // Card restrictions: switchList becomes a Y array and labelList an N array, each
                // added only when non-empty. For example, switchList [a] with an empty labelList
                // gives {"Y":["a"]}.
                CardBlockAdapter cardBlockAdapter = (CardBlockAdapter) target;
                JSONObject restrictions = new JSONObject();
                try {
                    ArrayList enabledItems = cardBlockAdapter.switchList;
                    if (!enabledItems.isEmpty()) {
                        restrictions.put("Y", new JSONArray(enabledItems));
                    }
                    ArrayList disabledItems = cardBlockAdapter.labelList;
                    if (!disabledItems.isEmpty()) {
                        restrictions.put("N", new JSONArray(disabledItems));
                    }
                } catch (JSONException e) {
                    // Here a JSONException aborts the click with a RuntimeException, while kinds
                    // 0, 4 and 8 ignore it.
                    throw new RuntimeException(e);
                }
                CardBlockUnblockActivity cardBlockActivity = (CardBlockUnblockActivity) activity;
                // The payload is stored on the activity even when it is empty.
                cardBlockActivity.updateData = restrictions;
                // Neither key present means both lists were empty; then only a toast appears and
                // no OTP request is made.
                if (!restrictions.has("Y") && !cardBlockActivity.updateData.has("N")) {
                    Toast.makeText(cardBlockActivity, "No changes made to restrictions", Toast.LENGTH_SHORT).show();
                } else {
                    // The OTP request uses the integrator from IntegratorFactory, where kind 1
                    // creates a new GenericIntegrator.
                    String otpService = cardBlockActivity.getResources().getString(R.string.OTP_GENERATION_MB);
                    RequestParams otpRequest = IntegratorFactory.getIntegrator().generateDefaultRequest(cardBlockActivity,
                            otpService, SessionStorage.getValue(cardBlockActivity, "SessionID"));
                    if (AppUtils.isNetworkAvailable(cardBlockActivity)) {
                        LoadingTask otpTask = new LoadingTask();
                        cardBlockActivity.apiTask = otpTask;
                        otpTask.host = cardBlockActivity;
                        otpTask.context = cardBlockActivity;
                        otpTask.execute(new String[]{RequestParams.serialize(otpRequest)});
                    } else {
                        AppUtils.showMessage(cardBlockActivity, cardBlockActivity.getResources().getString(R.string.isInternetConnection));
                    }
                }
                break;
            case 3:
                CardLimitsActivity cardLimitsActivity = (CardLimitsActivity) activity;
                
                // Card limits are processed only while the activity's confirmPending is set;
                // otherwise a toast asks the user to update them.
                if (cardLimitsActivity.confirmPending) {
                    // pendingAction is assigned before validation, so it stays set even when the
                    // limits are rejected below.
                    cardLimitsActivity.pendingAction = cardLimitsActivity.getResources().getString(R.string.CARD_LIMITS_UPD_CFM);
                    CardLimitsAdapter cardLimitsAdapter = (CardLimitsAdapter) target;
                    
                    JSONObject updatedValues = new JSONObject();
                    // -1 means that limit type did not appear among the rows.
                    int currentTxnLimit = -1;
                    int currentDailyLimit = -1;
                    int currentMonthlyLimit = -1;
                    // First pass: read each row's value and sort it by label into the transaction,
                    // daily or monthly limit.
                    for (int i = 0; i < cardLimitsAdapter.items.size(); i++) {
                        JSONObject item = (JSONObject) cardLimitsAdapter.items.get(i);
                        String label = item.optString(ApiConstants.LIMIT_KEYS[6], ApiConstants.LIMIT_KEYS[11]);
                        String inputStr = cardLimitsAdapter.limitValue.get(i);
                        String editedStr = item.optString(ApiConstants.LIMIT_KEYS[8], "0");
                        // Whenever the two strings differ, the item's value replaces the input, so
                        // this pass always ends up using the item's value.
                        if (!editedStr.equals(inputStr)) {
                            inputStr = editedStr;
                        }
                        int currentVal;
                        try {
                            // Commas are removed and any fraction is cut off, so "1,500.75"
                            // becomes 1500; text that cannot be parsed counts as 0.
                            currentVal = (int) Double.parseDouble(inputStr.replace(",", ""));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            currentVal = 0;
                        }
                        if (ApiConstants.LIMIT_KEYS[0].equals(label)) {
                            currentTxnLimit = currentVal;
                        } else if (ApiConstants.LIMIT_KEYS[1].equals(label)) {
                            currentDailyLimit = currentVal;
                        } else if (ApiConstants.LIMIT_KEYS[2].equals(label)) {
                            currentMonthlyLimit = currentVal;
                        }
                    }
                    boolean validCombination = true;
                    // With all three limits present, transaction < daily < monthly must hold: 500,
                    // 1000, 2000 passes, while 1000, 1000, 2000 fails. With two present, only that
                    // pair is compared; with one or none, validation passes.
                    if (currentTxnLimit != -1 && currentDailyLimit != -1 && currentMonthlyLimit != -1) {
                        if (currentTxnLimit >= currentDailyLimit) {
                            validCombination = false;
                        } else if (currentDailyLimit >= currentMonthlyLimit) {
                            validCombination = false;
                        }
                    } else if (currentTxnLimit != -1 && currentDailyLimit != -1) {
                        if (currentTxnLimit >= currentDailyLimit) {
                            validCombination = false;
                        }
                    } else if (currentDailyLimit != -1 && currentMonthlyLimit != -1) {
                        if (currentDailyLimit >= currentMonthlyLimit) {
                            validCombination = false;
                        }
                    } else if (currentTxnLimit != -1 && currentMonthlyLimit != -1) {
                        if (currentTxnLimit >= currentMonthlyLimit) {
                            validCombination = false;
                        }
                    }
                    if (!validCombination) {
                        AppUtils.showMessage(cardLimitsAdapter.activity, "Invalid limits: Transaction Limit must be less than Daily Limit, and Daily Limit must be less than Monthly Limit.");
                        // This break leaves the switch, so nothing is sent after the message.
                        break;
                    }
                    try {
                        // Second pass: build the payload from changed rows only.
                        for (int i2 = 0; i2 < cardLimitsAdapter.items.size(); i2++) {
                            JSONObject item2 = (JSONObject) cardLimitsAdapter.items.get(i2);
                            String inputStr2 = cardLimitsAdapter.limitValue.get(i2);
                            String currentVal2 = item2.optString(ApiConstants.LIMIT_KEYS[8], "0").replace(",", "");
                            double parsedValue;
                            try {
                                parsedValue = Double.parseDouble(currentVal2);
                            } catch (NumberFormatException e2) {
                                e2.printStackTrace();
                                // Here a row that cannot be parsed is skipped, while the first
                                // pass counted it as 0.
                                continue;
                            }
                            int intValue = (int) parsedValue;
                            String label2 = item2.optString(ApiConstants.LIMIT_KEYS[6], ApiConstants.LIMIT_KEYS[11]);
                            String currentVal4 = String.valueOf(intValue);
                            // A row counts as changed when its integer text differs from the
                            // adapter's entry. For example, an item value of "2,000.00" gives
                            // "2000", which matches an input of "2000", so that row is skipped.
                            if (!currentVal4.equals(inputStr2)) {
                                // The entry joins the integer and two other fields of the item
                                // with underscores, giving a value shaped like 2000_x_y.
                                String txr = intValue + "_" + item2.optString(ApiConstants.LIMIT_KEYS[7], ApiConstants.LIMIT_KEYS[12]) + "_" + item2.optString(ApiConstants.LIMIT_KEYS[10], ApiConstants.LIMIT_KEYS[13]);
                                // Daily, monthly and transaction rows go under LIMIT_KEYS[14],
                                // [15] and [16]; rows with any other label are left out.
                                if (ApiConstants.LIMIT_KEYS[1].equals(label2)) {
                                    updatedValues.put(ApiConstants.LIMIT_KEYS[14], txr);
                                } else if (ApiConstants.LIMIT_KEYS[2].equals(label2)) {
                                    updatedValues.put(ApiConstants.LIMIT_KEYS[15], txr);
                                } else if (ApiConstants.LIMIT_KEYS[0].equals(label2)) {
                                    updatedValues.put(ApiConstants.LIMIT_KEYS[16], txr);
                                }
                            }
                        }
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                    // The request is sent only if at least one row changed; otherwise the click
                    // ends with no feedback.
                    if (updatedValues.length() != 0) {
                        cardLimitsActivity.sendRequest(cardLimitsActivity.getResources().getString(R.string.CARD_LIMITS_UPD_CFM), updatedValues);
                    }
                } else {
                    Toast.makeText(cardLimitsActivity, "Please update the limits", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                // Cheque book request: the source account and leaf count go to the MPIN screen.
                ChequeBookRequestActivity chequeBookActivity = (ChequeBookRequestActivity) activity;
                ((Dialog) target).dismiss();
                JSONObject chequeData = new JSONObject();
                try {
                    chequeData.put("SourceAccNo", chequeBookActivity.sourceAccount);
                    chequeData.put("NofLeaf", chequeBookActivity.leafCount);
                } catch (JSONException e) {
                    // a field that cannot be stored is left out of the request
                }
                Intent chequeIntent = new Intent(chequeBookActivity, TransactionMPINActivity.class);
                chequeIntent.putExtra("header", chequeBookActivity.getString(R.string.cheque_book_request));
                chequeIntent.putExtra("data", chequeData.toString());
                chequeIntent.putExtra("RequestService", chequeBookActivity.getString(R.string.CHQ_BOOK_REQ));
                chequeBookActivity.startActivity(chequeIntent);
                break;
            case 5:
                ((Dialog) target).dismiss();
                // Opens the OTP screen with the typed mobile number; kind 6 does the same from the
                // newer activation screen, using its mobileNumberField.
                CustomerActivcation customerActivation = (CustomerActivcation) activity;
                Intent otpIntent = new Intent(customerActivation, CustomerActivationOTPActivity.class);
                otpIntent.putExtra("mobileNumber", customerActivation.mobileNumberInput.getText().toString());
                customerActivation.startActivity(otpIntent);
                break;
            case 6:
                ((Dialog) target).dismiss();
                CustomerActivcationNew customerActivationNew = (CustomerActivcationNew) activity;
                Intent otpIntentNew = new Intent(customerActivationNew, CustomerActivationOTPActivity.class);
                otpIntentNew.putExtra("mobileNumber", customerActivationNew.mobileNumberField.getText().toString());
                customerActivationNew.startActivity(otpIntentNew);
                break;
            case 7:
                ((TextInputEditText) target).getId();
                int tabToEnable = EditBenForm.mainTabIndex;
                ((EditBenForm) activity).getClass();
                break;
            case 8:
                FullStatementActivity fullStatementActivity = (FullStatementActivity) activity;
                ((Dialog) target).dismiss();
                JSONObject statementData = new JSONObject();
                try {
                    statementData.put("FromDate", fullStatementActivity.startDateText);
                    statementData.put("ToDate", fullStatementActivity.endDateText);
                    statementData.put("AccNum", fullStatementActivity.accountNumber);
                } catch (JSONException e) {
                    // a field that cannot be stored is left out of the request
                }
                Intent statementIntent = new Intent(fullStatementActivity, TransactionMPINActivity.class);
                statementIntent.putExtra("header", fullStatementActivity.getString(R.string.full_statement_request));
                statementIntent.putExtra("data", statementData.toString());
                statementIntent.putExtra("RequestService", fullStatementActivity.getString(R.string.FULL_STMT_REQ));
                fullStatementActivity.startActivity(statementIntent);
                break;
            case 9:
                ((Dialog) target).dismiss();
                PostLoginBaseActivity postLoginBaseActivity = (PostLoginBaseActivity) activity;
                // The activity's requestType is set to "logout" before sendRequest is called; kind
                // 10 uses the same order with action and submitRequest.
                postLoginBaseActivity.requestType = "logout";
                postLoginBaseActivity.sendRequest();
                break;
                
            case 10:
                ((Dialog) target).dismiss();
                SetSecurityQuestionsActivity setSecurityQuestionsActivity = (SetSecurityQuestionsActivity) activity;
                setSecurityQuestionsActivity.action = "logout";
                setSecurityQuestionsActivity.submitRequest();
                break;
            default:
                ((Dialog) target).dismiss();
                SuccessActivity successActivity = (SuccessActivity) activity;
                // An empty stored CMOBILE leads to the activation screen, otherwise to the
                // second-time login. Both intents clear the current task, so Back does not return
                // to this screen.
                if (SessionStorage.getValue(successActivity, "CMOBILE").isEmpty()) {
                    Intent intent = new Intent(successActivity, CustomerActivcationNew.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    successActivity.startActivity(intent);
                    break;
                } else {
                    Intent intent2 = new Intent(successActivity, SecondTimeLoginNew.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    successActivity.startActivity(intent2);
                    break;
                }
        }
    }
}
