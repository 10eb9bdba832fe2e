/*
 * Shows the card passed in the "card" intent extra as JSON, with a form to move funds from that
 * card to one of the customer's own accounts. onCreate parses the card, fills the card view and
 * fonts, and registers CardFTOwnAccountClickListener on the controls with indexes 0 to 4. Server
 * replies come back through onResponse. onResponse uses two fields: progressHolder, whose dialog
 * it dismisses, and operation, which picks between opening the confirmation screen and showing the
 * balance on the card.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.ft;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardConfirmationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickDispatcher;
import unnamed.CardFTOwnAccountClickListener;
import unnamed.CardDetailsBinding;
import unnamed.ActivityCallback;
import unnamed.CardBinding;
import unnamed.CardTypes;
import unnamed.ResponseListener;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * The fields are public and shared with the listener objects built in onCreate, which receive this
 * activity.
 */
public class CardFTOwnAccountActivity extends BaseActivity implements ResponseListener, ActivityCallback {
    public static final int DEFAULT_MODE = 0;
    public CardBinding binding;
    /**
     * onResponse dismisses this holder's dialog without a null check, so it must be assigned
     * before any response arrives.
     */
    public LoadingTask progressHolder;
    /**
     * Only cardIdentifierId and cardNumber are filled in this class, from the card JSON in
     * onCreate.
     */
    public String cardIdentifierId, cardNumber, cardExpiry, accountNumber;
    /**
     * Starts empty, so unless it is changed to the balance-enquiry string, a "00" reply takes the
     * confirmation path in onResponse.
     */
    public String operation = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String currentViewNo = AppUtils.currentViewNo;
        // Uses the own-account layout variant; the other transfer screen inflates a different one
        // through the same binding type.
        binding = CardBinding.inflateOwnAccount(getLayoutInflater());
        setContentView(binding.rootLayout);

