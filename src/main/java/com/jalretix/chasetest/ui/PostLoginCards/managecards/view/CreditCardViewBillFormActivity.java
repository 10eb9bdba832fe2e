/*
 * Shows one card, parsed as JSON from the card intent extra, on a billing cycle form, and handles
 * the server reply for requests made from it. onCreate builds the binding from the required views,
 * sets fonts and the header title, attaches BillFormClickListener codes, fills the card layout and
 * hands the parsed card to a ClickDispatcher on the eye icon. onResponse dismisses the progress
 * dialog held by loader. Depending on requestType, it then either writes the summary balance into
 * the card layout or opens CreditCardViewBillActivity with the statement's bill fields and
 * transactions. Both loader and requestType must be set before a reply is delivered.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.view;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.AppUtils;
import unnamed.BillFormClickListener;
import unnamed.CardDetailsBinding;
import unnamed.CardTypes;
import unnamed.ClickDispatcher;
import unnamed.HeaderBinding;
import unnamed.LayoutBinding;
import unnamed.LoadingTask;
import unnamed.ResponseListener;

/**
 * Implements ResponseListener for server replies and ActivityCallback, whose onAction does nothing
 * here.
 */
public class CreditCardViewBillFormActivity extends BaseActivity  implements ResponseListener, ActivityCallback {

    /**
     * onResponse reads this to dismiss its progress dialog without a null check. It must be
     * assigned before any result is delivered.
     */
    public LoadingTask loader;
    /**
     * The casts used on it show that valueView holds the header binding, fourthView the card
     * details binding and listView the start date EditText.
     */
    public LayoutBinding binding;
    /**
     * Compared case-insensitively in onResponse with the CARD_BALENCE_ENQUIRY and
     * CARD_FULL_STATEMENT string resources; matching neither means a 00 reply only dismisses the
     * dialog.
     */
    public String requestType = "";
    public String startDate = "";

    /**
     * Base for the four BillFormClickListener codes: action icon +0, back icon +1, start date
     * field +2 and titleView +3.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * Required by ActivityCallback and left empty, so calls through it have no effect on this
     * screen.
     */
    @Override
    public final void onAction() {}

