/*
 * Runs a screen for moving money from a card to another account. onCreate inflates the layout
 * through CardBinding.inflateOwnAccount, sets fonts, fills the card panel from the "card" JSON
 * extra, and gives the account field, currency field and submit button to
 * CardFTOtherAccountClickListener with codes 2, 3 and 4. Server replies arrive in onResponse,
 * which needs loader set beforehand. A balance enquiry writes the balance into the card panel; any
 * other successful reply opens CardConfirmationActivity as a success screen, and other codes show
 * the server message.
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

import unnamed.CardFTOtherAccountClickListener;
import unnamed.ClickDispatcher;
import unnamed.CardDetailsBinding;
import unnamed.ActivityCallback;
import unnamed.CardBinding;
import unnamed.CardTypes;
import unnamed.ResponseListener;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Every use of the card panel casts binding.cardView to CardDetailsBinding.
 */
public class CardFTOtherAccountActivity extends BaseActivity implements ResponseListener, ActivityCallback {

    public final static int requestCode = 0;
    /**
     * onResponse dismisses loader.progressDialog first, so this must be assigned before a reply
     * arrives or the callback throws.
     */
    public LoadingTask loader;
    /**
     * cardNumber and cardIdentifierId are filled from the card JSON in onCreate and stay null if
     * it fails to parse.
     */
    public String accountName, cardNumber, cardIdentifierId, transactionCurrency;
    /**
     * Unless this holds the balance-enquiry string, a "00" reply opens the confirmation screen.
     */
    public String enquiryType = "";
    public CardBinding binding;

