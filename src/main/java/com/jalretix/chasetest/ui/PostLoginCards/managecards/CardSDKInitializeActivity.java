/*
 * Runs a card PIN operation through the SDK's PIN dialogs and then reports the outcome to the
 * server. onCreate reads the "header" and "data" extras and, only when the data JSON has
 * SDKDETAILS, shows ChangePinFragment for the change-PIN header or SetPinFragment for
 * activate-card and forgot-PIN; otherwise it passes the data to AppUtils.showResponse. The
 * fragment's completion callback fills the result panel and records isSuccess. sendPinResult posts
 * a flag together with the mobileNumber saved in onCreate, and onResponse then restarts the task
 * at the dashboard or the cards main screen.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards;

import ae.ixtero.nicardmanagementsdk.api.interfaces.SuccessErrorCancelResponse;
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput;
import ae.ixtero.nicardmanagementsdk.api.models.input.NIPinFormType;
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources;
import ae.ixtero.nicardmanagementsdk.presentation.ui.change_pin.ChangePinFragment;
import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinFragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCardBinding;
import unnamed.CardSdkClickListener;
import unnamed.ApiErrorCodes;
import unnamed.ComposeUtils;
import unnamed.HeaderBinding;
import unnamed.LoadingTask;
import unnamed.NiCardSetup;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.AppUtils;

public class CardSDKInitializeActivity extends BaseActivity implements ResponseListener, ChangePinFragment.OnFragmentInteractionListener, SetPinFragment.OnFragmentInteractionListener
{
    /**
     * Outcome of the last PIN dialog, written by the completion callbacks; it stays false until
     * one of them runs.
     */
    public boolean isSuccess = false;

    /**
     * Read from the data JSON's MOBILE field only on the SDKDETAILS paths; otherwise it is still
     * null when sendPinResult sends it.
     */
    public String mobileNumber;
    public ActivityCardBinding binding;
    /**
     * Kept so onResponse can dismiss the progress dialog of the request that sendPinResult sent.
     */
    public LoadingTask networkTask;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityCardBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) binding.root);

        TextView headerTitle = (TextView) binding.headerLayout.textView;
        headerTitle.setText(getIntent().getStringExtra("header"));
        headerTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((Button) binding.resultLayout.actionView).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((TextView) binding.resultLayout.textView).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((ImageView) binding.resultLayout.iconView).setVisibility(View.GONE);

        ((ImageView) binding.headerLayout.iconView).setOnClickListener(new CardSdkClickListener(this, 0));
        ((ImageView) binding.headerLayout.iconView).setColorFilter(ContextCompat.getColor(this, R.color.white));

        // Only JSONException is caught here, and it is rethrown as RuntimeException, so a "data"
        // extra that is not valid JSON ends the activity. A header matching neither branch leaves
        // just the header and the empty result panel.
        try
        {
            // The raw string is kept alongside the parsed object because NiCardSetup and
            // showResponse both take the unparsed text.
            String rtnMessage = getIntent().getStringExtra("data");
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("data"));
            // Headers are compared, ignoring case, against string resources, so the header extra
            // must equal one of them apart from case.
            if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.csChangePIN)))
            {
                if (jsonObject.has("SDKDETAILS"))
                {
                    mobileNumber = jsonObject.optString("MOBILE");
                    NiCardSetup cardSDK = new NiCardSetup(this, rtnMessage);
                    try
                    {
                        // If getInput() returns null this call throws, the catch below swallows
                        // it, and no PIN dialog opens.
                        cardSDK.getInput().toString();

                        NIInput cardSDKValue = cardSDK.getInput();
                        NIPinFormType formType = cardSDK.getFormType();
                        PinManagementResources pinFlow = cardSDK.pinFlow;
                        // The fragment is shown under the tag ChangePinFragment in the support
                        // fragment manager.
                        ChangePinFragment.newInstance(cardSDKValue, formType, pinFlow, 0).show(getSupportFragmentManager(), "ChangePinFragment");
                    }
                    catch (Exception e)
                    {
                        // the PIN screen is not opened when the SDK input cannot be built
                    }
                }
                else 
                {
                    AppUtils.showResponse(rtnMessage, this);
                }
            }
            else if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.activate_card)) || getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.csForgotPin)))
            {
                if (jsonObject.has("SDKDETAILS")) 
                {
                    mobileNumber = jsonObject.optString("MOBILE");
                    NiCardSetup cardSDK = new NiCardSetup(this, rtnMessage);
                    try
                    {
                        cardSDK.getInput().toString();

                        NIInput cardSDKValue = cardSDK.getInput();
                        NIPinFormType formType = cardSDK.getFormType();
                        PinManagementResources pinFlow = cardSDK.pinFlow;
                        SetPinFragment.newInstance(cardSDKValue, formType, pinFlow, 0).show(getSupportFragmentManager(), "SetPinFragment");
                    }
                    catch (Exception e)
                    {
                        // the PIN screen is not opened when the SDK input cannot be built
                    }
                }
                else 
                {
                    AppUtils.showResponse(rtnMessage, this);
                }
            }
        }
        catch (JSONException e)
        {
            throw new RuntimeException(e);
        }

        ((ImageView) binding.headerLayout.actionView).setOnClickListener(new CardSdkClickListener(this, 1));
        ((Button) binding.resultLayout.actionView).setOnClickListener(new CardSdkClickListener(this, 2));
    }

    @Override
    public final void onBackPressed()
    {
        // Back navigation is disabled on this screen
    }

    /**
     * Checks the response's error, success and cancel parts in that order and acts on the first
     * non-null one, so an error is reported even if a success is also present; when none is set,
     * SERVER_ERROR is shown. Each branch sets isSuccess, the icon and the result text.
     */
    @Override
    public final void onChangePinFragmentCompletion(SuccessErrorCancelResponse successErrorCancelResponse)
    {
        try
        {
            AppUtils.hideKeyboard(this);
            ((ImageView) binding.resultLayout.iconView).setVisibility(View.VISIBLE);
            if (successErrorCancelResponse.isError() != null)
            {
                isSuccess = false;
                ((ImageView) binding.resultLayout.iconView).setImageResource(R.drawable.card_failure);
                try
                {
                    // The error message must be JSON text, and its resultCode is looked up in
                    // ApiErrorCodes.errorMessages; a code absent from the map shows the fixed
                    // technical-issue text. A non-JSON message becomes a RuntimeException that the
                    // outer catch only logs, leaving the failure icon beside the previous text.
                    JSONObject obj = new JSONObject(successErrorCancelResponse.isError().getErrorMessage());
                    String errorCode = obj.optString("resultCode");
                    ((TextView) binding.resultLayout.textView).setText(((Map) ApiErrorCodes.errorMessages).get(errorCode) != null ? (String) ((Map) ApiErrorCodes.errorMessages).get(errorCode) : "Dear Customer, We’re experiencing a technical issue. Please try again later.");
                }
                catch (JSONException e)
                {
                    throw new RuntimeException(e);
                }
            }
            else if (successErrorCancelResponse.isSuccess() != null)
            {
                isSuccess = true;
                ((ImageView) binding.resultLayout.iconView).setImageResource(R.drawable.card_success);
                ((TextView) binding.resultLayout.textView).setText(getResources().getString(R.string.card_pin_changed_success));
            }
            else if (successErrorCancelResponse.isCancelled() != null)
            {
                isSuccess = false;
                ((ImageView) binding.resultLayout.iconView).setImageResource(R.drawable.card_failure);
                ((TextView) binding.resultLayout.textView).setText(getResources().getString(R.string.card_cancel_tran));
            }
            else
            {
                isSuccess = false;
                ((ImageView) binding.resultLayout.iconView).setImageResource(R.drawable.card_failure);
                ((TextView) binding.resultLayout.textView).setText(getResources().getString(R.string.SERVER_ERROR));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same order as onChangePinFragmentCompletion; only the success text differs. The
     * activate-card header gets the activation message, and any other header, such as forgot PIN,
     * gets the PIN reset message.
     */
    @Override
    public final void onSetPinFragmentCompletion(SuccessErrorCancelResponse successErrorCancelResponse)
    {
        try
        {
            AppUtils.hideKeyboard(this);
            ((ImageView) binding.resultLayout.iconView).setVisibility(View.VISIBLE);
            if (successErrorCancelResponse.isError() != null)
            {
                isSuccess = false;
                ((ImageView) binding.resultLayout.iconView).setImageResource(R.drawable.card_failure);

                try
                {
                    JSONObject obj = new JSONObject(successErrorCancelResponse.isError().getErrorMessage());
                    String errorCode = obj.optString("resultCode");
                    ((TextView) binding.resultLayout.textView).setText(((Map) ApiErrorCodes.errorMessages).get(errorCode) != null ? (String) ((Map) ApiErrorCodes.errorMessages).get(errorCode) : "Dear Customer, We’re experiencing a technical issue. Please try again later.");
                }
                catch (JSONException e)
                {
                    throw new RuntimeException(e);
                }
            }
            else if (successErrorCancelResponse.isSuccess() != null)
            {
                isSuccess = true;
                ((ImageView) binding.resultLayout.iconView).setImageResource(R.drawable.card_success);

                if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.activate_card)))
                {
                    ((TextView) binding.resultLayout.textView).setText(getResources().getString(R.string.card_activated_success));
                }
                else
                {
                    ((TextView) binding.resultLayout.textView).setText(getResources().getString(R.string.card_pin_reset_success));
                }
            }
            else if (successErrorCancelResponse.isCancelled() != null)
            {
                isSuccess = false;
                ((ImageView) binding.resultLayout.iconView).setImageResource(R.drawable.card_failure);
                ((TextView) binding.resultLayout.textView).setText(getResources().getString(R.string.card_cancel_tran));
            }
            else
            {
                isSuccess = false;
                ((ImageView) binding.resultLayout.iconView).setImageResource(R.drawable.card_failure);
                ((TextView) binding.resultLayout.textView).setText(getResources().getString(R.string.SERVER_ERROR));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds a CARD_ACTIVATE_CONFIRMATION request with the session ID. The header selects
     * serviceType ChangePin, ForgotPin or SetPin, and each branch adds the same card type, card
     * number, mobile and flag. The parameter shadows the isSuccess field, so the value sent is
     * whatever the caller passes. An unmatched header sends the request with only the default
     * fields.
     */
    public final void sendPinResult(boolean isSuccess)
    {
        GenericIntegrator cardIntegrator = ComposeUtils.createIntegrator();
        RequestParams tranRequest = cardIntegrator.generateDefaultRequest(
                this,
                getResources().getString(R.string.CARD_ACTIVATE_CONFIRMATION),
                SessionStore.getString(this, "SessionID"));

        if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.csChangePIN)))
        {
            tranRequest.put("serviceType", "ChangePin");
            tranRequest.put("cardType", getIntent().getStringExtra("cardType"));
            // Joins two extras with a hyphen, so "123" and "456" give "123-456"; a missing extra
            // appears as the text null.
            tranRequest.put("cardNo", getIntent().getStringExtra("CardNumber") + "-" + getIntent().getStringExtra("CardNumberMask"));
            tranRequest.put("mobile", mobileNumber);
            tranRequest.put("isSuccess", isSuccess);
        }
        else if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.csForgotPin)))
        {
            tranRequest.put("serviceType", "ForgotPin");
            tranRequest.put("cardType", getIntent().getStringExtra("cardType"));
            tranRequest.put("cardNo", getIntent().getStringExtra("CardNumber") + "-" + getIntent().getStringExtra("CardNumberMask"));
            tranRequest.put("mobile", mobileNumber);
            tranRequest.put("isSuccess", isSuccess);
        }
        else if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.activate_card)))
        {
            tranRequest.put("serviceType", "SetPin");
            tranRequest.put("cardType", getIntent().getStringExtra("cardType"));
            tranRequest.put("cardNo", getIntent().getStringExtra("CardNumber") + "-" + getIntent().getStringExtra("CardNumberMask"));
            tranRequest.put("mobile", mobileNumber);
            tranRequest.put("isSuccess", isSuccess);
        }

        // Without a network only an alert is shown, and networkTask keeps its previous value.
        if (AppUtils.isNetworkAvailable(this))
        {
            networkTask = new LoadingTask();
            networkTask.activity = this;
            networkTask.host = this;
            String cardRequest = tranRequest.getjosnRequest();
            networkTask.execute(cardRequest);
        }
        else
        {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    /**
     * The response body is never examined: after the dialog is dismissed the user moves on
     * whatever the server answered. cardsONMobile equal to Y in any case picks DashboardActivity,
     * otherwise CardsMainActivity; both receive the saved cardType preference, or "" if unset, as
     * selectedType.
     */
    @Override
    public final void onResponse(String response)
    {
        networkTask.progressDialog.dismiss();
        if (SessionStore.getString(this, "cardsONMobile").equalsIgnoreCase("Y"))
        {
            Intent in1 = new Intent(this, DashboardActivity.class);
            String flag = getSharedPreferences("Mfukoni", MODE_PRIVATE).getString("cardType", "");
            in1.putExtra("selectedType", flag);
            in1.putExtra("currentActivity", "Home");
            // NEW_TASK combined with CLEAR_TASK clears the current task, so back cannot return to
            // this screen or to the screens before it.
            in1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in1);
        }
        else
        {
            Intent in = new Intent(this, CardsMainActivity.class);
            String flag = getSharedPreferences("Mfukoni", MODE_PRIVATE).getString("cardType", "");
            in.putExtra("selectedType", flag);
            in.putExtra("currentActivity", "Home");
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
        }
    }
}
