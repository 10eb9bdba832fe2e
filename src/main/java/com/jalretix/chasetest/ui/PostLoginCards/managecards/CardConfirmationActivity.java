/*
 * Builds a confirmation screen for a card operation and, on submit, asks the server for an OTP and
 * then opens an OTP screen. onCreate checks and binds the views by hand, then fills the card panel
 * from a JSON extra and a two-column grid from a delimited extra, and finally wires the click
 * listeners. generateOtp sends the request on a LoadingTask and stores it in networkTask;
 * onResponse dismisses that task's dialog, so a reply must only arrive after networkTask is set.
 * drawableToBitmap is a standalone static helper that renders any Drawable into a Bitmap.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.ConfirmationAndResult.OTPActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;
import com.jalretix.chasetest.ui.mfmbs.utils.SplitDataClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CardConfirmationBinding;
import unnamed.CardDetailsBinding;
import unnamed.CardTypes;
import unnamed.ClickDispatcher;
import unnamed.ConfirmationAdapter;
import unnamed.ConfirmationClickListener;
import unnamed.ConfirmationItem;
import unnamed.HeaderBinding;
import unnamed.LoadingTask;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.AppUtils;

/**
 * Shows the card from the "card" extra and label/value pairs from the "message" extra. Server
 * replies come back through onResponse, and requestType decides how a successful reply
 * is handled.
 */
