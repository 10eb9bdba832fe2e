/*
 * Shows the salary advance menu with an apply row, a view row and a session-stored note, and sends
 * the matching request to the server when asked. sendRequest builds RequestParams from requestType
 * and the session ID, then hands the encoded request to a new LoadingTask whose host is this
 * activity. onResponse closes that task's progress dialog, parses the reply with
 * DropdownResultParser, and branches first on the result status, then on the status code and
 * requestType. For apply it opens the qualification screen, and for view it opens the detail
 * screen. Status "03" shows a dialog with this activity as its callback, and onAction resends a
 * view request.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONObject;

import unnamed.SalaryAdvanceMenuClickListener;
import unnamed.ActivityCallback;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Entry screen for salary advances. requestType picks which request sendRequest builds, and
 * onResponse uses the same field to route the reply, so it must not change while a request
 * is in flight.
 */
public class SalaryAdvanceListActivity extends BaseActivity implements ResponseListener, ActivityCallback {

    public LoadingTask requestTask;
    public TextView titleText;
    public ImageView homeIcon;
    public String requestType;
    public LinearLayout applyLayout, viewLayout;

    public TextView openText, viewText, targetText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.tag;


        setContentView(R.layout.salary_advance_list);

        // The lookups sit inside the try, but the fields are used after the catch, so an exception
        // here is only printed and the setup below still runs.
        try {
            // Reference the text view
            titleText = findViewById(R.id.txv_title);

            //reference the home icon
            homeIcon = findViewById(R.id.imv_home);

            applyLayout = findViewById(R.id.llApplySalaryAdvance);
            viewLayout = findViewById(R.id.llViewSalaryAdvance);

            //references
            openText = findViewById(R.id.tv_open);
            viewText = findViewById(R.id.tv_view);
            targetText = findViewById(R.id.tv_target);

            //Back icon
            findViewById(R.id.imv_back).setOnClickListener(v -> {
                onBackPressed();
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //set title
        titleText.setText(R.string.salary_advance);

        //Set fonts
        titleText.setTypeface(Typeface.createFromAsset(SalaryAdvanceListActivity.this.getAssets(), "Outfit-Regular.ttf"));

        openText.setTypeface(Typeface.createFromAsset(SalaryAdvanceListActivity.this.getAssets(), "Outfit-Regular.ttf"));
        viewText.setTypeface(Typeface.createFromAsset(SalaryAdvanceListActivity.this.getAssets(), "Outfit-Regular.ttf"));
        targetText.setTypeface(Typeface.createFromAsset(SalaryAdvanceListActivity.this.getAssets(), "Outfit-Regular.ttf"));

        // The key is read exactly as spelled here, and whatever string the session store returns
        // becomes the note under the menu rows.
        String targetText1 = SessionStore.getSessionValue(this, "SalaryAdanceMessage");
        targetText.setText(targetText1);

        // One listener type serves all three targets, told apart by its code: 1 for the apply row,
        // 2 for the view row and 0 for the home icon.
        applyLayout.setOnClickListener(new SalaryAdvanceMenuClickListener(this, 1));

        viewLayout.setOnClickListener(new SalaryAdvanceMenuClickListener(this, 2));

        homeIcon.setOnClickListener(new SalaryAdvanceMenuClickListener(this, 0));

        // Set color filter to the homeIcon
        int color = ContextCompat.getColor(this, R.color.white);
        homeIcon.setColorFilter(color);
    }


    /**
     * This activity is the callback passed to showActionDialog for status "03". Here it forces
     * requestType to the view string, so the follow-up request is a view request whatever was sent
     * before.
     */
    @Override
    public final void onAction() {
        // Request the salary advance view again
        requestType = getResources().getString(R.string.view_salary_advance);
        sendRequest();
    }

    public final void sendRequest() {
        // Create instance for RequestParams
        RequestParams request = new RequestParams();

        // Create instance for GenericIntegrator
        GenericIntegrator integrator = new GenericIntegrator();

        // requestType is compared with resource strings, so it must hold exactly one of them. If
        // it matches neither, the empty RequestParams created above is encoded and sent unchanged.
        if (requestType.equals(getResources().getString(R.string.apply_salary_advance))) {
            request = integrator.generateDefaultRequest(
                    this,
                    getString(R.string.SALARY_ADVANCE_ELIGIBILITY),
                    SessionStore.getSessionValue(this, "SessionID")
            );
        } else if (requestType.equals(getResources().getString(R.string.view_salary_advance))) {
            request = integrator.generateDefaultRequest(
                    this,
                    getString(R.string.SALARY_ADVANCE_VIEW),
                    SessionStore.getSessionValue(this, "SessionID")
            );
        }
        // Perform network connectivity check
        if (AppUtils.isNetworkConnected(this)) {
            // A new task is made per call. It is kept in requestTask because onResponse
            // closes its progress dialog.
            requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            // The task has no link back to this screen except host and activity, and onResponse
            // relies on requestTask still pointing at this instance.
            requestTask.execute(RequestParams.encode(request));
        } else {
            // With no connection, no task is made, so requestTask keeps whatever it held from an
            // earlier call.
            AppUtils.showAlert(this, getResources().getString((R.string.isInternetConnection)));
        }
    }

    /**
     * <p>This method is called when a response is received from the server.</p>
     */
    @Override
    public final void onResponse(String response) {

        // The dialog is dismissed before any branch, so it closes on timeouts and errors too. This
        // needs sendRequest to have created requestTask first.
        requestTask.progressDialog.dismiss();

        // The timeout marker is matched without regard to case and returns before parsing, since
        // it is not a server reply.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser resultParser = new DropdownResultParser(response);
        String resultStatus = resultParser.getResultStatusMessage();
        String status = resultParser.getStatusCode();
        String message = resultParser.getMessage();

        try {
            // Result status "98" is checked before the status code. An empty result message falls
            // back to the SESSION_EXPIRED text, and otherwise the server's own text is shown.
            if (resultStatus.equals("98")) {
                if (resultParser.getResultMessage().equals("")) {
                    AppUtils.showMessage(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showMessage(this, resultParser.getResultMessage());
                }
            } else {
                // "00" means success and is routed by requestType. "01" and any unknown code raise
                // an alert, "02" opens the qualification screen with text only, and "03" opens the
                // action dialog.
                if (status.equals("00")) {
                    if (requestType.equals(getResources().getString(R.string.apply_salary_advance))) {
                        Intent intent = new Intent(this, SalaryAdvanceQualificationActivity.class);
                        // For apply, the message must be a JSON object; a JSONException here ends
                        // in the catch below.
                        JSONObject json = new JSONObject(resultParser.getMessage());

                        intent.putExtra("servName", getString(R.string.loansApplySalAdvance));

                        // opt is used so that a numeric RepaymentPeriod such as 6 still becomes
                        // "6". If the key is missing, opt gives null, toString throws, and the
                        // catch handles it.
                        intent.putExtra("period", json.opt("RepaymentPeriod").toString());
                        intent.putExtra("MaximumLoanlimit", json.optString("MaximumLoanlimit"));
                        intent.putExtra("Amount", json.optString("Amount"));
                        intent.putExtra("SalaryAccount", json.optString("SalaryAccount"));


                        // The Confirmation field is passed as "message" and is split into label
                        // and value rows by the qualification screen. optString gives an empty
                        // string when a key is absent.
                        intent.putExtra("message", json.optString("Confirmation"));
                        intent.putExtra("statusCode", status);

                        startActivity(intent);
                    } else if (requestType.equals(getResources().getString(R.string.view_salary_advance))) {
                        // The view branch passes the raw message on for the detail screen to
                        // split, plus the due and outstanding amounts taken from the parser.
                        String dueAmount = resultParser.getLoanDueAmount();
                        String outstandingAmount = resultParser.getLoanOutstandingAmount();
                        Intent intent = new Intent(this, ViewSalaryAdvance.class);
                        intent.putExtra("message", resultParser.getMessage());
                        intent.putExtra("DueAmount", dueAmount);
                        intent.putExtra("OutstandingAmount", outstandingAmount);
                        startActivity(intent);
                    }

                } else if (status.equals("01")) {
                    AppUtils.showAlert(this, message);

                } else if (status.equals("02")) {
                    // For "02", only the status and message are sent, with no period or amount
                    // extras. The qualification screen then hides its Apply button, so those
                    // extras are never read.
                    Intent intent = new Intent(this, SalaryAdvanceQualificationActivity.class);
                    intent.putExtra("statusCode", status);
                    intent.putExtra("message", message);
                    startActivity(intent);
                } else if (status.equals("03")) {
                    AppUtils.showActionDialog(message, this, this);
                } else {
                    AppUtils.showAlert(this, message);
                }

            }
        } catch (Exception ex) {
            // On any exception above, the result message is preferred and the parser's error
            // message is used only when it is null.
            if (resultParser.getResultMessage() != null) {
                AppUtils.showAlert(this, resultParser.getResultMessage());
            } else
                AppUtils.showAlert(this, resultParser.getErrorMessage());
        }
    }
}