    /**
     * Reuses a BitmapDrawable's own bitmap when present; otherwise it renders onto a new ARGB_8888
     * bitmap of intrinsic size, or 100x100 when that size is not positive.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // Fallback if width or height is invalid
        if (width <= 0 || height <= 0) {
            width = 100;
            height = 100;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onResponse(String result) {
        // Closing the dialog first means it closes on timeouts, errors and success alike.
        loader.progressDialog.dismiss();


        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(CardFTOtherAccountActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser drp = new DropdownResultParser(result);
            String status = drp.getResultStatusMessage();
            String statusCode = drp.getStatusCode();
            String message = drp.getMessage();
            try {
                // The "98" result status is checked before the status code; an empty result
                // message falls back to the session-expired text. Exceptions in this block are
                // caught below.
                if (status.equals("98")) {
                    if (drp.getResultMessage().equals("")) {
                        AppUtils.showErrorMessage(CardFTOtherAccountActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showErrorMessage(CardFTOtherAccountActivity.this, drp.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {
                    if (enquiryType.equalsIgnoreCase(getResources().getString(R.string.CARD_BALENCE_ENQUIRY))) {
                        // E.g. {"summarybalence":{"currency":"USD","amount":"150.00"}} shows "USD
                        // 150.00"; a missing "summarybalence" key makes the next line throw, which
                        // the catch handles.
                        JSONObject summaryBal = new JSONObject(message);
                        JSONObject balance = (JSONObject) summaryBal.opt("summarybalence");
                        String currency = balance.optString("currency");
                        String amount = balance.optString("amount");
                        String bal = currency + " " + amount;
                        ((CardDetailsBinding) binding.cardView).balanceValue.setText(bal);
                        ((CardDetailsBinding) binding.cardView).cardImage.setImageResource(R.drawable.manage_eye_open);

                        // Only the card type equal to CardTypes.cardTypes[2] gets the black SRC_IN
                        // tint on the eye icon.
                        if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.cardTypes[2])) {
                            ((CardDetailsBinding) binding.cardView).cardImage.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        }
                    } else {
                        // The confirmation screen gets an empty JSON object as data, the server
                        // message, the incoming header, card and cardType extras, and this
                        // transfer's final service name, marked as a success screen.
                        JSONObject js = new JSONObject();
                        Intent key = new Intent(this, CardConfirmationActivity.class);
                        key.putExtra("header", getIntent().getStringExtra("header"));
                        key.putExtra("message", message);
                        key.putExtra("card", getIntent().getStringExtra("card"));
                        key.putExtra("data", js.toString());
                        key.putExtra("cardType", getIntent().getStringExtra("cardType"));
                        key.putExtra("isSuccessScreen", true);
                        key.putExtra("RequestService", getString(R.string.CARDS_C2OTASBMFT_FINAL));
                        startActivity(key);
                    }
                } else if (statusCode.equals("01")) {
                    AppUtils.showMessage(CardFTOtherAccountActivity.this, message);
                } else {
                    AppUtils.showMessage(CardFTOtherAccountActivity.this, message);
                }
            } catch (Exception e) {
                // If handling throws, the parser's result message is shown when non-null,
                // otherwise its error message.
                if (drp.getResultMessage() != null) {
                    AppUtils.showMessage(CardFTOtherAccountActivity.this, drp.getResultMessage());
                } else {
                    AppUtils.showMessage(CardFTOtherAccountActivity.this, drp.getErrorMessage());
                }
            }
        }
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = AppUtils.language;
        // The binding is created and set as the content view before any view is touched.
        binding = CardBinding.inflateOwnAccount(getLayoutInflater());
        setContentView(binding.rootLayout);

        ((TextView) binding.headerLayout.titleText).setText(getIntent().getStringExtra("header"));
        ((TextView) binding.headerLayout.titleText).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.tvHeader.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.tvHeader2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).balanceLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).balanceValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        ((CardDetailsBinding) binding.cardView).cardStatus.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        ((CardDetailsBinding) binding.cardView).cardNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        ((CardDetailsBinding) binding.cardView).holderName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).expiryDate.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).productName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.txvAmountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.txvCommentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.txvTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.edtTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.edtComment.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.edtAmount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.txvSourceAccount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.edtSourceAccount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Only the amount field is passed to the keyboard-hiding helper.
        NoMenuEditText[] editTexts = {binding.edtAmount};
        AppUtils.setupKeyboardHiding(editTexts, this);
        binding.btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        ((ImageView) binding.headerLayout.backButton).setOnClickListener(v -> finish());
        ((ImageView) binding.headerLayout.backButton).setColorFilter(ContextCompat.getColor(this, R.color.white));

        ((ImageView) binding.headerLayout.closeButton).setOnClickListener(view -> AppUtils.showExitDialog(CardFTOtherAccountActivity.this));

        try {
            // A JSONException from this parse skips everything below it in the block, leaving the
            // card panel empty, the card fields null and no click listeners attached.
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("card"));
            ((CardDetailsBinding) binding.cardView).cardNumber.setText(jsonObject.optString("CardNumber"));
            ((CardDetailsBinding) binding.cardView).expiryDate.setText(getResources().getString(R.string.exp) + jsonObject.optString("Expiraydate"));
            ((CardDetailsBinding) binding.cardView).holderName.setText(jsonObject.optString("Name"));
            ((CardDetailsBinding) binding.cardView).productName.setText(jsonObject.optString("productName"));
            ((CardDetailsBinding) binding.cardView).cardStatus.setText(jsonObject.optString("cardStatus"));

            cardIdentifierId = jsonObject.optString("CardIndientifierId");
            cardNumber = jsonObject.optString("CardNumber");

            AppUtils.loadCardImage(jsonObject.optString("CardIndientifierId"), (CardDetailsBinding) binding.cardView, this);
            ((CardDetailsBinding) binding.cardView).cardImage.setOnClickListener(new ClickDispatcher(4, this, jsonObject));

            binding.tvHeader.setText(getResources().getString(R.string.selected_the_card_for_ft));
            // The subtitle repeats the header extra that the title bar already shows.
            binding.tvHeader2.setText(getIntent().getStringExtra("header"));

            binding.txvSourceAccount.setText(getResources().getString(R.string.select_to_account));

            // The account field, currency field and submit button share one listener class, told
            // apart by codes 2, 3 and 4.
            binding.edtSourceAccount.setOnClickListener(new CardFTOtherAccountClickListener(this, 2));

            binding.edtTranCurrency.setOnClickListener(new CardFTOtherAccountClickListener(this, 3));

            binding.btnSubmit.setOnClickListener(new CardFTOtherAccountClickListener(this, 4));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