    /**
     * Returns a bitmap for any drawable, reusing the one a BitmapDrawable already holds and
     * otherwise rendering the drawable into a new ARGB_8888 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        // A BitmapDrawable whose bitmap is null falls through to the rendering path below.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // If either intrinsic size is not positive, both are replaced: width -1 with height 40
        // still yields a 100 by 100 bitmap.
        if (width <= 0 || height <= 0) {
            width = 100;
            height = 100;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the full canvas so the drawable is stretched to fill the bitmap,
        // including the 100 by 100 fallback.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String TAG = AppUtils.TAG;
        View root = getLayoutInflater().inflate(R.layout.activity_card_view_bill_form, null, false);
        // Each required view is looked up in turn; the first missing one ends in the exception below
        int id = R.id.btn_submit;
        TextView submitButton = (TextView) ViewBindings.findChildViewById(root, id);
        if (submitButton != null) {
            id = R.id.card_view;
            View cardView = ViewBindings.findChildViewById(root, id);
            if (cardView != null) {
                CardDetailsBinding cardDetails = CardDetailsBinding.bind(cardView);
                id = R.id.edtStartDate;
                EditText startDateText = (EditText) ViewBindings.findChildViewById(root, id);
                if (startDateText != null) {
                    id = R.id.hdrLayout;
                    View headerView = ViewBindings.findChildViewById(root, id);
                    if (headerView != null) {
                        HeaderBinding header = HeaderBinding.bind(headerView);
                        id = R.id.llDate;
                        // llDate must exist but is not passed to the binding.
                        if ((LinearLayout) ViewBindings.findChildViewById(root, id) != null) {
                            id = R.id.tvFromDate;
                            TextView fromDateText = (TextView) ViewBindings.findChildViewById(root, id);
                            if (fromDateText != null) {
                                id = R.id.tvHeader;
                                TextView headerText = (TextView) ViewBindings.findChildViewById(root, id);
                                if (headerText != null) {
                                    id = R.id.tvHeader2;
                                    TextView secondHeaderText = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (secondHeaderText != null) {
                                        // The root element of activity_card_view_bill_form must be
                                        // a LinearLayout for this cast.
                                        LinearLayout rootLayout = (LinearLayout) root;
                                        binding = new LayoutBinding(rootLayout, submitButton, cardDetails, startDateText,
                                                header, fromDateText, headerText, secondHeaderText);
                                        setContentView(rootLayout);
                                        ((TextView) ((HeaderBinding) binding.valueView).titleText).setText(R.string.billing_cycle);
                                        ((TextView) ((HeaderBinding) binding.valueView).titleText).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                        // Plain text uses the regular font asset, while the
                                        // balance, status, number and product name on the card use
                                        // the semibold one.
                                        binding.titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                        binding.secondView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                        binding.thirdView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                        ((CardDetailsBinding) binding.fourthView).cardTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                        ((CardDetailsBinding) binding.fourthView).balanceValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
                                        ((CardDetailsBinding) binding.fourthView).cardStatus.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
                                        ((CardDetailsBinding) binding.fourthView).cardNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
                                        ((CardDetailsBinding) binding.fourthView).cardName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                        ((CardDetailsBinding) binding.fourthView).expiryDate.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                        ((CardDetailsBinding) binding.fourthView).productName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

                                        binding.firstView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                        ((EditText) binding.listView).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                        ((EditText) binding.listView).setOnClickListener(new BillFormClickListener(this, DEFAULT_CODE + 2));

                                        ((ImageView) ((HeaderBinding) binding.valueView).actionIcon).setOnClickListener(new BillFormClickListener(this, DEFAULT_CODE));

                                        ((ImageView) ((HeaderBinding) binding.valueView).actionIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));

                                        ((ImageView) ((HeaderBinding) binding.valueView).backIcon).setOnClickListener(new BillFormClickListener(this, DEFAULT_CODE + 1));

                                        binding.titleView.setOnClickListener(new BillFormClickListener(this, DEFAULT_CODE + 3));

                                        try {
                                            // The card extra must be a JSON object string.
                                            // optString gives an empty string for any absent
                                            // field, so missing keys leave blank text rather than
                                            // throwing.
                                            JSONObject obj = new JSONObject(getIntent().getStringExtra("card"));
                                            ((CardDetailsBinding) binding.fourthView).cardNumber.setText(obj.optString("CardNumber"));
                                            ((CardDetailsBinding) binding.fourthView).expiryDate.setText(getResources().getString(R.string.exp) + obj.optString("Expiraydate"));
                                            ((CardDetailsBinding) binding.fourthView).cardName.setText(obj.optString("Name"));
                                            ((CardDetailsBinding) binding.fourthView).productName.setText(obj.optString("productName"));
                                            ((CardDetailsBinding) binding.fourthView).cardStatus.setText(obj.optString("cardStatus"));
                                            // AppUtils.loadCardImage receives the
                                            // CardIndientifierId field and the card binding, along
                                            // with this activity.
                                            AppUtils.loadCardImage(obj.optString("CardIndientifierId"), (CardDetailsBinding) binding.fourthView, this);

                                            ((CardDetailsBinding) binding.fourthView).eyeIcon.setOnClickListener(new ClickDispatcher(16, this, obj));
                                            // Both exits return, so the missing-view exception is
                                            // reached only when a lookup failed.
                                            return;
                                        } catch (JSONException e) {
                                            // Malformed card JSON is only logged. The screen stays
                                            // up without card details, and the eye icon gets no
                                            // listener because that line is skipped.
                                            e.printStackTrace();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the view whose lookup failed, for example R.id.llDate if that layout is absent.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs when a request completes; result is either the TIMEDOUT marker or a reply that
     * DropdownResultParser splits into status fields and a message.
     */
    @Override
    public final void onResponse(String result) {

        // Dismissed first, so the dialog closes on every path below, including timeout and parse
        // failures.
        loader.progressDialog.dismiss();
        // The timeout check is case-insensitive and returns before any parsing.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showErrorDialog(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(result);
        String resultStatus = parser.getResultStatusMessage();
        String statusCode = parser.getStatusCode();
        String message = parser.getMessage();

        try {
            // Status 98 is checked before the status code. An empty result message falls back to
            // the SESSION_EXPIRED text; otherwise the server's message is shown.
            if (resultStatus.equals("98")) {
                if (parser.getResultMessage().equals("")) {
                    String errorMessage = this.getResources().getString(R.string.SESSION_EXPIRED);
                    AppUtils.showAlert(this, errorMessage);
                } else {
                    AppUtils.showAlert(this, parser.getResultMessage());
                }
            } else {
                // Only statusCode 00 reaches the success handling, and which branch runs depends
                // on requestType.
                if (statusCode.equals("00")) {
                    if (requestType.equalsIgnoreCase(this.getResources().getString(R.string.CARD_BALENCE_ENQUIRY))) {
                        JSONObject value = new JSONObject(message);
                        // A message lacking summarybalence makes bal null and the next line throw,
                        // which the catch at the end turns into an error dialog.
                        JSONObject bal = (JSONObject) value.opt("summarybalence");
                        // Currency and amount are joined with one space, e.g. currency USD and
                        // amount 150.00 give USD 150.00.
                        String balence = bal.optString("currency") + " " + bal.optString("amount");
                        ((CardDetailsBinding) binding.fourthView).balanceValue.setText(balence);
                        ((CardDetailsBinding) binding.fourthView).eyeIcon.setImageResource(R.drawable.manage_eye_open);
                        // Card type code 2, the one CardsViewDetailsActivity titles as a debit
                        // card, also gets its eye icon tinted black.
                        if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.cardTypeCodes[2])) {
                            ((CardDetailsBinding) binding.fourthView).eyeIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        }
                    } else if (requestType.equalsIgnoreCase(this.getResources().getString(R.string.CARD_FULL_STATEMENT))) {
                        // The card extra is parsed again here only to read CardNumber for the next
                        // screen.
                        JSONObject cardValue = new JSONObject(getIntent().getStringExtra("card"));
                        JSONObject ackRes = new JSONObject(message);

                        String billAmount = ackRes.optString("billAmount");
                        String dueDate = ackRes.optString("dueDate");
                        String minimunBillAmount = ackRes.optString("minimunBillAmount");
                        // optJSONArray gives null when transactions is missing or not an array;
                        // toString below then throws, and the reply ends in the error dialog.
                        JSONArray transactions = ackRes.optJSONArray("transactions");

                        // Extras are keyed to match what CreditCardViewBillActivity reads: cardNo,
                        // billAmount, dueDate, minimunBillAmount and transactions as a JSON
                        // string.
                        Intent viewIntent = new Intent(this, CreditCardViewBillActivity.class);
                        viewIntent.putExtra("billAmount", billAmount);
                        viewIntent.putExtra("dueDate", dueDate);
                        viewIntent.putExtra("card", getIntent().getStringExtra("card"));
                        viewIntent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                        viewIntent.putExtra("minimunBillAmount", minimunBillAmount);
                        viewIntent.putExtra("cardList", getIntent().getStringExtra("cardList"));
                        viewIntent.putExtra("cardNo", cardValue.optString("CardNumber"));
                        viewIntent.putExtra("transactions", transactions.toString());
                        // This screen is not finished, so it stays on the back stack under the
                        // bill screen.
                        startActivity(viewIntent);
                    }


                } else if (statusCode.equals("01")) {

                    // Status 01 and any other non-00 code both show the parsed message in an error
                    // dialog.
                    AppUtils.showErrorDialog(this, message);

                } else {

                    AppUtils.showErrorDialog(this, message);
                }
            }
        } catch (Exception e) {
            // Any exception in the handling above lands here; the result message is preferred, and
            // the error message is used when it is null.
            if (parser.getResultMessage() != null)
                AppUtils.showErrorDialog(this, parser.getResultMessage());
            else
                AppUtils.showErrorDialog(this, parser.getErrorMessage());
        }
    }

}
