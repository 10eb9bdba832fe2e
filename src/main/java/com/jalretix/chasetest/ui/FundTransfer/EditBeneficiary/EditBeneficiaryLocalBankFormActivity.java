/*
 * Lets a user edit a local-bank beneficiary. onCreate fills the form from the JSON record in the
 * "BenList" extra, and onClick opens the bank and branch pickers and validates the form.
 * sendRequest then posts to the server through a LoadingTask, which reports back through
 * handleResponse. The action field decides both which request is built and how its reply is read:
 * a "Branch_List" reply stores the branch array that the branch picker needs, and a "Submit" reply
 * rebuilds the beneficiary record and hands it to PostLoginOTPActivity. The fields bankCode and
 * branch, not the visible text, are what get sent as bank code and branch. action must be set
 * before sendRequest runs, since it is compared with equals.
 */
package com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;
import unnamed.ChoicePickerListener;

public class EditBeneficiaryLocalBankFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView titleText, nameLabel, accountNumberLabel, mobileNumberLabel, bankLabel, emailLabel, commentLabel, aliasLabel, townLabel;
    public ImageView homeImage;
    public NoMenuEditText nameInput, accountNumberInput, mobileNumberInput, branchInput, bankInput, emailInput, commentInput, aliasInput, townInput;
    public Button cancelButton, submitButton;
    /**
     * Kept so that handleResponse can close this task's progress dialog; each request replaces it
     * with a new task.
     */
    public LoadingTask requestTask;
    /**
     * Null until a successful Branch_List reply arrives; while it is null the branch field shows a
     * toast instead of opening a picker.
     */
    public JSONArray branchList;
    /**
     * action is "Branch_List" or "Submit". bankCode and branch start from the passed record and
     * are sent in place of the bank and branch text.
     */
    public String action, bankCode, branch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_ben_local_bank_form);

        try {
            titleText = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);
            nameLabel = findViewById(R.id.txv_name_label);
            accountNumberLabel = findViewById(R.id.txv_account_number);
            mobileNumberLabel = findViewById(R.id.txv_mobile_number_label);
            nameInput = findViewById(R.id.edt_name);
            accountNumberInput = findViewById(R.id.edt_account_number);
            mobileNumberInput = findViewById(R.id.edt_mobile_number);
            bankLabel = findViewById(R.id.txv_bank);
            bankInput = findViewById(R.id.edt_bank);
            aliasLabel = findViewById(R.id.txv_alias_name_label);
            aliasInput = findViewById(R.id.edt_alias_name);
            TextView branchLabel = findViewById(R.id.txv_branch);
            branchInput = findViewById(R.id.edt_branch);
            emailLabel = findViewById(R.id.txv_email_label);
            emailInput = findViewById(R.id.edt_email);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentInput = findViewById(R.id.edt_comment);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            townLabel = findViewById(R.id.txvTown);
            townInput = findViewById(R.id.edtTown);

            // The back arrow and cancel both leave the screen; clicks on the bank and branch
            // fields open picker dialogs.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.edt_bank).setOnClickListener(this);
            findViewById(R.id.edt_branch).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every label, input and button is given the Outfit-Regular font from assets.
        titleText.setText(R.string.edit_ben_local);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        aliasLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        aliasInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountNumberInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        townLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        townInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // The town row is shown because submit requires a town of at least four characters.
        townLabel.setVisibility(View.VISIBLE);
        townInput.setVisibility(View.VISIBLE);

        try {
            // getString throws on any missing key, and the empty catch then leaves that field and
            // every later one unset, including bankCode and branch, which stay null.
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("BenList"));

            bankInput.setText(jsonObject.getString("BenBankName"));
            aliasInput.setText(jsonObject.getString("BenAlias"));
            nameInput.setText(jsonObject.getString("BenName"));
            accountNumberInput.setText(jsonObject.getString("BenAcc"));
            mobileNumberInput.setText(jsonObject.getString("BenMobile"));
            branchInput.setText(jsonObject.getString("Branch"));
            emailInput.setText(jsonObject.getString("BenEmail"));
            commentInput.setText(jsonObject.getString("BenComment"));
            // optString gives an empty string when townName is absent, so a record without a town
            // still loads and the user must type one.
            townInput.setText(jsonObject.optString("townName"));

            // These are read last, so they are set only if every getString above succeeded.
            bankCode = jsonObject.getString("BenBankCode");
            branch = jsonObject.getString("Branch");
        } catch (JSONException e) {
        }

        // The home icon gets the shared ActivityClickListener with code 13 and is tinted white.
        homeImage.setOnClickListener(new ActivityClickListener(this, 13));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public final void onClick(View v) {
        // Dispatches on the clicked view's id; only the submit path sends a request.
        int id = v.getId();
        if (id == R.id.imv_back) {
            onBackPressed();
        } else if (id == R.id.edt_bank) {
            AppUtils.dismissKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // The bank list comes from the "bankList" extra as a JSON array of strings, split
                // at every hyphen; for example, "12-Alpha" gives code "12" and name "Alpha".
                JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("bankList"));
                String[] name = new String[jsonArray.length()];
                String[] bankCode = new String[jsonArray.length()];
                // Each entry is "code-name"
                for (int i = 0; i < jsonArray.length(); i++) {
                    String bankCodeName = jsonArray.getString(i);
                    String[] code_name = bankCodeName.split("-");
                    bankCode[i] = code_name[0];
                    name[i] = code_name[1];
                }
                // Codes and names are parallel arrays with the same index for each bank; if a
                // JSONException occurs, setItems is skipped and the dialog opens with no items.
                builder.setItems(name, new ChoicePickerListener(this, bankCode, name, 0));
            } catch (JSONException e) {
            }
            // The custom dialog title has centred white 18sp text on the primary colour and is
            // built anew for each dialog.
            TextView titleText = new TextView(this);
            titleText.setText(R.string.select_bank);
            titleText.setBackgroundColor(getResources().getColor(R.color.primary));
            titleText.setPadding(10, 20, 10, 20);
            titleText.setGravity(Gravity.CENTER);
            titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleText.setTextColor(Color.WHITE);
            titleText.setTextSize(18f);

            ViewUtils2.showDialog(builder, titleText, true);

        } else if (id == R.id.edt_branch) {
            AppUtils.dismissKeyboard(this);
            // The branch picker depends on the list from a Branch_List reply; until then the user
            // only sees a toast asking them to pick a bank.
            if (branchList != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                try {
                    String[] name = new String[branchList.length()];
                    String[] bankCode = new String[branchList.length()];
                    for (int i = 0; i < branchList.length(); i++) {
                        // Each branch string serves as both label and value, so the two arrays
                        // hold the same text.
                        name[i] = bankCode[i] = branchList.getString(i);
                    }
                    // Same picker as for banks, here with argument 1.
                    builder.setItems(name, new ChoicePickerListener(this, bankCode, name, 1));
                } catch (JSONException e) {
                }

                TextView titleText = new TextView(this);
                titleText.setText(R.string.select_branch);
                titleText.setBackgroundColor(getResources().getColor(R.color.primary));
                titleText.setPadding(10, 20, 10, 20);
                titleText.setGravity(Gravity.CENTER);
                titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                titleText.setTextColor(Color.WHITE);
                titleText.setTextSize(18f);

                ViewUtils2.showDialog(builder, titleText, true);

            } else
                Toast.makeText(this, getString(R.string.please_select_bank), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.btn_submit) {
            AppUtils.dismissKeyboard(this);
            // The checks run in order and stop at the first failure: required fields, town
            // presence, town length, account number, then the optional mobile number and email.
            if (ViewUtils2.isFieldBlank(bankInput) || ViewUtils2.isFieldBlank(aliasInput)||ViewUtils2.isFieldBlank(nameInput)||ViewUtils2.isFieldBlank(accountNumberInput)||ViewUtils2.isFieldBlank(branchInput)){
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            }else if (ViewUtils2.isFieldBlank(townInput)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

            } else if (townInput.getText().toString().trim().length() < 4) {
                Toast.makeText(this, getResources().getString(R.string.townTxtEmpty), Toast.LENGTH_SHORT).show();

            } else if (accountNumberInput.getText().toString().matches("[0]+") || accountNumberInput.getText().toString().length() < 5) {
                // Account number made only of zeros or shorter than five characters
                Toast.makeText(this, getString(R.string.valid_sbm_acc_no), Toast.LENGTH_SHORT).show();
            } else if (!ComposeUtils.isTextEmpty(mobileNumberInput) && mobileNumberInput.getText().toString().matches("[0]+")) {
                // Mobile number is optional: an empty field passes, but a value made only of
                // zeros, such as "000", is rejected.
                Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
            } else if (!ComposeUtils.isTextEmpty(emailInput) && !AppUtils.isValidEmail(emailInput.getText().toString())) {
                // Email is optional too; it is checked only when the field is not empty.
                Toast.makeText(this, getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
            } else {
                // action is set first so that sendRequest builds the confirmation request and
                // handleResponse reads the reply as a submit.
                action = "Submit";
                sendRequest();
            }
        }
    }

    /**
     * Builds the request for the current action and runs it on a new LoadingTask whose reply goes
     * to handleResponse. For any other action value, the freshly created RequestParams is sent
     * without service fields.
     */
    public final void sendRequest() {
        RequestParams reqParams = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();

        if (action.equals("Branch_List")) {
            // Both requests start from the integrator's default request, which carries the service
            // name and the SessionID held in SessionStore.
            reqParams = integrator.generateDefaultRequest(EditBeneficiaryLocalBankFormActivity.this, getString(R.string.OTHER_BANK_BRANCH_LIST_MB), SessionStore.getValue(EditBeneficiaryLocalBankFormActivity.this, "SessionID"));
            reqParams.put(PaymentFieldKeys.BRANCH_LIST_BANK_CODE_KEY, bankCode);
        } else if (action.equals("Submit")) {
            reqParams = integrator.generateDefaultRequest(EditBeneficiaryLocalBankFormActivity.this, getString(R.string.EDIT_BEN_OTHER_BNK_CONFIRMATION), SessionStore.getValue(EditBeneficiaryLocalBankFormActivity.this, "SessionID"));
            // Bank code and branch come from the fields rather than from the text of bankInput and
            // branchInput.
            reqParams.put(PaymentFieldKeys.BANK_CODE_KEY, bankCode);
            ComposeUtils.putTextField(aliasInput, reqParams, PaymentFieldKeys.ALIAS_KEY);
            ComposeUtils.putTextField(nameInput, reqParams, PaymentFieldKeys.NAME_KEY);
            ComposeUtils.putTextField(accountNumberInput, reqParams, PaymentFieldKeys.ACCOUNT_KEY);
            ComposeUtils.putTextField(mobileNumberInput, reqParams, PaymentFieldKeys.MOBILE_KEY);
            reqParams.put(PaymentFieldKeys.BRANCH_KEY, branch);
            ComposeUtils.putTextField(commentInput, reqParams, PaymentFieldKeys.COMMENT_KEY);
            ComposeUtils.putTextField(emailInput, reqParams, PaymentFieldKeys.EMAIL_KEY);
            // Town goes under the literal key "townName", the same key onCreate reads from the
            // passed record.
            ComposeUtils.putTextField(townInput, reqParams, "townName");
        }
        // Without a network only an error is shown, and requestTask keeps its previous value.
        if (AppUtils.isNetworkAvailable(this)) {
            requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            requestTask.execute(RequestParams.encode(reqParams));
        } else
            AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
    }

    @Override
    public final void handleResponse(String response) {
        // The progress dialog is closed first, whatever the reply, which assumes requestTask is
        // the task that sent this request.
        requestTask.progressDialog.dismiss();
        // A reply of "TIMEDOUT", in any letter case, shows only the timeout message.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new DropdownResultParser(response);
            String resultStatus = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();

            try {
                // Result status "98" shows a notice rather than an error: the session-expired text
                // when the result message is empty, otherwise the server's own text.
                if (resultStatus.equals("98")) {
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showNotice(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showNotice(this, parser.getResultMessage());
                    }
                } else {
                    // Status "00" means success; any other status shows message as an error, and
                    // the "01" branch does the same as the rest.
                    if (statusCode.equals("00")) {
                        if (action.equals("Branch_List")) {
                            // A successful branch-list reply replaces branchList with the parsed
                            // array and clears the branch text, so a branch chosen earlier does
                            // not remain next to a newly picked bank.
                            branchList = new JSONArray(message);
                            branchInput.getText().clear();

                        } else if (action.equals("Submit")) {
                            // Rebuilds the record with the same keys onCreate reads: bank code and
                            // branch come from the fields, the rest from the inputs, and
                            // BeneficiaryID is passed through from the extra unchanged.
                            JSONObject object = new JSONObject();
                            object.put("BenBankCode", bankCode);
                            object.put("BenAlias", aliasInput.getText().toString());
                            object.put("BenName", nameInput.getText().toString());
                            object.put("BenAcc", accountNumberInput.getText().toString());
                            object.put("BenMobile", mobileNumberInput.getText().toString());
                            object.put("Branch", branch);
                            object.put("BenComment", commentInput.getText().toString());
                            object.put("BenEmail", emailInput.getText().toString());
                            object.put("townName", townInput.getText().toString());
                            object.put("BeneficiaryID",getIntent().getStringExtra("BeneficiaryID"));

                            // The OTP screen receives the record as "data", the server's
                            // confirmation message as "benMessage" and BEN_UPDATE_DOMESTIC as
                            // "RequestService".
                            Intent intent = new Intent(this, PostLoginOTPActivity.class);
                            intent.putExtra("header", getString(R.string.edit_ben_local));
                            intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                            intent.putExtra("flagVal", "Beneficiary");
                            intent.putExtra("benMessage", message);
                            intent.putExtra("data", object.toString());
                            intent.putExtra("RequestService", getString(R.string.BEN_UPDATE_DOMESTIC));
                            startActivity(intent);
                        }
                    } else if (statusCode.equals("01")) {
                        AppUtils.showError(this, message);
                    } else {
                        AppUtils.showError(this, message);
                    }
                }
            } catch (Exception e) {
                // Any exception above, such as a message that is not a JSON array or a null
                // status, falls back to the parser's result message, or to its error message when
                // that is null.
                if (parser.getResultMessage() != null)
                    AppUtils.showError(this, parser.getResultMessage());
                else
                    AppUtils.showError(this, parser.getErrorMessage());
            }
        }
    }
}
