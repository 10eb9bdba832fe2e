/*
 * Lets the user pick a fixed-deposit account from the dashboard list kept in SessionStore, then
 * either fetch its contract advice as a viewable address or have it e-mailed. onClick checks the
 * account field, sets action and calls sendRequest. sendRequest builds a FD_CONTRACT_ADVICE
 * request and runs it on a LoadingTask with this activity as host. onResponse reads the reply and
 * opens the returned address, shows a message, or hands off to session-expiry handling. The shared
 * action field carries the chosen mode from the click to the reply, so a second click before the
 * reply arrives overwrites it and the reply is handled under the new mode.
 */
package com.jalretix.chasetest.ui.FD;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.StyledListAdapter;
import unnamed.AccountPickerListener;
import unnamed.ViewUtils2;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class FDDownloadAdviceActivity extends BaseActivity implements ResponseListener, View.OnClickListener {


    public TextView titleView, sourceAccountLabel;
    public NoMenuEditText sourceAccountField;
    /**
     * action holds one of two resource strings, download or email_id, and selects both the
     * request's e-mail flag and how the reply is handled. sourceAccountNo is sent as the FD
     * account number, and this class never writes it itself.
     */
    public String sourceAccountNo,action;
    public ImageView homeImage;
    public Button cancelButton,submitButton;
    /**
     * Replaced on every networked sendRequest; onResponse dismisses this task's progress dialog,
     * so a reply is only expected after a task was started here.
     */
    public LoadingTask requestTask;

    /**
     * Both branches build the same default FD_CONTRACT_ADVICE request with the session ID and
     * account number, and differ only in EMAIL_FLAG: N for download, Y for e-mail. onClick always
     * sets action to one of these two strings just before calling, so one branch always replaces
     * the empty params.
     */
    public final void sendRequest(){
        AbstractMap params=new RequestParams();
        GenericIntegrator integrator= new GenericIntegrator();

        if (action.equals(getString(R.string.download))) {

            params=integrator.generateDefaultRequest(FDDownloadAdviceActivity.this,getString(R.string.FD_CONTRACT_ADVICE), SessionStore.getValue(FDDownloadAdviceActivity.this, "SessionID"));
            params.put(PaymentFieldKeys.FD_ACCOUNT_NO, sourceAccountNo);

            params.put(PaymentFieldKeys.EMAIL_FLAG, "N");

         }else if (action.equals(getString(R.string.email_id))){

            params=integrator.generateDefaultRequest(FDDownloadAdviceActivity.this,getString(R.string.FD_CONTRACT_ADVICE), SessionStore.getValue(FDDownloadAdviceActivity.this, "SessionID"));
            params.put(PaymentFieldKeys.FD_ACCOUNT_NO, sourceAccountNo);

            params.put(PaymentFieldKeys.EMAIL_FLAG, "Y");
        }


        // With no network nothing is sent and only a message is shown, so requestTask keeps
        // whatever task it held before.
        if (AppUtils.isNetworkAvailable(FDDownloadAdviceActivity.this)) {

            requestTask = new LoadingTask();
            requestTask.activity = FDDownloadAdviceActivity.this;
            requestTask.host=FDDownloadAdviceActivity.this;

            LoadingTask task = requestTask;
            // The whole params map is flattened into one request string, which is the task's
            // single argument.
            String url = RequestParams.toRequestString(params);
            task.execute(new String[]{url});
        } else {
            AppUtils.showMessage(FDDownloadAdviceActivity.this, this.getResources().getString(R.string.isInternetConnection));
        }

    }


    /**
     * Handles the reply of the task started in sendRequest. The literal TIMEDOUT, in any letter
     * case, ends early with a timeout message. Otherwise result code 98 means the session expired
     * and outranks the status, status 00 is success, and 01 and every other status show the server
     * message.
     */
    @Override
    public final void onResponse(String result) {
        requestTask.progressDialog.dismiss();
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(FDDownloadAdviceActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser parser = new DropdownResultParser(result);

        String rc = parser.getResultStatusMessage();
        String status = parser.getStatusCode();
        String message = parser.getMessage();

        try {
            // For an expired session the server's result message is shown when it is non-empty; an
            // empty one falls back to the stock SESSION_EXPIRED text.
            if (rc.equals("98")) {
                if (parser.getResultMessage().equals("")) {
                    AppUtils.handleSessionExpiry(FDDownloadAdviceActivity.this, this.getResources().getString(R.string.SESSION_EXPIRED));
                } else
                    AppUtils.handleSessionExpiry(FDDownloadAdviceActivity.this, parser.getResultMessage());
            } else if (status.equals("00")) {


                // A download success carries JSON in the message, and its OutputURL value is
                // offered to any app that can view it. A message that is not JSON or lacks that
                // key throws JSONException into the catch below.
                if (action.equals(getString(R.string.download))) {
                    JSONObject jsonObject = new JSONObject(message);
                    Intent myIntent = new Intent(Intent.ACTION_VIEW);
                    myIntent.setData(Uri.parse(jsonObject.getString("OutputURL")));
                    startActivity(myIntent);
                } else if (action.equals(getString(R.string.email_id))){
                    AppUtils.showSuccessMessage(FDDownloadAdviceActivity.this, message);
                }
            } else if (status.equals("01")) {

                AppUtils.showMessage(FDDownloadAdviceActivity.this, message);
            } else{

                AppUtils.showMessage(FDDownloadAdviceActivity.this, message);
            }

        } catch (Exception e) {
            // Any exception above ends here, including bad JSON, a null result code or no app to
            // view the address; the parser's result message is preferred and its error message is
            // used only when that is null.
            if (parser.getResultMessage() != null) {
                AppUtils.showMessage(FDDownloadAdviceActivity.this, parser.getResultMessage());
            } else {
                AppUtils.showMessage(FDDownloadAdviceActivity.this, parser.getErrorMessage());
            }
        }
    }


    /**
     * Dispatches on the clicked view id: the account field opens a picker, back leaves the screen,
     * btn_cancel (captioned E-mail Advice in onCreate) asks for an e-mail and btn_submit asks for
     * a download. Both request buttons first require a non-empty account field and show txtEmpty
     * otherwise.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(FDDownloadAdviceActivity.this);

            //step1 : create builder
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(this);

            try {

                // Each DashboardArray entry becomes one four-line row: the account number segment
                // after its first hyphen, currency with balance, account type and holder name. For
                // example AccountNumnber X-1234 with Currency USD and Balance 50 starts the row
                // with 1234, then USD 50. Balance is read with getString, so an entry without it
                // raises JSONException, while a missing currency, type or name just becomes empty
                // text.
                final JSONArray  accountList = new JSONArray(SessionStore.getValue(this,"DashboardArray"));

                String[] from = new String[accountList.length()];
                for (int position = 0; position < accountList.length(); position++) {
                    JSONObject jsonObject = accountList.getJSONObject(position);

                    String balance = jsonObject.optString("Currency") + " " + jsonObject.getString("Balance");
                    String accountSubType = jsonObject.optString("AccountType");
                    String accountName = jsonObject.optString("AccountHolderName");
                    from[position] = jsonObject.getString("AccountNumnber").split("-")[1] + "\n" + balance + "\n" + accountSubType + "\n" + accountName;
                }

                StyledListAdapter adapter
                        = new StyledListAdapter(
                        this,
                        R.layout.list_item_with_divider,
                        R.id.text_view,

                        from, this, 12);

                // Row taps go to AccountPickerListener with the same array, so list positions and
                // array indexes match.
                DialogInterface.OnClickListener onClickListener =
                        new AccountPickerListener(this,accountList,15);
                //step3 : set adapter and click listener
                builder.setAdapter(adapter, onClickListener);

            } catch (JSONException e) {
            }

            //Step2 : create custom title view
            TextView titleView = new TextView(FDDownloadAdviceActivity.this);
            titleView.setText(R.string.select_source_account);
            titleView.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView.setPadding(10, 20, 10, 20);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(18);


            // Reached even when parsing failed above, in which case the builder carries no
            // adapter.
            ViewUtils2.showWithCustomTitle(builder, titleView, true);

        } else if (v.getId() == R.id.imv_back) {
            onBackPressed();

        } else if (v.getId() == R.id.btn_cancel) {
            // action is set before the check, so it stays email_id even when the field is empty
            // and nothing is sent.
            action=getString(R.string.email_id);

            if (ViewUtils2.isFieldEmpty(sourceAccountField)){
                Toast.makeText(FDDownloadAdviceActivity.this, getResources().getString(R.string.txtEmpty),
                        Toast.LENGTH_SHORT).show();
            }else {
                sendRequest();
            }



        } else if (v.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(FDDownloadAdviceActivity.this);

            if (ViewUtils2.isFieldEmpty(sourceAccountField)){
                Toast.makeText(FDDownloadAdviceActivity.this, getResources().getString(R.string.txtEmpty),
                        Toast.LENGTH_SHORT).show();
            }else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("SourceAccNo", sourceAccountNo);

                } catch (JSONException e) {
                }
                // download is set only after the field check passes, right before the request.
                action=getString(R.string.download);
                sendRequest();
            }


        }


    }

    /**
     * Binds the fd_download_advice layout and routes clicks on back, the account field and both
     * buttons to onClick; a failed lookup is only printed.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_download_advice);

        try {
            titleView = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            homeImage = findViewById(R.id.imv_home);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountField = findViewById(R.id.edt_source_account);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        getIntent().getStringExtra("servName");

        // The layout is also used by the loan statement screen, so the title, button captions and
        // account label are set in code; the cancel button becomes the e-mail action.
        titleView.setText("Download Advice");
        cancelButton.setText("E-mail Advice");
        submitButton.setText("Download Advice");

        // Each call loads Outfit-Regular.ttf from the app's assets afresh and applies it to one
        // view.
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        sourceAccountLabel.setText("Select FD Account");


        // The home icon gets its own click object instead of onClick, and its image is tinted
        // white.
        homeImage.setOnClickListener(new ActivityClickListener(FDDownloadAdviceActivity.this,21));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));



    }
}
