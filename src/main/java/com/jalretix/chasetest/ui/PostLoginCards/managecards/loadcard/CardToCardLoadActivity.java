/*
 * Shows a selected card for a card-to-card fund load, or a bill payment from a card, and handles
 * the server replies for that screen. onCreate reads the card JSON from the intent, fills the card
 * view, keeps the card's identifier and number, and wires the header, field and submit clicks to
 * numbered listeners. onResponse is the single entry point for replies. It dismisses apiTask's
 * progress dialog, then either updates the balance shown on the card or, for any other successful
 * service, opens a confirmation screen. requestService chooses between those two paths, so it must
 * name the request in flight when the reply arrives.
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

import unnamed.AppUtils;
import unnamed.CardDetailsBinding;
import unnamed.CardBinding;
import unnamed.CardToCardLoadClickListener;
import unnamed.CardTypes;
import unnamed.ActivityCallback;
import unnamed.ClickDispatcher;
import unnamed.LoadingTask;
import unnamed.ResponseListener;

public class CardToCardLoadActivity extends BaseActivity implements ResponseListener, ActivityCallback {
    public CardBinding binding;
    public LoadingTask apiTask;
    /**
     * Names the request in flight. onResponse compares it with CARD_BALENCE_ENQUIRY and treats any
     * other value, including this initial empty string, as the reply to the final transfer.
     */
    public String requestService = "";
    /**
     * Set from the card JSON in onCreate; these stay null if that JSON fails to parse.
     */
    public String cardIdentifierId, cardName, cardNumber;

    public static final int DEFAULT_STATE = 0;
    public String cardStatus;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String value = AppUtils.cachedValue;

        binding = CardBinding.inflateCardToCardLoad(getLayoutInflater());
        setContentView(binding.rootLayout);

        ((TextView) binding.headerLayout.title).setText(getIntent().getStringExtra("header"));
        ((TextView) binding.headerLayout.title).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.tvHeader.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.tvHeader2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        ((CardDetailsBinding) binding.cardView).tvBalanceLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).tvBalance.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        ((CardDetailsBinding) binding.cardView).tvCardStatus.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        ((CardDetailsBinding) binding.cardView).tvCardNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        ((CardDetailsBinding) binding.cardView).tvName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).tvExpiry.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((CardDetailsBinding) binding.cardView).tvProductName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        binding.txvAmountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.txvCommentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.txvTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.edtTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.edtComment.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.edtAmount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.txvSourceAccount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.edtSourceAccount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
         // The amount field is the only one passed to disableTextMenu; the comment and account
         // fields are left as they are.
         AppUtils.disableTextMenu(new NoMenuEditText[]{binding.edtAmount}, this);

        binding.btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        ((ImageView) binding.headerLayout.backButton).setOnClickListener(new CardToCardLoadClickListener(this, 0));
        ((ImageView) binding.headerLayout.backButton).setColorFilter(ContextCompat.getColor(this, R.color.white));

        ((ImageView) binding.headerLayout.actionButton).setOnClickListener(new CardToCardLoadClickListener(this, 1));

        try {
            // Throws JSONException if the "card" extra does not parse as a JSON object. The catch
            // below only logs it, so the card view stays empty, the identifiers stay null, and the
            // source, currency and submit listeners at the end of this block are never attached.
            JSONObject selectedCard = new JSONObject(getIntent().getStringExtra("card"));

            ((CardDetailsBinding) binding.cardView).tvCardNumber.setText(selectedCard.optString("CardNumber"));
            ((CardDetailsBinding) binding.cardView).tvExpiry.setText(getResources().getString(R.string.exp) + selectedCard.optString("Expiraydate"));
            ((CardDetailsBinding) binding.cardView).tvName.setText(selectedCard.optString("Name"));
            ((CardDetailsBinding) binding.cardView).tvProductName.setText(selectedCard.optString("productName"));
            ((CardDetailsBinding) binding.cardView).tvCardStatus.setText(selectedCard.optString("cardStatus"));
            // Read with optString, so a missing key yields an empty string rather than an
            // exception.
            cardIdentifierId = selectedCard.optString("CardIndientifierId");
            cardNumber = selectedCard.optString("CardNumber");

            AppUtils.setupCardView(selectedCard.optString("CardIndientifierId"), (CardDetailsBinding) binding.cardView, this);

            ((CardDetailsBinding) binding.cardView).eyeIcon.setOnClickListener(new ClickDispatcher(13, this, selectedCard));

            // Default heading for the load flow. The check below replaces it when the title,
            // already set from the "header" extra, equals csPayBillFromCard ignoring case, so one
            // screen serves both flows.
            binding.tvHeader.setText(getResources().getString(R.string.selected_card_to_load_fund_card));
            binding.tvHeader2.setText(getIntent().getStringExtra("header"));
            if (((TextView) binding.headerLayout.title).getText().toString().equalsIgnoreCase(getResources().getString(R.string.csPayBillFromCard))) {
                binding.tvHeader.setText(getResources().getString(R.string.selected_card_to_pay_bill));
            }

            // Listener codes 2 to 4 are attached only after the card parsed, while codes 0 and 1
            // on the header buttons were attached earlier and are always present.
            binding.edtSourceAccount.setOnClickListener(new CardToCardLoadClickListener(this, 2));
            binding.edtTranCurrency.setOnClickListener(new CardToCardLoadClickListener(this, 3));
            binding.btnSubmit.setOnClickListener(new CardToCardLoadClickListener(this, 4));


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable that holds one; otherwise it
     * renders the drawable onto a new ARGB_8888 bitmap of its intrinsic size.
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

        // Drawables with no intrinsic size report -1, as the base Drawable does. For example, a
        // width of -1 and a height of 40 both become 100, giving a 100x100 bitmap instead of a
        // createBitmap call that would reject a non-positive size.
        if (width <= 0 || height <= 0) {
            width = 100;
            height = 100;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // draw paints only inside the drawable's bounds, so they are first set to the whole
        // canvas; this also changes the bounds of the drawable that was passed in.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }


    /**
     * Required by ActivityCallback; it does nothing on this screen.
     */
    @Override
    public final void onAction() {
    }

    @Override
    public final void onResponse(String response) {
        // apiTask must be assigned before any reply arrives, because its dialog is dismissed first
        // on every path.
        apiTask.progressDialog.dismiss();
        // A reply that is the literal TIMEDOUT skips parsing altogether and only shows the timeout
        // text.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this,getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser resultParser = new DropdownResultParser(response);
            String resultStatusMessage = resultParser.getResultStatusMessage();
            String statusCode = resultParser.getStatusCode();
            String message = resultParser.getMessage();
            try {
                // The checks run in order. A result status of 98 goes to the session dialog before
                // the status code is looked at, using the server's result message when it is
                // non-empty and SESSION_EXPIRED otherwise. A null field from the parser throws
                // here and lands in the catch below.
                if (resultStatusMessage.equals("98")) {
                    if (resultParser.getResultMessage().equals("")) {
                        AppUtils.showSessionDialog(CardToCardLoadActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionDialog(CardToCardLoadActivity.this, resultParser.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {
                    if (requestService.equalsIgnoreCase(getResources().getString(R.string.CARD_BALENCE_ENQUIRY))) {
                        // The balance reply must carry a summarybalence object. If it is absent,
                        // opt returns null and optString throws, which the catch turns into a
                        // message. For currency EUR and amount 25.00 the card shows "EUR 25.00".
                        JSONObject summarybalence = (JSONObject) new JSONObject(message).opt("summarybalence");
                        String balanceDetail = summarybalence.optString("currency") +" "+ summarybalence.optString("amount");
                        ((CardDetailsBinding) binding.cardView).tvBalance.setText(balanceDetail);
                        ((CardDetailsBinding) binding.cardView).eyeIcon.setImageResource(R.drawable.manage_eye_open);
                        // Only the TYPES[2] card kind gets a black tint on the opened eye icon. A
                        // missing cardType extra throws here, and the catch below handles it.
                        if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.TYPES[2])) {
                            ((CardDetailsBinding) binding.cardView).eyeIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        }
                    } else {
                        // A successful reply to any service other than the balance enquiry opens
                        // the confirmation screen as a success screen. It forwards header, card
                        // and cardType from this intent, with an empty JSON object "{}" as data.
                        JSONObject object = new JSONObject();
                        Intent intent = new Intent(this, CardConfirmationActivity.class);
                        intent.putExtra("header", getIntent().getStringExtra("header"));
                        intent.putExtra("message", message);
                        intent.putExtra("card", getIntent().getStringExtra("card"));
                        intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                        intent.putExtra("data", object.toString());
                        intent.putExtra("isSuccessScreen",true);
                        intent.putExtra("RequestService",getString(R.string.CARDS_C2CFT_FINAL));
                        startActivity(intent);
                    }
                } else if (statusCode.equals("01")) {
                    AppUtils.showMessage(this,message);
                } else {
                    AppUtils.showMessage(this,message);
                }

            } catch (Exception e) {
                // Any exception above, whether from JSON parsing or from null fields, ends here.
                // The result message is preferred, and the error message is used only when it is
                // null.
                if (resultParser.getResultMessage() != null) {
                    AppUtils.showMessage(this,resultParser.getResultMessage());
                } else {
                    AppUtils.showMessage(this,resultParser.getErrorMessage());
                }
            }
        }
    }


}