        ((TextView)binding.headerLayout.titleView).setText(getIntent().getStringExtra("header"));
        ((TextView)binding.headerLayout.titleView).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Labels and inputs get the regular face, while the card's balance, status, number and
        // product name get the semibold face.
        binding.tvHeader.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.tvHeader2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).cardLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).balanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        ((CardDetailsBinding) binding.cardView).cardStatusText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        ((CardDetailsBinding) binding.cardView).cardNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        ((CardDetailsBinding) binding.cardView).cardNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).cardExpiryText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).productNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        binding.txvAmountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.txvCommentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.txvTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.edtTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.edtComment.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.edtAmount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.txvSourceAccount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.edtSourceAccount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Only the amount field is passed here, so the comment and picker fields are not set up
        // this way.
        AppUtils.setupNoMenuEditTexts(new NoMenuEditText[]{binding.edtAmount}, this);
        binding.btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((ImageView) binding.headerLayout.backButton).setOnClickListener(new CardFTOwnAccountClickListener(this,0));
        ((ImageView) binding.headerLayout.backButton).setColorFilter(ContextCompat.getColor(this,R.color.white));
        ((ImageView) binding.headerLayout.moreOptionsContainer).setOnClickListener(new CardFTOwnAccountClickListener(this,1));

        // The card view, the card fields and the listeners for the account picker, currency picker
        // and submit button are all set inside this try. If the card extra cannot be parsed, none
        // of them is set and the submit button has no handler.
        try {
            JSONObject card = new JSONObject(getIntent().getStringExtra("card"));
            ((CardDetailsBinding) binding.cardView).cardNumberText.setText(card.optString("CardNumber"));
            ((CardDetailsBinding) binding.cardView).cardExpiryText.setText(getResources().getString(R.string.exp)+card.optString("Expiraydate"));
            ((CardDetailsBinding) binding.cardView).cardNameText.setText(card.optString("Name"));
            ((CardDetailsBinding) binding.cardView).productNameText.setText(card.optString("productName"));
            ((CardDetailsBinding) binding.cardView).cardStatusText.setText(card.optString("cardStatus"));
            // optString returns "" for a missing key, so these fields are empty rather than null;
            // the key is spelled exactly as the card JSON sends it.
            cardIdentifierId = card.optString("CardIndientifierId");
            cardNumber = card.optString("CardNumber");
            // The card image is looked up by the same identifier that is stored in
            // cardIdentifierId.
            AppUtils.loadCardImage(card.optString("CardIndientifierId"), (CardDetailsBinding) binding.cardView,this);

            ((CardDetailsBinding) binding.cardView).eyeIcon.setOnClickListener(new ClickDispatcher(5,this,card));

            // tvHeader shows a fixed prompt, and tvHeader2 repeats the header extra that also
            // titles the toolbar.
            binding.tvHeader.setText(getResources().getString(R.string.selected_the_card_for_ft));
            binding.tvHeader2.setText(getIntent().getStringExtra("header"));
            binding.txvSourceAccount.setText(getResources().getString(R.string.select_to_account));

            // The integer tells the shared listener class which control fired: 0 back, 1 more
            // options, 2 account picker, 3 currency picker, 4 submit.
            binding.edtSourceAccount.setOnClickListener(new CardFTOwnAccountClickListener(this,2));
            binding.edtTranCurrency.setOnClickListener(new CardFTOwnAccountClickListener(this,3));
            binding.btnSubmit.setOnClickListener(new CardFTOwnAccountClickListener(this,4));
        } catch (JSONException e) {
            // A parse failure is only logged, and the screen stays open with default texts.
            e.printStackTrace();
        }

    }
    /**
     * This ActivityCallback method has no effect on this screen.
     */
    @Override
    public final void onAction() {

    }
    /**
     * Returns the drawable's own bitmap when there is one. Otherwise it renders the drawable into
     * a new ARGB_8888 bitmap at its intrinsic size. A drawable that reports -1 for width or height
     * is drawn at 100 by 100 instead.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A BitmapDrawable may hold no bitmap; in that case it falls through and is rendered
            // like any other drawable.
            if (bitmap != null) {
                return bitmap;
            }
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // If either dimension is non-positive, both are reset, so a 0 by 50 size becomes 100 by
        // 100 rather than 100 by 50.
        if (width <= 0 || height <= 0) {
            width = 100;
            height = 100;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds covering the canvas, the drawable would draw into an empty rectangle and
        // the bitmap would stay blank.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    @Override
    public final void onResponse(String result) {
        // The dialog is dismissed before any branch, so it closes on timeout, success and error
        // alike.
        progressHolder.progressDialog.dismiss();
        // The "TIMEDOUT" marker is matched case-insensitively and returns before parsing, so the
        // parser never sees it.
        if(result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showErrorMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser resultParser = new DropdownResultParser(result);
        String resultStatusMSg = resultParser.getResultStatusMessage();
        String responseCode = resultParser.getStatusCode();
        String resultMesage = resultParser.getMessage();

        try {
            // The session status is checked before the response code. A "98" ends handling with a
            // session message, and the default text is used when the server's message is empty. A
            // null status throws and is handled by the catch below.
            if (resultStatusMSg.equals("98")) {
                if (resultParser.getResultMessage().equals("")) {
                    AppUtils.showSessionMessage(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionMessage(this, resultParser.getResultMessage());
                }
            } else if (responseCode.equals("00")) {
                // Any successful operation other than the balance enquiry opens the confirmation
                // screen as a success screen. It forwards header, card and cardType unchanged,
                // passes the server message, and sets RequestService to the own-account final
                // service.
                if(!operation.equalsIgnoreCase(this.getResources().getString(R.string.CARD_BALENCE_ENQUIRY))) {
                    // An empty JSONObject, so "data" is sent as the string "{}".
                    JSONObject resultMessage = new JSONObject();
                    Intent intent = new Intent(this, CardConfirmationActivity.class);
                    intent.putExtra("header", getIntent().getStringExtra("header"));
                    intent.putExtra("message", resultMesage);
                    intent.putExtra("card", getIntent().getStringExtra("card"));
                    intent.putExtra("data", resultMessage.toString());
                    intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                    intent.putExtra("isSuccessScreen", true);
                    intent.putExtra("RequestService", getString(R.string.CARDS_C2OWAFT_FINAL));
                    startActivity(intent);
                }else {
                    // Balance path: the message must be JSON holding a "summarybalence" object.
                    // For example, currency "AED" and amount "250.00" display as "AED 250.00". If
                    // that object is missing, opt returns null and the next line throws into the
                    // catch.
                    JSONObject jsonObject = new JSONObject(resultMesage);
                    JSONObject summarybalence = (JSONObject) jsonObject.opt("summarybalence");
                    String amount = summarybalence.optString("currency") +" "+ summarybalence.optString("amount");
                    ((CardDetailsBinding) binding.cardView).balanceText.setText(amount);
                    ((CardDetailsBinding) binding.cardView).eyeIcon.setImageResource(R.drawable.manage_eye_open);
                    // Only the card type at index 2 of CardTypes.types gets a black eye icon. A
                    // missing cardType extra throws here after the balance is already shown, so
                    // the catch still displays an error.
                    if(getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                        ((CardDetailsBinding) binding.cardView).eyeIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                    }
                }

            } else {
                // Any other response code shows the server's message text.
                AppUtils.showErrorMessage(this, resultMesage);
            }

        } catch (Exception ex) {
            // The result message is preferred, and the parser's error message is used only when
            // the result message is null.
            if (resultParser.getResultMessage() != null) {
                AppUtils.showErrorMessage(this, resultParser.getResultMessage());
            } else {
                AppUtils.showErrorMessage(this, resultParser.getErrorMessage());
            }

        }

    }
}
