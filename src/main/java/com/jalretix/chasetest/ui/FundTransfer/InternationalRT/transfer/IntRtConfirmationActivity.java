/*
 * Shows the confirmation screen for an international transfer and, on submit, asks the server to
 * generate a one-time password before opening an OTP screen. onCreate binds the views, sets fonts,
 * then calls populateViews, which fills them from the JSON string in the "message" extra. That
 * string supplies sender and recipient amounts and images, two lists of title/value rows for
 * details and charges, a total, an info message and an estimated time. Pressing submit starts a
 * LoadingTask whose result comes back through onResponse. onResponse reads the server status and
 * either opens OTPActivity or PostLoginOTPActivity or shows a message. The apiTask field links the
 * two steps: onResponse dismisses the dialog of the task that onClick created.
 */
package com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalretix.chasetest.ui.ConfirmationAndResult.OTPActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.AbstractMap;
import java.util.ArrayList;

import unnamed.ActivityClickListener;
import unnamed.IntRtConfirmationAdapter;
import unnamed.ConfirmationItem;
import unnamed.ResponseListener;
import unnamed.BaseUrlProvider;
import org.json.simple.JSONArray;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class IntRtConfirmationActivity extends BaseActivity
        implements ResponseListener, View.OnClickListener {

    /**
     * Created afresh on each submit press while the network is available; onResponse relies on it
     * still holding the task that produced the result.
     */
    public LoadingTask apiTask;
    public TextView mTitleText,confirmationText;
    public ImageView mHomeImage;
    public RecyclerView confirmationRecylrview, chargesRecylrview;
    public TextView senderNameText,fromAmountText, toNameText,toAmountText,
            totalTitleText, totalValueText, infoText, estimatedTimeText;
    public Button btnCancel, btnSubmit;
    public CircleImageView fromFlagImage, toImgAcc, toFlagImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intrt_confirmation);

        // Any exception while binding views is printed and swallowed, so onCreate goes on to the
        // second block; views not yet found stay null there.
        try {
            mTitleText = findViewById(R.id.txv_title);
            mHomeImage = findViewById(R.id.imv_home);
            confirmationText = findViewById(R.id.txv_confirmation);
            confirmationRecylrview = findViewById(R.id.rv_confirmation);
            chargesRecylrview = findViewById(R.id.rv_Chargesconfirmation);
            btnCancel = findViewById(R.id.btn_cancel);
            btnSubmit = findViewById(R.id.btn_submit);
            CircleImageView fromImgAcc = findViewById(R.id.imgFromAcc);
            senderNameText = findViewById(R.id.tvSenderName);
            fromAmountText = findViewById(R.id.tvFromAmt);
            toImgAcc = findViewById(R.id.imgToAcc);
            toNameText = findViewById(R.id.tvToName);
            toAmountText = findViewById(R.id.tvToAmt);
            totalTitleText = findViewById(R.id.tvTotalTitle);
            totalValueText = findViewById(R.id.tvTotalVal);
            infoText = findViewById(R.id.tvInfoMsg);
            estimatedTimeText = findViewById(R.id.tvEstimatedTime);
            fromFlagImage = findViewById(R.id.imgFlag);
            toFlagImage = findViewById(R.id.toImgFlag);
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the lookups because every step here dereferences the fields bound above; a
        // failure at any step stops the remaining steps, including populateViews.
        try {
            // The same "header" extra is forwarded unchanged to whichever OTP screen opens after a
            // successful response.
            mTitleText.setText(getIntent().getStringExtra("header"));

            applyFonts();

            // the cancel button is shown as "edit"
            btnCancel.setText(R.string.edit);

            // The home icon gets a shared click listener built with this activity and a fixed
            // code, and is tinted white.
            mHomeImage.setOnClickListener(new ActivityClickListener(this, 27));
            mHomeImage.setColorFilter(ContextCompat.getColor(IntRtConfirmationActivity.this, R.color.white));

            populateViews();

        }   catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void populateViews() {
        // A parse failure or any missing field is caught at the end of this method, so the screen
        // is never torn down by bad data; it is only left partly filled.
        String data = getIntent().getStringExtra("message");
        try {
            // Nested objects are cast to RequestParams, so the parser must return that type for
            // every object inside the payload; any other type throws ClassCastException, caught
            // below.
            AbstractMap dataItem = StringUtils.convertToJSONObjectUsingJsonObjString(data);
            AbstractMap headerDta = (RequestParams) dataItem.get("header");
            // Each get(...).toString() requires its key to be present: a missing key throws
            // NullPointerException, which skips every later step, so views filled before that
            // point keep their text and the rest stay as the layout set them.
            String title = headerDta.get("title").toString();
            confirmationText.setText(title);
            //to account
            AbstractMap toAccount = (RequestParams) headerDta.get("toAccount");
            String towalletImg = toAccount.get("modeofPaymentImage").toString();
            String toAmount = toAccount.get("amount").toString();
            String toName = toAccount.get("recipientName").toString();
            String tocurrencyCode = toAccount.get("currency").toString();
            String tocountryCode = toAccount.get("countryImage").toString();
            //from account
            AbstractMap fromAccount = (RequestParams) headerDta.get("fromAccount");
            String fromAmount = fromAccount.get("amount").toString();
            String sendername = fromAccount.get("senderName").toString();
            String fromcurrencyCode = fromAccount.get("currency").toString();
            String fromcountryCode = fromAccount.get("countryImage").toString();
            // Amounts show as currency code, a space, then the amount, e.g. currency "USD" and
            // amount "250.00" give "USD 250.00".
            toAmountText.setText(tocurrencyCode + " " + toAmount);
            toNameText.setText(toName);
            fromAmountText.setText(fromcurrencyCode + " " + fromAmount);
            senderNameText.setText(sendername);
            // An empty path skips the load and leaves the view's layout image; otherwise Glide
            // loads base URL + "mfmbs_mb" + path into the sender flag, showing the logo_new
            // drawable until it arrives.
            if (fromcountryCode.length()!=0) {
                String imageUrl = BaseUrlProvider.getBaseUrl() + "mfmbs_mb" + fromcountryCode;
                RequestBuilder<Drawable> imageRequest = Glide.with(IntRtConfirmationActivity.this)
                        .load(imageUrl).placeholder(getResources().getDrawable(R.drawable.logo_new));

                imageRequest.into(fromFlagImage);
            }
            // Same rule for the recipient's payment-mode image, taken from modeofPaymentImage.
            if (towalletImg.length()!=0) {
                String imageUrl = BaseUrlProvider.getBaseUrl() + "mfmbs_mb" + towalletImg;
                RequestBuilder<Drawable> imageRequest = Glide.with(IntRtConfirmationActivity.this)
                        .load(imageUrl).placeholder(getResources().getDrawable(R.drawable.logo_new));

                imageRequest.into(toImgAcc);
            }
            // Same rule for the recipient's country flag.
            if (tocountryCode.length()!=0) {
                String imageUrl = BaseUrlProvider.getBaseUrl() + "mfmbs_mb" + tocountryCode;
                RequestBuilder<Drawable> imageRequest = Glide.with(IntRtConfirmationActivity.this)
                        .load(imageUrl).placeholder(getResources().getDrawable(R.drawable.logo_new));

                imageRequest.into(toFlagImage);
            }
            // Each element must be an object with title and value; they become ConfirmationItem
            // rows in array order, and an empty array gives an empty list.
            JSONArray details = (JSONArray) dataItem.get("details");
            ArrayList<ConfirmationItem> detailsList = new ArrayList<>();
            for (int i = 0; i < details.size(); i++) {
                AbstractMap data1 = (RequestParams) details.get(i);
                String title1 = data1.get("title").toString();
                String value = data1.get("value").toString();
                ConfirmationItem confirmationItem = new ConfirmationItem(title1, value);
                detailsList.add(confirmationItem);
            }
            // A grid with span count 1 lays the rows out as a single vertical column.
            confirmationRecylrview.setLayoutManager(new GridLayoutManager(IntRtConfirmationActivity.this, 1));
            IntRtConfirmationAdapter adapter = new IntRtConfirmationAdapter(IntRtConfirmationActivity.this, detailsList);
            confirmationRecylrview.setAdapter(adapter);

            // Charges use the same title/value shape and their own adapter instance, so the two
            // lists stay separate.
            JSONArray charges = (JSONArray) dataItem.get("charges");
            ArrayList<ConfirmationItem> chargesList = new ArrayList<>();
            for (int i = 0; i < charges.size(); i++) {
                AbstractMap data1 = (RequestParams) charges.get(i);
                String title1 = data1.get("title").toString();
                String value = data1.get("value").toString();
                ConfirmationItem confirmationItem = new ConfirmationItem(title1, value);
                chargesList.add(confirmationItem);
            }
            chargesRecylrview.setLayoutManager(new GridLayoutManager(IntRtConfirmationActivity.this, 1));
            IntRtConfirmationAdapter chargesAdapter = new IntRtConfirmationAdapter(IntRtConfirmationActivity.this, chargesList);
            chargesRecylrview.setAdapter(chargesAdapter);
            // The total is a single object rather than an array, shown in two text views.
            AbstractMap total = (RequestParams) dataItem.get("total");
            String totalTitle = total.get("title").toString();
            String totalValue = total.get("value").toString();
            totalTitleText.setText(totalTitle);
            totalValueText.setText(totalValue);
            // estimatedTime and infoMessage are read last, so if either is missing everything
            // above is already filled.
            String estimatedTime = dataItem.get("estimatedTime").toString();
            String infoMsg = dataItem.get("infoMessage").toString();
            infoText.setText(infoMsg);
            estimatedTimeText.setText(estimatedTime);



        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must run after the views are bound. Each plain text view gets its own Typeface built from
     * the Outfit-Regular.ttf asset on every call, while both amounts and the total share
     * AppUtils.amountTypeface.
     */
    public final void applyFonts() {
        mTitleText.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        confirmationText.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        btnSubmit.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        btnCancel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        senderNameText.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        fromAmountText.setTypeface(AppUtils.amountTypeface);
        toNameText.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        toAmountText.setTypeface(AppUtils.amountTypeface);
        totalTitleText.setTypeface(AppUtils.amountTypeface);
        totalValueText.setTypeface(AppUtils.amountTypeface);
        infoText.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        estimatedTimeText.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
    }


    @Override
    public final void onResponse(String result) {
        // apiTask must be non-null here; it is, when this callback comes from the task onClick
        // started with this activity as host.
        apiTask.progressDialog.dismiss();

        // The literal TIMEDOUT, compared ignoring case, only shows the timeout message and skips
        // parsing.
        if(result.equalsIgnoreCase("TIMEDOUT")){
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        }else{
            DropdownResultParser parser = new DropdownResultParser(result);

            String resultStatusMessage = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();

            try {
                // Result status 98 is handled before the status-code switch, so it wins over any
                // code: the server's result message is shown as session expiry, or the
                // SESSION_EXPIRED string when that message is empty.
                if (resultStatusMessage.equals("98") ) {
                    if ( parser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpired(IntRtConfirmationActivity.this, getResources().getString(R.string.SESSION_EXPIRED));

                    }else {
                        AppUtils.showSessionExpired(IntRtConfirmationActivity.this,
                                parser.getResultMessage());
                    }
                } else {

                    switch (statusCode) {

                        case "00": {
                            // isSuccessScreen defaults to true when absent, choosing OTPActivity
                            // with flagVal "Transaction"; false chooses PostLoginOTPActivity with
                            // flagVal "Beneficiary" and an empty benMessage. Both forward header,
                            // data and RequestService from this activity's own intent, and this
                            // screen is not finished, so back returns here.
                            if (getIntent().getBooleanExtra("isSuccessScreen", true)) {

                                Intent me = new Intent(IntRtConfirmationActivity.this, OTPActivity.class);
                                me.putExtra("header", getIntent().getStringExtra("header"));
                                me.putExtra("flagVal", "Transaction");
                                me.putExtra("message", getString(R.string.enter_otp_to_continue));
                                me.putExtra("data", getIntent().getStringExtra("data"));
                                me.putExtra("RequestService", getIntent().getStringExtra("RequestService"));
                                startActivity(me);
                            } else {

                                Intent me = new Intent(IntRtConfirmationActivity.this, PostLoginOTPActivity.class);
                                me.putExtra("header", getIntent().getStringExtra("header"));
                                me.putExtra("message", getString(R.string.enter_otp_to_continue));
                                me.putExtra("flagVal", "Beneficiary");
                                me.putExtra("benMessage", "");
                                me.putExtra("data", getIntent().getStringExtra("data"));
                                me.putExtra("RequestService", getIntent().getStringExtra("RequestService"));
                                startActivity(me);
                            }
                        }
                        break;

                        // Code 01 and any other code both just show the server message.
                        case "01":
                            AppUtils.showMessage(IntRtConfirmationActivity.this, message);
                            break;
                        default:
                            AppUtils.showMessage(IntRtConfirmationActivity.this, message);
                            break;
                    }
                }
            } catch (Exception e) {
                // Any exception in the status handling, such as a null status from the parser,
                // falls back to showing the result message, or the error message when that is
                // null.
                if(parser.getResultMessage()!=null){
                    AppUtils.showMessage(IntRtConfirmationActivity.this, parser.getResultMessage() );
                }else{
                    AppUtils.showMessage(IntRtConfirmationActivity.this, parser.getErrorMessage() );
                }

            }

        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back: {
                onBackPressed();
            }
            break;
            // The cancel button is labelled edit but, like the back arrow, only returns to the
            // previous screen.
            case R.id.btn_cancel:

                onBackPressed();

                break;
            case R.id.btn_submit:
                AppUtils.prepareSubmit(IntRtConfirmationActivity.this);


                RequestParams reqParam = new RequestParams();
                GenericIntegrator intg = new GenericIntegrator();

                // Builds the default request for the service named by the OTP_GENERATION_MB
                // string, tied to the stored SessionID; this result replaces the RequestParams
                // created just above.
                reqParam = intg.generateDefaultRequest(IntRtConfirmationActivity.this, getString(R.string.OTP_GENERATION_MB),
                        SessionStore.getValue(IntRtConfirmationActivity.this, "SessionID"));

                // Without a network only a message shows and apiTask keeps its previous value.
                // Otherwise a new LoadingTask posts the request as JSON and, with host set to
                // this, delivers its result to onResponse.
                if (AppUtils.isNetworkAvailable(IntRtConfirmationActivity.this)) {
                    apiTask = new LoadingTask();
                    apiTask.activity = IntRtConfirmationActivity.this;
                    apiTask.host = this;
                    apiTask.execute(RequestParams.toJson(reqParam));
                } else {
                    AppUtils.showMessage(IntRtConfirmationActivity.this, getResources().getString(R.string.isInternetConnection));
                }

                break;
            default:
                break;

        }
    }
}
