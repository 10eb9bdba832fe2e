/*
 * Shows the card passed in the "card" intent extra as JSON, with a form to transfer from it to
 * another card. onCreate parses that card into the card view and wires CardToCardFTClickListener
 * with indexes 0 to 4 on the form controls. onResponse handles server replies. It dismisses
 * progressHolder's dialog, then uses operation to either open the confirmation screen as a success
 * screen or write the card's balance into the card view.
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
import unnamed.CardToCardFTClickListener;
import unnamed.CardDetailsBinding;
import unnamed.ActivityCallback;
import unnamed.CardBinding;
import unnamed.CardTypes;
import unnamed.ResponseListener;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * The public fields let the listener objects, which are handed this activity, read and change the
 * screen state.
 */
public class CardToCardFTActivity extends BaseActivity implements ResponseListener, ActivityCallback {
    public static final int DEFAULT_MODE = 0;
    public CardBinding binding;
    /**
     * Dereferenced without a check at the top of onResponse, so it must be set before a reply is
     * delivered.
     */
    public LoadingTask progressHolder;
    /**
     * Of these, onCreate assigns only cardIdentifierId and cardNumber, both from the card JSON.
     */
    public String cardIdentifierId, cardNumber, cardExpiry, accountNumber;
    /**
     * Compared with the balance-enquiry string in onResponse; while it stays empty, success leads
     * to the confirmation screen.
     */
    public String operation = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String currentViewNo = AppUtils.currentViewNo;
        // Inflates the card-to-card variant of the shared binding.
        binding = CardBinding.inflateCardToCardLoad(getLayoutInflater());
        setContentView(binding.rootLayout);

        ((TextView)binding.headerLayout.titleView).setText(getIntent().getStringExtra("header"));
        ((TextView)binding.headerLayout.titleView).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The regular face goes to labels and inputs, and the semibold face to the card's balance,
        // status, number and product.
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
        // This label is set before the try, so it shows even when the card JSON fails to parse.
        binding.txvSourceAccount.setText(getResources().getString(R.string.select_to_card));
        // The amount input is the only field given this setup.
        AppUtils.setupNoMenuEditTexts(new NoMenuEditText[]{binding.edtAmount}, this);
        binding.btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((ImageView) binding.headerLayout.backButton).setOnClickListener(new CardToCardFTClickListener(this,0));
        ((ImageView) binding.headerLayout.backButton).setColorFilter(ContextCompat.getColor(this,R.color.white));
        ((ImageView) binding.headerLayout.moreOptionsContainer).setOnClickListener(new CardToCardFTClickListener(this,1));

