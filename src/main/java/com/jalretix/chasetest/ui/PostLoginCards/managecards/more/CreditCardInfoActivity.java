/*
 * Shows one credit card's details and a list of balances, and shows the card's balance once a
 * balance enquiry succeeds. onCreate inflates the layout and checks each required child view in
 * turn, then builds the binding and sets fonts. It wires the header and submit button to
 * CreditCardInfoClickListener by code and fills the list from the "data" extra and the card panel
 * from the "card" extra. Replies arrive through onResponse, which dismisses progressHelper's
 * dialog and routes on the parsed result state and status code. Only a "00" reply to a
 * balance-enquiry request writes currency and amount into the card panel. progressHelper and
 * requestType must therefore be set before any reply comes in.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.more;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.ActivityCreditCardInfoBinding;
import unnamed.AppUtils;
import unnamed.AsyncRequest;
import unnamed.BalanceListAdapter;
import unnamed.CardDetailsBinding;
import unnamed.CardTypes;
import unnamed.ClickDispatcher;
import unnamed.CreditCardInfoClickListener;
import unnamed.HeaderBinding;
import unnamed.LineDividerDecoration;
import unnamed.PaymentFieldKeys;
import unnamed.ResponseListener;

public class CreditCardInfoActivity extends BaseActivity implements ResponseListener, ActivityCallback {

    /**
     * Listener code passed for the home icon; back uses 1 and submit uses 2.
     */
    public static final int DEFAULT_CODE = 0;

    public ActivityCreditCardInfoBinding binding;

    public AsyncRequest progressHelper;
    /**
     * Compared case-insensitively in onResponse to choose how a successful reply is handled. It
     * must hold the pending request's type before the reply arrives.
     */
    public String requestType = "";

    /**
     * Returns a BitmapDrawable's own bitmap when it has one. Otherwise it draws the drawable into
     * a new ARGB_8888 bitmap at its intrinsic size, for example 48x24 for a 48x24 vector. A
     * drawable reporting -1 or 0 for either dimension gets a 100x100 bitmap instead.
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
        Bitmap bitmap;
        if (width <= 0 || height <= 0) {
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Bounds match the canvas, so the drawable fills the whole bitmap, including the 100x100
        // fallback.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public final void onResponse(String result) {
        // Dismissed before any branch, so the dialog closes on timeout, error and success alike.
        progressHelper.progressDialog.dismiss();
        // The literal "TIMEDOUT" marks a timed-out request and is matched ignoring case.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(CreditCardInfoActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser resultParser = new DropdownResultParser(result);
            String resultState = resultParser.getResultStatusMessage();
            String code = resultParser.getStatusCode();
            String message = resultParser.getMessage();

            try {
                // The result state is checked before the status code, so state "98" wins over any
                // code. An empty result message falls back to the stock session-expired text.
                if (resultState.equals("98")) {
                    //invalid session
                    if (resultParser.getResultMessage().equals(""))
                        AppUtils.showSessionExpired(CreditCardInfoActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showSessionExpired(CreditCardInfoActivity.this, resultParser.getResultMessage());
                } else {
                    // A "00" reply only updates the screen for a balance enquiry; other request
                    // types succeed with no visible change.
                    if (code.equals("00")) {
                        if (requestType.equalsIgnoreCase(getResources().getString(R.string.CARD_BALENCE_ENQUIRY))) {
                            // Reads the nested "summarybalence" object. If it is absent, opt
                            // returns null, the next optString throws, and the catch block shows
                            // the parser's message instead.
                            JSONObject json = (JSONObject) new JSONObject(message).opt("summarybalence");
                            // For example, currency "USD" and amount "120.50" give "USD 120.50";
                            // each missing key contributes an empty string.
                            String number = json.optString("currency") + " " + json.optString("amount");
                            binding.cardView.balanceText.setText(number);
                            binding.cardView.eyeIcon.setImageResource(R.drawable.manage_eye_open);
                            // The black tint applies only when the "cardType" extra equals entry 2
                            // of CardTypes.NAMES, ignoring case. A missing extra throws here into
                            // the catch block.
                            if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.NAMES[2])) {
                                binding.cardView.eyeIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                            }
                        }
                    } else if (code.equals("01")) {
                        // Code "01" and every other non-"00" code both show the reply's message as
                        // an alert.
                        AppUtils.showAlert(CreditCardInfoActivity.this, message);
                    } else {
                        AppUtils.showAlert(CreditCardInfoActivity.this, message);
                    }
                }
            } catch (Exception e) {
                // Any exception while handling the reply ends here. The alert shows the result
                // message when it is non-null and the error message otherwise.
                if (resultParser.getResultMessage() != null) {
                    AppUtils.showAlert(CreditCardInfoActivity.this, resultParser.getResultMessage());
                } else {
                    AppUtils.showAlert(CreditCardInfoActivity.this, resultParser.getErrorMessage());
                }
            }
        }
    }

    @Override
    public final void onAction() {

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;

        // Inflated with no parent and without attaching, so the root joins the window only through
        // setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_credit_card_info, null, false);
        // id of the view currently looked up, reported if it is missing
        int missingId = R.id.btn_submit;
        // Views are checked in this order: btn_submit, card_view, hdrLayout, rvCardInfo, tvHeader.
        // missingId is updated before each lookup, so the failure path reports the first view that
        // is absent.
        TextView btnSubmit = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (btnSubmit != null) {
            missingId = R.id.card_view;
            View cardView = ViewBindings.findChildViewById(view, missingId);
            if (cardView != null) {
                CardDetailsBinding cardDetails = CardDetailsBinding.bind(cardView);
                missingId = R.id.hdrLayout;
                View hdrLayout = ViewBindings.findChildViewById(view, missingId);
                if (hdrLayout != null) {
                    HeaderBinding header = HeaderBinding.bind(hdrLayout);
                    missingId = R.id.rvCardInfo;
                    RecyclerView rvCardInfo = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                    if (rvCardInfo != null) {
                        missingId = R.id.tvHeader;
                        TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (tvHeader != null) {
                            // The layout's root must be a LinearLayout for this cast and for the
                            // binding constructor.
                            LinearLayout rootLayout = (LinearLayout) view;
                            binding = new ActivityCreditCardInfoBinding(rootLayout, btnSubmit, cardDetails, header, rvCardInfo, tvHeader);
                            setContentView(rootLayout);

                            ((TextView) binding.hdrLayout.titleText).setText(R.string.csCardInfo);
                            ((TextView) binding.hdrLayout.titleText).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                            // Each call loads a new Typeface from assets. Regular is used for
                            // labels and the name, SemiBold for balance, status, card number and
                            // product name.
                            binding.btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                            binding.tvHeader.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                            binding.cardView.balanceLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                            binding.cardView.balanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
                            binding.cardView.statusText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
                            binding.cardView.cardNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

                            binding.cardView.nameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                            binding.cardView.expiryText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                            binding.cardView.productNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

                            ((ImageView) binding.hdrLayout.homeIcon).setOnClickListener(new CreditCardInfoClickListener(this, DEFAULT_CODE));

                            ((ImageView) binding.hdrLayout.homeIcon).setColorFilter(ContextCompat.getColor(CreditCardInfoActivity.this, R.color.white));

                            ((ImageView) binding.hdrLayout.backIcon).setOnClickListener(new CreditCardInfoClickListener(this, 1));

                            // CreditCardInfoClickListener tells the three controls apart by code:
                            // 0 home, 1 back, 2 submit.
                            binding.btnSubmit.setOnClickListener(new CreditCardInfoClickListener(this, 2));

                            try {
                                // The "data" extra must be a JSON object. A parse error is
                                // rethrown unchecked and ends onCreate with a crash.
                                JSONObject json = new JSONObject(getIntent().getStringExtra("data"));
                                // The list comes from the key at index 6 of BALANCE_KEYS. If that
                                // key is absent or not an array, optJSONArray gives null and the
                                // adapter receives null.
                                JSONArray jsonArray = json.optJSONArray(PaymentFieldKeys.BALANCE_KEYS[6]);
                                binding.rvCardInfo.setLayoutManager(new LinearLayoutManager(CreditCardInfoActivity.this));
                                BalanceListAdapter balanceListAdapter = new BalanceListAdapter(CreditCardInfoActivity.this, jsonArray);
                                binding.rvCardInfo.setAdapter(balanceListAdapter);
                                binding.rvCardInfo.addItemDecoration(new LineDividerDecoration(CreditCardInfoActivity.this));
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            try {
                                // Parse errors in the "card" extra are only printed, so the panel
                                // keeps whatever fields were set before the error.
                                JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("card"));
                                binding.cardView.cardNumberText.setText(jsonObject.optString("CardNumber"));
                                // The expiry label string is joined directly to the date value
                                // with no separator added.
                                binding.cardView.expiryText.setText(getResources().getString(R.string.exp) + jsonObject.optString("Expiraydate"));
                                binding.cardView.nameText.setText(jsonObject.optString("Name"));
                                binding.cardView.productNameText.setText(jsonObject.optString("productName"));
                                binding.cardView.statusText.setText(jsonObject.optString("cardStatus"));
                                AppUtils.setCardImage(jsonObject.optString("CardIndientifierId"), binding.cardView, CreditCardInfoActivity.this);
                                // The eye icon hands the parsed card object to ClickDispatcher
                                // under code 15.
                                binding.cardView.eyeIcon.setOnClickListener(new ClickDispatcher(15, this, jsonObject));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Returning here means the throw below runs only when one of the
                            // lookups returned null.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the missing view, such as
        // "<package>:id/tvHeader", which is added to the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