public class CardConfirmationActivity extends BaseActivity implements ResponseListener
{
    /**
     * Built by hand in onCreate and null until every view check passes, so the other instance
     * methods may only run after onCreate has set it.
     */
    public CardConfirmationBinding binding;
    /**
     * Replaced on each generateOtp call, so only the dialog of the latest task is dismissed by
     * onResponse.
     */
    public LoadingTask networkTask;
    /**
     * Only consulted for a reply with status "00": a case-insensitive match with
     * CARD_BALENCE_ENQUIRY shows the balance, and any other value opens an OTP screen.
     */
    public String requestType;
    public static final int NO_FLAG = 0b00000000;


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_card_confirmation, null, false);

        // Every required view must be present; the first missing one is reported below
        int id;
        // Labeled block: id is assigned before each lookup, so a break leaves it holding the ID of
        // the view that was not found, and the code after the block names it in the exception. If
        // the block finishes, onCreate returns before reaching that code.
        missingView:
        {
            id = R.id.btn_cancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null)
            {
                break missingView;
            }
            id = R.id.btn_submit;
            Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null)
            {
                break missingView;
            }
            id = R.id.card_view;
            View cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null)
            {
                break missingView;
            }
            CardDetailsBinding cardDetails = CardDetailsBinding.bind(cardView);
            id = R.id.hdrLayout;
            View hdrLayout = ViewBindings.findChildViewById(rootView, id);
            if (hdrLayout == null)
            {
                break missingView;
            }
            HeaderBinding header = HeaderBinding.bind(hdrLayout);
            id = R.id.ll_submit_layout;
            // The submit layout and tv_terms are only checked for presence; neither is passed into
            // the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null)
            {
                break missingView;
            }
            id = R.id.llTerms;
            LinearLayout llTerms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTerms == null)
            {
                break missingView;
            }
            id = R.id.rv_confirmation;
            RecyclerView rvConfirmation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvConfirmation == null)
            {
                break missingView;
            }
            id = R.id.terms_conditions;
            CheckBox termsConditions = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (termsConditions == null)
            {
                break missingView;
            }
            id = R.id.tv_terms;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null)
            {
                break missingView;
            }
            id = R.id.txv_confirmation;
            TextView txvConfirmation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txvConfirmation == null)
            {
                break missingView;
            }

            // The inflated root is cast to LinearLayout, so the layout's top-level view must be
            // one.
            LinearLayout root = (LinearLayout) rootView;
            binding = new CardConfirmationBinding(root, btnCancel, btnSubmit, cardDetails, header,
                    llTerms, rvConfirmation, termsConditions, txvConfirmation);
            setContentView(root);

            // Any exception while filling the screen is printed and swallowed, leaving a partly
            // filled screen. For example, a missing "message" extra makes trim() throw inside
            // loadConfirmationItems, so the grid stays empty and setClickListeners never runs,
            // leaving the action icon and both buttons without listeners.
            try
            {
                TextView headerTitle = (TextView) binding.hdrLayout.textView;
                headerTitle.setText(getIntent().getStringExtra("header"));

                bindCardDetails();

                binding.btnCancel.setText(R.string.edit);

                ((ImageView) binding.hdrLayout.iconView).setOnClickListener(new ConfirmationClickListener(this, 0));
                ((ImageView) binding.hdrLayout.iconView).setColorFilter(ContextCompat.getColor(this, R.color.white));
                ((ImageView) binding.hdrLayout.actionView).setColorFilter(ContextCompat.getColor(this, R.color.white));

                loadConfirmationItems();
                setClickListeners();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return;
        }
        // getResourceName turns the numeric ID into its package:type/name form for a readable
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Splits the "message" extra into entries on "|$|" and each trimmed entry into a label and a
     * value on "|$". An entry yielding fewer than two parts is dropped, and parts after the second
     * are ignored. The list feeds a two-column grid, so items fill rows two at a time in list
     * order.
     */
    public final void loadConfirmationItems()
    {
        ArrayList<ConfirmationItem> items = new ArrayList<>();
        String[] splitData = SplitDataClass.split(getIntent().getStringExtra("message").trim(), "|$|");
        for (String data : splitData)
        {
            String[] value = SplitDataClass.split(data.trim(), "|$");
            if (value.length > 1)
            {
                items.add(new ConfirmationItem(value[0], value[1]));
            }
        }

        binding.rvConfirmation.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvConfirmation.setAdapter(new ConfirmationAdapter(this, items));
    }

    /**
     * Fonts are applied first, so they stay set even when the card JSON fails to parse; a
     * JSONException is only logged and the card panel keeps its layout defaults. optString returns
     * "" for absent keys, so a missing field shows blank, and a missing expiry shows just the exp
     * prefix.
     */
    public final void bindCardDetails()
    {
        ((TextView) binding.hdrLayout.textView).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.txvConfirmation.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.btnCancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        try 
        {
            String cardDetails = getIntent().getStringExtra("card");
            JSONObject jsonResponse = new JSONObject(cardDetails);
            binding.cardView.cardNumberText.setText(jsonResponse.optString("CardNumber"));
            binding.cardView.expiryText.setText(getResources().getString(R.string.exp) + jsonResponse.optString("Expiraydate"));
            binding.cardView.nameText.setText(jsonResponse.optString("Name"));
            binding.cardView.productNameText.setText(jsonResponse.optString("productName"));
            binding.cardView.statusText.setText(jsonResponse.optString("cardStatus"));
            // The card image comes from the identifier field, and AppUtils.loadCardImage receives
            // the card panel binding to draw into.
            AppUtils.loadCardImage(jsonResponse.optString("CardIndientifierId"), binding.cardView, this);

            // The eye icon listener receives the already parsed card JSON together with code 1.
            binding.cardView.eyeIcon.setOnClickListener(new ClickDispatcher(1, this, jsonResponse));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The three listeners share ConfirmationClickListener and are told apart by code: 1 for the
     * header action icon, 2 for the edit button, 3 for submit; code 0 goes to the header icon in
     * onCreate.
     */
    public final void setClickListeners()
    {
        ((ImageView) binding.hdrLayout.actionView).setOnClickListener(new ConfirmationClickListener(this, 1));
        binding.btnCancel.setOnClickListener(new ConfirmationClickListener(this, 2));
        binding.btnSubmit.setOnClickListener(new ConfirmationClickListener(this, 3));
    }

    /**
     * Builds an OTP_GENERATION_MB request carrying the stored session ID. With a network it is
     * sent on a new LoadingTask; without one only a no-connection alert is shown and networkTask
     * keeps its earlier value.
     */
    public final void generateOtp()
    {
        GenericIntegrator genericIntegrator = new GenericIntegrator();
        // Reset before sending, so onResponse does not choose its branch from a value left by an
        // earlier request.
        requestType = "";
        RequestParams tranRequest = genericIntegrator.generateDefaultRequest(
                this,
                getString(R.string.OTP_GENERATION_MB),
                SessionStore.getString(this, "SessionID"));

        if (AppUtils.isNetworkAvailable(this))
        {
            // The task is kept in a field because onResponse dismisses its progress
            // dialog.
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
     * Checks run in order and the first match wins: the literal TIMEDOUT in any case, then result
     * status "98" as session expiry, then any status code other than "00" as an error alert, and
     * only then success handling by requestType. A reply with result "98" therefore shows session
     * expiry even if its status code is "00".
     */
    @Override
    public final void onResponse(String response)
    {
        // The dialog is dismissed before any check, so it closes on every outcome, including
        // timeouts and parse failures.
        networkTask.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT"))
        {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        }
        else
        {
            DropdownResultParser cardNumber = new DropdownResultParser(response);
            String result = cardNumber.getResultStatusMessage();
            String statusCode = cardNumber.getStatusCode();
            // message holds either the alert text or, on success, the JSON payload parsed in the
            // balance branch.
            String message = cardNumber.getMessage();

            // Exceptions from the branches below, such as a null result status or a balance
            // message that is not the expected JSON, land in the catch. It shows the result
            // message, or the error message when that is null.
            try
            {
                if (result.equals("98"))
                {
                    if (cardNumber.getResultMessage().isEmpty())
                    {
                        // An empty server message falls back to the SESSION_EXPIRED string.
                        AppUtils.showSessionExpiredAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                    }
                    else
                    {
                        AppUtils.showSessionExpiredAlert(this, cardNumber.getResultMessage());
                    }
                }
                else if (!statusCode.equals("00"))
                {
                    AppUtils.showAlert(this, message);
                }
                else if (requestType.equalsIgnoreCase(getResources().getString(R.string.CARD_BALENCE_ENQUIRY)))
                {
                    // For example, a message with summarybalence
                    // {"currency":"USD","amount":"150.00"} shows "USD 150.00". If summarybalence
                    // is absent, opt returns null and the next optString call throws into the
                    // catch.
                    JSONObject jsonObject = new JSONObject(message);
                    JSONObject summaryArray = (JSONObject) jsonObject.opt("summarybalence");

                    String currency = summaryArray.optString("currency");
                    String amount = summaryArray.optString("amount");
                    String cardBal = currency + " " + amount;
                    binding.cardView.balanceText.setText(cardBal);

                    binding.cardView.eyeIcon.setImageResource(R.drawable.manage_eye_open);
                    // A missing cardType extra throws here after the balance is already shown, and
                    // the catch then shows an alert.
                    if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.TYPES[2]))
                    {
                        binding.cardView.eyeIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                    }
                }
                else
                {
                    Intent intent;

                    // The extra defaults to true when absent, so callers that omit it get
                    // OTPActivity with the Transaction flag.
                    boolean isTransactional = getIntent().getBooleanExtra("isSuccessScreen", true);
                    if (isTransactional) 
                    {
                        intent = new Intent(this, OTPActivity.class);

                        intent.putExtra("flagVal", "Transaction");
                    } 
                    else 
                    {
                        intent = new Intent(this, PostLoginOTPActivity.class);
                        intent.putExtra("flagVal", "Beneficiary");
                        intent.putExtra("benMessage", "");
                    }

                    // Common data
                    intent.putExtra("header", getIntent().getStringExtra("header"));
                    // The OTP screen gets a fixed prompt in place of this screen's message, while
                    // header, data and RequestService are forwarded unchanged.
                    intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                    intent.putExtra("data", getIntent().getStringExtra("data"));
                    intent.putExtra("RequestService", getIntent().getStringExtra("RequestService"));

                    startActivity(intent);
                }
            }
            catch (Exception e)
            {
                if (cardNumber.getResultMessage() != null)
                {
                    AppUtils.showAlert(this, cardNumber.getResultMessage());
                }
                else
                {
                    AppUtils.showAlert(this, cardNumber.getErrorMessage());
                }
            }
        }
    }

    /**
     * A BitmapDrawable whose bitmap is non-null returns that same bitmap. Any other drawable is
     * drawn into a new ARGB_8888 bitmap at its intrinsic size. For example, a ColorDrawable
     * reports -1 by -1, so it gets 100 by 100 pixels, or 40,000 bytes at four bytes per pixel.
     */
    public static Bitmap drawableToBitmap(Drawable drawable)
    {
        Bitmap bitmap = null;
        // 1) If it's already a BitmapDrawable, just return it
        if (drawable instanceof BitmapDrawable)
        {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) return bitmap;
        }

        // 2) For ColorDrawable & others, create an empty bitmap
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Handle “no intrinsic size” (e.g. ColorDrawable)
        if (w <= 0 || h <= 0)
        {
            // fall back to something reasonable
            w = 100;
            h = 100;
        }
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 3) Draw the drawable into the canvas
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
