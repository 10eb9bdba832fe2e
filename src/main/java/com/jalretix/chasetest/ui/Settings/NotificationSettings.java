/*
 * onCreate binds the views, sets the fonts and routes clicks on the back arrow, notification
 * field, cancel and submit to onClick. The notification field opens a list of three choices whose
 * selection goes to OptionPickerListener. Submit checks that the MPIN and the field are filled,
 * builds the request through GenericIntegrator, and runs it in a LoadingTask that calls back into
 * this activity. onResponse reads settingName and requestTask, which are set during submit, so it
 * relies on a submit having run first.
 */
package com.jalretix.chasetest.ui.Settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AppUtils;
import unnamed.LoadingTask;
import unnamed.NavigationClickListener3;
import unnamed.OptionPickerListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStorage;
import unnamed.ViewUtils2;

/**
 * Lets the user choose SMS, e-mail or both for notifications and confirm with the MPIN. Submit
 * sends an ENABLE_EMAIL_NOTIFICATION request, and the reply arrives in onResponse.
 */
public class NotificationSettings extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView titleText;
    public Button cancelButton;
    public Button submitButton;
    public ImageView homeImage;
    public TextView mpinLabel;
    public NoMenuEditText pinEditText;
    public TextView notificationTypeText;
    public EditText notificationEditText;
    /**
     * Replaced on each online submit; onResponse dismisses this task's progress dialog.
     */
    public LoadingTask requestTask;
    /**
     * Set to the notification_settings string on submit; onResponse shows success only while it
     * still matches.
     */
    public String settingName;
    /**
     * Sent as the request's type field.
     */
    public String requestType;

    /**
     * The checks run in this order: the literal TIMEDOUT (any case), then result status 98 for an
     * expired session, then status code 00, then 01, then any other code.
     */
    @Override
    public final void onResponse(String result) {
        requestTask.progressDialog.dismiss();
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            String strErrMsg = getResources().getString(R.string.SERVER_TIMEOUT);
            AppUtils.showMessage(this, strErrMsg);
        } else {
            DropdownResultParser parser = new DropdownResultParser(result);
            String strResult = parser.getResultStatusMessage();

            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();
            try {
                if (strResult.equals("98")) {
                    String resultMessage = parser.getResultMessage();
                    // An empty server message falls back to the SESSION_EXPIRED string; both paths
                    // end in showSessionExpired.
                    if (resultMessage.equals("")) {
                        resultMessage = getResources().getString(R.string.SESSION_EXPIRED);
                        AppUtils.showSessionExpired(this, resultMessage);
                    } else {
                        AppUtils.showSessionExpired(this, resultMessage);
                    }
                } else if (statusCode.equals("00")) {
                    // On submit, settingName is always set to this string, so this check passes
                    // for responses to that request. Any other value shows nothing.
                    if (settingName.equals(getString(R.string.notification_settings))) {
                        AppUtils.showSuccess(this, message);
                    }
                } else if (statusCode.equals("01")) {
                    AppUtils.showMessage(this, message);
                } else {
                    // Other codes prefer the message field and fall back to the result message
                    // only when it is empty.
                    if (!message.isEmpty()) {
                        AppUtils.showMessage(this, message);
                    } else {
                        AppUtils.showMessage(this, parser.getResultMessage());
                    }
                }
            } catch (Exception e) {
                // Reached when a parsed value is null, since equals or isEmpty on null throws
                // NullPointerException. The result message is shown, or the error message if that
                // is null too.
                String resultMessage = parser.getResultMessage();
                if (resultMessage != null) {
                    AppUtils.showMessage(this, resultMessage);
                } else {
                    AppUtils.showMessage(this, parser.getErrorMessage());
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.edtNotification:
                AppUtils.hideKeyboard(NotificationSettings.this);
                AlertDialog.Builder builder = new AlertDialog.Builder(NotificationSettings.this);

                try {
                    JSONArray array = new JSONArray();
                    array.put("SMS Only_SMS Only");
                    array.put("E-Mail Only_E-Mail Only");
                    array.put("Both_Both");
                    String[] Codes = new String[array.length()];
                    String[] Arrays = new String[array.length()];

                    for (int i = 0; i < array.length(); i++) {
                        // Each entry is written as code_label and split on the underscore. For
                        // example, "E-Mail Only_E-Mail Only" gives code and label both "E-Mail
                        // Only".
                        String[] ArrCode = array.getString(i).split("_");
                        Codes[i] = ArrCode[0];
                        Arrays[i] = ArrCode[1];
                    }

                    // Codes and labels share indices, so list position i maps to Codes[i].
                    builder.setItems(Arrays, new OptionPickerListener(this, Codes, Arrays, 29));
                } catch (JSONException ignored) {

                }

                // A styled TextView on the primary color serves as the dialog's title.
                TextView input = new TextView(NotificationSettings.this);
                input.setText(R.string.select_name);
                input.setBackgroundColor(getResources().getColor(R.color.primary));
                input.setPadding(10, 20, 10, 20);
                input.setGravity(Gravity.CENTER);
                input.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                input.setTextColor(Color.WHITE);
                input.setTextSize(18);

                ViewUtils2.showWithCustomTitle(builder, input, true);
                break;


            case R.id.imv_back:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_submit:
                AppUtils.hideKeyboard(NotificationSettings.this);


                // The MPIN and the chosen notification type must both be non-empty. Otherwise only
                // a short toast appears and no request is made.
                if (!ViewUtils2.isPinEmpty(pinEditText) && !ViewUtils2.isTextEmpty(notificationEditText)) {
                    settingName = getString(R.string.notification_settings);
                    RequestParams requestParams = new RequestParams();
                    GenericIntegrator genericIntegrator = new GenericIntegrator();

                    if (settingName.equals(getString(R.string.notification_settings))) {
                        // The default ENABLE_EMAIL_NOTIFICATION request carries the current
                        // SessionID; MPIN and type are then added to it.
                        requestParams = genericIntegrator
                                .generateDefaultRequest(this, getString(R.string.ENABLE_EMAIL_NOTIFICATION), SessionStorage.getValue(this, "SessionID"));
                        ViewUtils2.putFieldValue(pinEditText, requestParams, "MPIN");
                        requestParams.put("type", requestType);
                    }

                    // Connectivity is checked before creating the task, so an offline tap creates
                    // no LoadingTask and requestTask keeps its earlier value.
                    boolean isInternetPresent = AppUtils.isInternetAvailable(NotificationSettings.this);

                    // check for Internet status
                    if (isInternetPresent) {
                        // Internet Connection is Present
                        // make HTTP requests
                        requestTask = new LoadingTask();
                        // host receives onResponse when the task finishes.
                        requestTask.activity = this;
                        requestTask.host = this;
                        // The params are serialized to a single string before being passed to
                        // execute.
                        requestTask.execute(RequestParams.serialize(requestParams));
                    } else {
                        // Internet connection is not present
                        AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
                    }
                } else {
                    Toast.makeText(NotificationSettings.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The listeners set here send the back arrow, notification field, cancel and submit clicks to
     * onClick.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        try {
            titleText = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            homeImage = findViewById(R.id.imv_home);
            mpinLabel = findViewById(R.id.txv_mpin_label);
            pinEditText = findViewById(R.id.edt_pin);
            notificationTypeText = findViewById(R.id.txvNotificationType);
            notificationEditText = findViewById(R.id.edtNotification);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edtNotification).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        titleText.setText(getString(R.string.notification_settings));
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mpinLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        pinEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        notificationTypeText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        notificationEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        homeImage.setOnClickListener(new NavigationClickListener3(this, 8));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        submitButton.setText(getString(R.string.submit));


    }
}
