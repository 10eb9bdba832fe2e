/*
 * Collects the details of a beneficiary at another local bank, checks them on the device, and runs
 * server requests before handing off to the OTP screen. Taps on the bank and branch fields open
 * pick lists: banks come from the bankList JSON array in the launching Intent, and branches come
 * from branchList, which a successful Branch_List reply fills. The requestType field is shared
 * state: sendRequest reads it to choose which request to build, and handleResponse reads it to
 * decide whether a reply is a branch list or a submit confirmation. It must therefore be set
 * before sendRequest and stay unchanged until the reply arrives. A successful Submit reply starts
 * PostLoginOTPActivity with the entered data and the service name for the final add request.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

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

import unnamed.ActionClickListener;
import unnamed.DialogItemClickListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class AddBeneficiaryLocalBankActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public ImageView homeIcon;
    /**
     * Bank code and branch name sent to the server; nothing in this class assigns them, and they
     * are read by sendRequest and by the Submit branch of handleResponse.
     */
    public String selectedBankCode,selectedBranchName;
    public NoMenuEditText bankEdit,branchEdit,nameEdit,accountNumberEdit,mobileNumberEdit,aliasNameEdit,emailEdit,commentEdit,townEdit;
    public Button cancelButton, submitButton;
    public TextView titleView,bankLabel,nameLabel,accountNumberLabel,mobileNumberLabel,aliasNameLabel,emailLabel,commentLabel, townLabel;
    /**
     * Task of the latest request; handleResponse dismisses its progress dialog, so this must be
     * the task that delivered the reply.
     */
    public LoadingTask requestTask;

    /**
     * Holds Branch_List or Submit; onClick sets Submit just before calling sendRequest.
     */
    public String requestType;

    /**
     * Branch names from the last successful Branch_List reply; stays null until then, which the
     * branch field's click handler checks.
     */
    public JSONArray branchList;

    /**
     * Binds the views, routes the back, cancel, bank, branch and submit taps to onClick, and
     * applies the Outfit font. The view lookups sit in a try block, but the font calls after it
     * still assume each view was found.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ben_local_bank);
        try {

            titleView = findViewById(R.id.txv_title);
            homeIcon = findViewById(R.id.imv_home);
            nameLabel = findViewById(R.id.txv_name_label);
            accountNumberLabel = findViewById(R.id.txv_account_number);
            mobileNumberLabel = findViewById(R.id.txv_mobile_number_label);
            nameEdit = findViewById(R.id.edt_name);
            accountNumberEdit = findViewById(R.id.edt_account_number);
            mobileNumberEdit = findViewById(R.id.edt_mobile_number);
            bankLabel = findViewById(R.id.txv_bank);
            bankEdit = findViewById(R.id.edt_bank);
            aliasNameLabel = findViewById(R.id.txv_alias_name_label);
            aliasNameEdit = findViewById(R.id.edt_alias_name);
            TextView branchLabel = findViewById(R.id.txv_branch);
            branchEdit = findViewById(R.id.edt_branch);
            emailLabel =  findViewById(R.id.txv_email_label);
            emailEdit = findViewById(R.id.edt_email);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentEdit = findViewById(R.id.edt_comment);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            townLabel = findViewById(R.id.txvTown);
            townEdit = findViewById(R.id.edtTown);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.edt_bank).setOnClickListener(this);
            findViewById(R.id.edt_branch).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        titleView.setText(R.string.add_ben_local_bank);
        // Each setTypeface call below creates a fresh Typeface from the same font asset.
        titleView.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        bankLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        bankEdit.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        aliasNameLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        aliasNameEdit.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        nameLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        nameEdit.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        accountNumberLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        accountNumberEdit.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        mobileNumberLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        mobileNumberEdit.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        bankLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        bankEdit.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        emailLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        emailEdit.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        commentEdit.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        townLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        townEdit.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        // The town row is shown explicitly, and submit requires a town value.
        townLabel.setVisibility(View.VISIBLE);
        townEdit.setVisibility(View.VISIBLE);

        // The home icon gets its own listener rather than onClick, and is tinted white.
        homeIcon.setOnClickListener(new ActionClickListener(this, 4));
        homeIcon.setColorFilter(ContextCompat.getColor(this,R.color.white));
    }

    /**
     * Builds the request named by requestType on top of the default request for the stored
     * SessionID, then sends it through a LoadingTask whose reply comes back to handleResponse.
     * Without a network connection it shows a message and sends nothing.
     */
    public final void sendRequest() {
        GenericIntegrator mImpl = new GenericIntegrator();
        RequestParams mParams = new RequestParams();
        // The branch lookup only needs the chosen bank code.
        if(requestType.equals("Branch_List")){
            mParams = mImpl.generateDefaultRequest(this, getString(R.string.OTHER_BANK_BRANCH_LIST_MB),SessionStore.getValue(this,"SessionID"));
            mParams.put(PaymentFieldKeys.BANK_CODE,selectedBankCode);
        } else if (requestType.equals("Submit")){
            // The confirmation request takes the bank field's displayed text, while the later OTP
            // payload uses selectedBankCode instead.
            mParams = mImpl.generateDefaultRequest(this, getString(R.string.ADD_BEN_OTHER_BNK_CONFIRMATION), SessionStore.getValue(this,"SessionID"));
            ComposeUtils.putText(bankEdit,mParams,PaymentFieldKeys.BENEFICIARY_BANK);
            ComposeUtils.putText(aliasNameEdit,mParams,PaymentFieldKeys.BENEFICIARY_ALIAS);
            ComposeUtils.putText(nameEdit,mParams,PaymentFieldKeys.BENEFICIARY_NAME);
            ComposeUtils.putText(accountNumberEdit,mParams,PaymentFieldKeys.BENEFICIARY_ACCOUNT);
            ComposeUtils.putText(mobileNumberEdit,mParams,PaymentFieldKeys.BENEFICIARY_MOBILE);
            // Branch is taken from the stored name, not from the branch field's text.
            mParams.put(PaymentFieldKeys.BENEFICIARY_BRANCH,selectedBranchName);
            ComposeUtils.putText(commentEdit,mParams,PaymentFieldKeys.BENEFICIARY_COMMENT);
            ComposeUtils.putText(emailEdit,mParams,PaymentFieldKeys.BENEFICIARY_EMAIL);
            // Town is keyed by the literal townName, the same key used in the OTP payload.
            ComposeUtils.putText(townEdit,mParams,"townName");
        }
        // If requestType matched neither value, the empty RequestParams created above is what gets
        // serialized and sent.
        if (AppUtils.isNetworkAvailable(this)) {
            // requestTask is stored before execute so that handleResponse can reach its progress
            // dialog.
            requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            requestTask.execute(RequestParams.serialize(mParams));
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    /**
     * Handles replies for both request types in a fixed order: timeout first, then session expiry
     * on result status 98, then status code 00 for success; any other code shows the server's
     * message.
     */
    @Override
    public final void handleResponse(String response) {
        requestTask.progressDialog.dismiss();
        // The raw reply TIMEDOUT, in any letter case, stops handling before any parsing.
        if(response.equalsIgnoreCase("TIMEDOUT")){
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser resultParser = new DropdownResultParser(response);
        String resultStatus = resultParser.getResultStatusMessage();
        String statusCode = resultParser.getStatusCode();
        String statusMessage = resultParser.getMessage();

        try {
            if(resultStatus.equals("98")) {
                // An empty result message falls back to the local session-expired text.
                if (resultParser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                    return;
                }else {
                    AppUtils.showSessionExpired(this, resultParser.getResultMessage());
                    return;
                }
            }
            if (statusCode.equals("00")) {
                if(requestType.equals("Branch_List")) {
                    // On success the message body is itself a JSON array of branch names; a parse
                    // failure lands in the catch below.
                    branchList = new JSONArray(statusMessage);
                    // Clears any branch picked under the previously selected bank.
                    branchEdit.getText().clear();
                } else if(requestType.equals("Submit")){

                    // Built from the field values at the time the reply arrives, so edits made
                    // while the request was in flight are included.
                    JSONObject requestObj = new JSONObject();
                    requestObj.put("BeneficiaryBank", selectedBankCode);
                    requestObj.put("BeneficiaryAlias", aliasNameEdit.getText().toString());
                    requestObj.put("BeneficiaryName",nameEdit.getText().toString());
                    requestObj.put("BeneficiaryAcc", accountNumberEdit.getText().toString());
                    requestObj.put("BeneficiaryMobNo", mobileNumberEdit.getText().toString());
                    requestObj.put("BeneficiaryBranchName", selectedBranchName);
                    requestObj.put("BeneficiaryComment", commentEdit.getText().toString());
                    requestObj.put("BeneficiaryEmail", emailEdit.getText().toString());
                    requestObj.put("townName", townEdit.getText().toString());
                    Intent confirmation = new Intent(this, PostLoginOTPActivity.class);
                    confirmation.putExtra("header",getString(R.string.add_ben_local_bank));
                    confirmation.putExtra("message",getString(R.string.enter_otp_to_continue));
                    confirmation.putExtra("flagVal","Beneficiary");
                    confirmation.putExtra("benMessage",statusMessage);
                    confirmation.putExtra("data",requestObj.toString());
                    // RequestService names the final add service, distinct from the confirmation
                    // service used in sendRequest.
                    confirmation.putExtra("RequestService",getString(R.string.OTHER_BANK_BENE_ADD_REQ));
                    startActivity(confirmation);
                }
            } else if (statusCode.equals("01")) {
                AppUtils.showMessage(this, statusMessage);
            } else {
                AppUtils.showMessage(this, statusMessage);
            }
        }catch (Exception e){
            // Reached on a JSON failure or a null status string; shows the result message if
            // present, else the parser's error message.
            if(resultParser.getResultMessage() != null)
                AppUtils.showMessage(this,resultParser.getResultMessage());
            else
                AppUtils.showMessage(this,resultParser.getErrorMessage());
        }
    }

    /**
     * Dispatches the screen's taps; back and cancel both leave through onBackPressed.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_back) {
            onBackPressed();

        } else if (id == R.id.btn_cancel) {
            onBackPressed();

        } else if (id == R.id.edt_bank) {
            // The bank list is rebuilt from the Intent extra on every tap.
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            try {
                JSONArray declarationList = new JSONArray(getIntent().getStringExtra("bankList"));
                String[] bankArrayKey = new String[declarationList.length()];
                String[] bankArrayValue = new String[declarationList.length()];
                // each entry is "code-name"
                for (int j = 0; j < declarationList.length(); j++) {
                    // Splits each entry on hyphens: 001-Main Bank gives key 001 and label Main
                    // Bank, while 001-Main-Town keeps only Main as the label.
                    String[] valKey = declarationList.getString(j).split("-");
                    bankArrayKey[j] = valKey[0];
                    bankArrayValue[j] = valKey[1];
                }
                // Labels are displayed, and the listener receives both arrays, with 0 here against
                // 1 in the branch dialog.
                dialogBuilder.setItems(bankArrayValue, new DialogItemClickListener(this,bankArrayKey, bankArrayValue, 0));
            } catch (JSONException e) {
            }
            // This title is built and shown whether or not the bank list parsed.
            TextView bankListTitle = new TextView(this);
            bankListTitle.setText(R.string.select_bank);
            bankListTitle.setBackgroundColor(getResources().getColor(R.color.primary));
            bankListTitle.setPadding(10, 20, 10, 20);
            bankListTitle.setGravity(Gravity.CENTER);
            bankListTitle.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            bankListTitle.setTextColor(Color.WHITE);
            bankListTitle.setTextSize(18f);
            ViewUtils2.showWithTitle(dialogBuilder, bankListTitle, true);

        } else if (id == R.id.edt_branch) {
            AppUtils.hideKeyboard(this);
            // Branches exist only after a successful Branch_List reply.
            if (branchList == null) {
                Toast.makeText(this, getString(R.string.please_select_bank), Toast.LENGTH_SHORT).show();
                return;
            }
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            try {
                String[] bankArrayKey = new String[branchList.length()];
                String[] bankArrayValue = new String[branchList.length()];
                for (int j = 0; j < branchList.length(); j++) {
                    // Each branch name serves as both key and label.
                    bankArrayValue[j] = bankArrayKey[j] = branchList.getString(j);
                }
                dialogBuilder.setItems(bankArrayValue, new DialogItemClickListener(this,bankArrayKey, bankArrayValue, 1));
            } catch (JSONException e) {
            }
            TextView bankListTitle = new TextView(this);
            bankListTitle.setText(R.string.select_branch);
            bankListTitle.setBackgroundColor(getResources().getColor(R.color.primary));
            bankListTitle.setPadding(10, 20, 10, 20);
            bankListTitle.setGravity(Gravity.CENTER);
            bankListTitle.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            bankListTitle.setTextColor(Color.WHITE);
            bankListTitle.setTextSize(18f);
            ViewUtils2.showWithTitle(dialogBuilder, bankListTitle, true);

        } else if (id == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Checks run in order and stop at the first failure: bank, alias, name, account and
            // branch are required; then town must be non-empty and at least 4 characters after
            // trimming; then come the account, optional mobile and optional email rules.
            if (ViewUtils2.isEmpty(bankEdit)|| ViewUtils2.isEmpty(aliasNameEdit) || ViewUtils2.isEmpty(nameEdit) || ViewUtils2.isEmpty(accountNumberEdit) || ViewUtils2.isEmpty(branchEdit)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if(ViewUtils2.isEmpty(townEdit))
            {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            }
            else if(townEdit.getText().toString().trim().length()<4)
            {
                // For example, a town of " Ngo " trims to 3 characters and is rejected here.
                Toast.makeText(this, getResources().getString(R.string.townTxtEmpty), Toast.LENGTH_SHORT).show();
            }
            else if(accountNumberEdit.getText().toString().matches("[0]+")|| accountNumberEdit.getText().toString().length()<5)
                Toast.makeText(this,getString(R.string.error_acc_no_local), Toast.LENGTH_SHORT).show();
            else if(!ComposeUtils.isEmptyField(mobileNumberEdit) && mobileNumberEdit.getText().toString().matches("[0]+"))
                Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
            else if((!ComposeUtils.isEmptyField(emailEdit)) && (!AppUtils.isValidEmail(emailEdit.getText().toString())))
                Toast.makeText(this, getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
            else {
                // All checks passed: account 12345 passes, while 0000000 (all zeros) or 1234
                // (under 5 characters) would have been rejected above; a blank mobile or email is
                // allowed.
                requestType = "Submit";
                sendRequest();
            }
        }
    }
}
