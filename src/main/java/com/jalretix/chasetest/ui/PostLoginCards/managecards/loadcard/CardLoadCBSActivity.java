/*
 * Shows one card's details above an amount, comment, source-account and currency form, and handles
 * the server replies for that screen. onCreate fills the card view from the "card" intent extra,
 * stores the card's identifier and number, and picks the header text from the title. It then gives
 * each interactive view a CardLoadCbsClickListener with its own code. onResponse branches on
 * pendingAction. A balance-enquiry reply is parsed into the card's balance line, while success for
 * any other request opens CardConfirmationActivity as a success screen with CARD_FT_FINAL as its
 * request service. drawableToBitmap is a standalone static helper that turns a Drawable into a
 * Bitmap.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard;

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
import unnamed.CardDetailsBinding;
import unnamed.ActivityCallback;
import unnamed.CardBinding;
import unnamed.CardLoadCbsClickListener;
import unnamed.CardTypes;
import unnamed.ResponseListener;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class CardLoadCBSActivity extends BaseActivity implements ResponseListener, ActivityCallback {

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    /**
     * Compared only against CARD_BALENCE_ENQUIRY in onResponse. Any other value, including the
     * initial empty string, is handled as a transfer reply.
     */
    public String pendingAction = "";
    /**
     * Must hold a task before a reply arrives, because onResponse dismisses its progress dialog
     * first.
     */
    public LoadingTask requestTask;
    public String cardIdentifierId;
    public String cardNumber;
    public String cardExpiry;
    public String selectedCardLabel;

    public CardBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appTag = AppUtils.appTag;

        binding = CardBinding.inflateOwnAccount(getLayoutInflater());
        setContentView(binding.rootLayout);

        ((TextView) binding.headerLayout.titleText).setText(getIntent().getStringExtra("header"));
        ((TextView) binding.headerLayout.titleText).setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.tvHeader.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.tvHeader2.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));

        ((CardDetailsBinding) binding.cardView).labelText.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).balanceText.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-SemiBold.ttf"));
        ((CardDetailsBinding) binding.cardView).statusText.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-SemiBold.ttf"));
        ((CardDetailsBinding) binding.cardView).cardNumberText.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-SemiBold.ttf"));
        ((CardDetailsBinding) binding.cardView).nameText.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).expiryText.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).productNameText.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-SemiBold.ttf"));
        binding.txvAmountLabel.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.txvCommentLabel.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.txvTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.edtTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.edtComment.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.edtAmount.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.txvSourceAccount.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        binding.edtSourceAccount.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));

        AppUtils.applyNoMenu(new NoMenuEditText[]{binding.edtAmount}, this);

        binding.btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(),
                "Outfit-Regular.ttf"));
        ((ImageView) binding.headerLayout.backIcon)
                .setOnClickListener(new CardLoadCbsClickListener(this, 0));
        ((ImageView) binding.headerLayout.backIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView) binding.headerLayout.closeIcon).setOnClickListener(new CardLoadCbsClickListener(this, 1));
        try {
            // optString returns an empty string for a missing key, so absent card fields show
            // blank. The expiry line is the "exp" resource text followed by the "Expiraydate"
            // value.
            JSONObject card = new JSONObject(getIntent().getStringExtra("card"));
            ((CardDetailsBinding) binding.cardView).cardNumberText.setText(card.optString("CardNumber"));
            ((CardDetailsBinding) binding.cardView).expiryText.setText(getResources().getString(R.string.exp) + card.optString("Expiraydate"));
            ((CardDetailsBinding) binding.cardView).nameText.setText(card.optString("Name"));
            ((CardDetailsBinding) binding.cardView).productNameText.setText(card.optString("productName"));
            ((CardDetailsBinding) binding.cardView).statusText.setText(card.optString("cardStatus"));

            cardIdentifierId = card.optString("CardIndientifierId");
            cardNumber = card.optString("CardNumber");

            // The identifier is read from the JSON again rather than from the field; both hold the
            // same value.
            AppUtils.loadCardImage(card.optString("CardIndientifierId"), (CardDetailsBinding) binding.cardView, this);

            ((CardDetailsBinding) binding.cardView).eyeIcon.setOnClickListener(new ClickDispatcher(7, this, card));

            // The default header is the load-fund text, and tvHeader2 repeats the screen title
            // taken from the "header" extra.
            binding.tvHeader.setText(getResources().getString(R.string.selected_card_to_load_fund));
            binding.tvHeader2.setText(getIntent().getStringExtra("header"));


            // When the title matches csPayBillfromCBS, ignoring case, the header switches to the
            // pay-bill wording. This check must run after the title was set at the top of
            // onCreate.
            if (((TextView) binding.headerLayout.titleText).getText().toString()
                    .equalsIgnoreCase(getResources().getString(R.string.csPayBillfromCBS))) {

                binding.tvHeader.setText(getResources().getString(R.string.selected_card_to_pay_bill));
            }
            // Codes 2, 3 and 4 separate the source-account, currency and submit handlers from the
            // back (0) and close (1) handlers. Because they are attached inside the try, a
            // malformed card extra leaves these three views without click handlers.
            binding.edtSourceAccount.setOnClickListener(new CardLoadCbsClickListener(this, 2));

            binding.edtTranCurrency.setOnClickListener(new CardLoadCbsClickListener(this, 3));

            binding.btnSubmit.setOnClickListener(new CardLoadCbsClickListener(this, 4));

        }catch(JSONException e){
            // A parse failure is only logged; the screen stays open with the card view partly
            // filled.
            e.printStackTrace();
        }

    }

    /**
     * Returns a BitmapDrawable's own bitmap when it has one. Otherwise it draws the drawable onto
     * a new ARGB_8888 bitmap at its intrinsic size. Drawables with no intrinsic size, such as a
     * ColorDrawable that reports -1, get a 100 by 100 bitmap instead.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) return bitmap;
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // Both dimensions are replaced together, so width 48 with height -1 becomes 100 by 100,
        // not 48 by 100.
        if(width<=0|| height<=0){
            width =100;
            height = 100;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // The bounds are set to the whole canvas so that the drawable fills the bitmap rather than
        // drawing at whatever bounds it already had.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * CallBack from Server
     */
    @Override
    public final void onResponse(String result) {

        // Relies on requestTask having been set. Dismissing first clears the dialog on every path,
        // including a timeout.
        requestTask.progressDialog.dismiss();

        if(result.equalsIgnoreCase("TIMEDOUT")){
            AppUtils.showError(this,
                    getResources().getString(R.string.SERVER_TIMEOUT));
        }else {

            DropdownResultParser parser = new DropdownResultParser(result);
            final String serverResultCode = parser.getResultStatusMessage();
            final String statusCode = parser.getStatusCode();
            final String resultMessage = parser.getMessage();

            try {
                // A "98" result status is handled before the status code. An empty server message
                // falls back to the built-in session-expired text.
                if(serverResultCode.equals(("98"))) { // Session Expired
                    if(parser.getResultMessage().equals("")){
                        AppUtils.showDialog(this, getResources().getString(R.string.SESSION_EXPIRED));
                    }else{
                        AppUtils.showDialog(this, parser.getResultMessage());
                    }
                }else if (statusCode.equals("00")) {
                    // Any request other than a balance enquiry counts as a transfer success. The
                    // header, card and cardType extras are forwarded unchanged, the server message
                    // becomes the confirmation text, and isSuccessScreen is set to true.
                    if (!pendingAction.equalsIgnoreCase(getResources().getString(R.string.CARD_BALENCE_ENQUIRY))) {
                        JSONObject dataObj = new JSONObject();
                        Intent intent = new Intent(this, CardConfirmationActivity.class);
                        intent.putExtra("header", getIntent().getStringExtra("header"));
                        intent.putExtra("message", resultMessage);
                        intent.putExtra("card", getIntent().getStringExtra("card"));
                        intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                        intent.putExtra("data", dataObj.toString());
                        intent.putExtra("isSuccessScreen", true);
                        intent.putExtra("RequestService", getString(R.string.CARD_FT_FINAL));
                        startActivity(intent);

                    }else{
                        // For a balance enquiry the message itself is JSON. For example, a reply
                        // of {"summarybalence":{"currency":"USD","amount":"25.00"}} shows "USD
                        // 25.00". If that object is missing, the null dereference lands in the
                        // catch below and the parser's message is shown.
                        JSONObject message = new JSONObject(resultMessage);
                        JSONObject summarybalence = (JSONObject) message.opt("summarybalence");
                        String balText = summarybalence.optString("currency")+" "+summarybalence.optString("amount");

                        ((CardDetailsBinding) binding.cardView).balanceText.setText(balText);
                        ((CardDetailsBinding) binding.cardView).eyeIcon.setImageResource(R.drawable.manage_eye_open);
                        // Once the balance is shown, the eye icon switches to the open image. For
                        // the card type in CardTypes.types[2] it is also tinted black.
                        if(getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])){
                            ((CardDetailsBinding) binding.cardView).eyeIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        }
                    }
                }else if(statusCode.equals("01")){
                    // "01" and every other code show the server's message in the same way.
                    AppUtils.showError(this, resultMessage);
                }else{// failure
                    AppUtils.showError(this, resultMessage);
                }
            } catch (Exception e) {
                // Any exception in the branches above shows the parser's result message, or its
                // error message when that is null.
                if(parser.getResultMessage() != null) {
                    AppUtils.showError(this, parser.getResultMessage());
                } else {
                    AppUtils.showError(this, parser.getErrorMessage());
                }
            }
        }

    }

    /**
     * Implements the confirmation callback, which does nothing on this screen.
     */
    @Override
    public final void onAction() {

    }
}