        // The card details and the listeners for the target picker, currency picker and submit
        // button are only set when parsing succeeds. If it fails, those controls stay without
        // handlers.
        try {
            JSONObject card = new JSONObject(getIntent().getStringExtra("card"));
            ((CardDetailsBinding) binding.cardView).cardNumberText.setText(card.optString("CardNumber"));
            ((CardDetailsBinding) binding.cardView).cardExpiryText.setText(getResources().getString(R.string.exp)+card.optString("Expiraydate"));
            ((CardDetailsBinding) binding.cardView).cardNameText.setText(card.optString("Name"));
            ((CardDetailsBinding) binding.cardView).productNameText.setText(card.optString("productName"));
            ((CardDetailsBinding) binding.cardView).cardStatusText.setText(card.optString("cardStatus"));
            // Missing keys give "" from optString, never null; the key spelling matches the
            // incoming JSON.
            cardIdentifierId = card.optString("CardIndientifierId");
            cardNumber = card.optString("CardNumber");
            // The card image is loaded by the identifier just stored.
            AppUtils.loadCardImage(card.optString("CardIndientifierId"), (CardDetailsBinding) binding.cardView,this);

            ((CardDetailsBinding) binding.cardView).eyeIcon.setOnClickListener(new ClickDispatcher(12,this,card));

            // The first header is a fixed prompt; the second repeats the header extra shown in the
            // toolbar.
            binding.tvHeader.setText(getResources().getString(R.string.selected_the_card_for_ft));
            binding.tvHeader2.setText(getIntent().getStringExtra("header"));

            // Indexes 2, 3 and 4 let one listener class tell the target picker, the currency
            // picker and submit apart, as 0 and 1 do for back and more options.
            binding.edtSourceAccount.setOnClickListener(new CardToCardFTClickListener(this,2));
            binding.edtTranCurrency.setOnClickListener(new CardToCardFTClickListener(this,3));
            binding.btnSubmit.setOnClickListener(new CardToCardFTClickListener(this,4));
        } catch (JSONException e) {
            // Parse errors are logged and the activity stays visible.
            e.printStackTrace();
        }

    }
    /**
     * This callback is a no-op on this screen.
     */
    @Override
    public final void onAction() {

    }
    /**
     * Hands back a BitmapDrawable's bitmap directly when it is non-null. Any other drawable is
     * painted onto a fresh ARGB_8888 bitmap of its intrinsic size, or 100 by 100 when the drawable
     * reports no size.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // One bad dimension resets both, so a 40 by -1 size becomes 100 by 100.
        if (width <= 0 || height <= 0) {
            width = 100;
            height = 100;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the canvas, or draw() paints nothing into the new bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    @Override
    public final void onResponse(String result) {
        // Dismissing first guarantees the dialog closes on every outcome below.
        progressHolder.progressDialog.dismiss();
        // The timeout marker is handled before the parser is built and ends the method.
        if(result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showErrorMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser resultParser = new DropdownResultParser(result);
        String resultStatusMSg = resultParser.getResultStatusMessage();
        String responseCode = resultParser.getStatusCode();
        String resultMesage = resultParser.getMessage();

        try {
            // Session expiry ("98") wins over the response code. An empty message is replaced by
            // the default session text, and a null status falls into the catch.
            if (resultStatusMSg.equals("98")) {
                if (resultParser.getResultMessage().equals("")) {
                    AppUtils.showSessionMessage(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionMessage(this, resultParser.getResultMessage());
                }
            } else if (responseCode.equals("00")) {
                // A successful non-balance reply opens the confirmation screen with the
                // card-to-card final service as RequestService, forwarding the incoming header,
                // card and cardType extras.
                if(!operation.equalsIgnoreCase(this.getResources().getString(R.string.CARD_BALENCE_ENQUIRY))) {
                    // Always empty, so "data" is passed as "{}".
                    JSONObject resultMessage = new JSONObject();
                    Intent intent = new Intent(this, CardConfirmationActivity.class);
                    intent.putExtra("header", getIntent().getStringExtra("header"));
                    intent.putExtra("message", resultMesage);
                    intent.putExtra("card", getIntent().getStringExtra("card"));
                    intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                    intent.putExtra("data", resultMessage.toString());
                    intent.putExtra("isSuccessScreen", true);
                    intent.putExtra("RequestService", getString(R.string.CARDS_C2CFT_FINAL));
                    startActivity(intent);
                }else {
                    // Balance path: the server message is parsed and its "summarybalence" currency
                    // and amount are joined with a space, e.g. "AED" and "75.50" become "AED
                    // 75.50". A missing object leads to a null dereference that the catch turns
                    // into an error message.
                    JSONObject jsonObject = new JSONObject(resultMesage);
                    JSONObject summarybalence = (JSONObject) jsonObject.opt("summarybalence");
                    String amount = summarybalence.optString("currency") +" "+ summarybalence.optString("amount");
                    ((CardDetailsBinding) binding.cardView).balanceText.setText(amount);
                    ((CardDetailsBinding) binding.cardView).eyeIcon.setImageResource(R.drawable.manage_eye_open);
                    // The eye icon is tinted black only for the card type at index 2. A null
                    // cardType throws here after the balance text is already set.
                    if(getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                        ((CardDetailsBinding) binding.cardView).eyeIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                    }
                }


            } else {
                // Other response codes surface the server message as an error.
                AppUtils.showErrorMessage(this, resultMesage);
            }

        } catch (Exception ex) {
            // On any exception, the result message is shown if it is non-null, otherwise the
            // parser's error message.
            if (resultParser.getResultMessage() != null) {
                AppUtils.showErrorMessage(this, resultParser.getResultMessage());
            } else {
                AppUtils.showErrorMessage(this, resultParser.getErrorMessage());
            }

        }

    }
}
