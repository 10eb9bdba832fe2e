/*
 * Requests a card's full statement. The screen has a date field, a choice between downloading a
 * PDF and sending the statement by mail, primary and secondary buttons, and a card panel filled
 * from the "card" intent extra. onCreate inflates the layout, checks that the required views
 * exist, builds an ApplyCardsFormBinding, then sets fonts and CreditCardStatementClickListener
 * codes. Server replies arrive in handleResponse, which closes loadingDialog and branches on the
 * actionType field. A balance enquiry fills the card balance. A full statement either shows the
 * server message or opens the returned report URL with an ACTION_VIEW intent.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.statements;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickDispatcher;
import unnamed.ActivityCardBinding;
import unnamed.CardDetailsBinding;
import unnamed.ActivityCallback;
import unnamed.CardTypes;
import unnamed.ApplyCardsFormBinding;
import unnamed.ResponseListener;
import unnamed.HeaderBinding;
import unnamed.CreditCardStatementClickListener;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class CreditCardFullStatementActivity extends BaseActivity implements ResponseListener, ActivityCallback {
    public static final int DEFAULT_VALUE = 0;
    public String pendingValue = "";
    public ApplyCardsFormBinding binding;
    public static final int unusedCode = 0;
    /**
     * handleResponse dismisses its dialog first and this class never assigns it, so it must be set
     * before a response is handled.
     */
    public LoadingTask loadingDialog;
    /**
     * handleResponse compares this with the CARD_BALENCE_ENQUIRY and CARD_FULL_STATEMENT resource
     * strings, ignoring case, to decide what a successful reply means. It has to hold the matching
     * value before the reply arrives.
     */
    public String actionType = "";

    /**
     * Returns a BitmapDrawable's existing bitmap as is. Any other drawable is painted onto a new
     * ARGB_8888 bitmap at its intrinsic size, or at 100x100 when either side is zero or negative.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Stretches the drawable over the whole bitmap and leaves its bounds changed afterwards.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // Looks up a child view and fails with the view's resource name when it is missing
    private static <T extends View> T requireView(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates with no parent so setContentView can attach the root itself. Each requireView
        // call below fails at startup with the missing view's resource name.
        View root = getLayoutInflater().inflate(R.layout.activity_credit_full_stmt, null, false);
        ActivityCardBinding buttonLayout = ActivityCardBinding.bind(requireView(root, R.id.btnLayout));
        CardDetailsBinding cardView = CardDetailsBinding.bind(requireView(root, R.id.card_view));
        EditText edtStartDate = requireView(root, R.id.edtStartDate);
        HeaderBinding headerLayout = HeaderBinding.bind(requireView(root, R.id.hdrLayout));
        // The date and option rows are only checked for presence
        requireView(root, R.id.llDate);
        requireView(root, R.id.llOption);
        RadioButton rbDownloadPDF = requireView(root, R.id.rbDownloadPDF);
        RadioButton rbSendToMail = requireView(root, R.id.rbSendToMail);
        TextView tvFromDate = requireView(root, R.id.tvFromDate);
        TextView tvHeader = requireView(root, R.id.tvHeader);
        TextView tvHeader2 = requireView(root, R.id.tvHeader2);
        TextView tvOption = requireView(root, R.id.tvOption);
        // Assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException.
        LinearLayout rootLayout = (LinearLayout) root;
        // The binding keeps the two radio buttons because handleResponse later reads the mail
        // option's checked state.
        binding = new ApplyCardsFormBinding(rootLayout, buttonLayout, cardView, edtStartDate, headerLayout,
                rbDownloadPDF, rbSendToMail, tvFromDate, tvHeader, tvHeader2, tvOption);
        setContentView(rootLayout);

        ((TextView) binding.headerLayout.tvTitle).setText(R.string.view_statement);
        ((TextView) binding.headerLayout.tvTitle).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((Button) binding.buttonLayout.primaryButton).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((Button) binding.buttonLayout.secondaryButton).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.tvHeader.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.tvHeader2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.cardView.tvBalanceLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.cardView.tvBalance.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.cardView.tvCardStatus.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.cardView.tvCardNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.cardView.tvCardHolderName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.cardView.tvExpiry.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.cardView.tvProductName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.rbSendToMail.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.rbDownloadPDF.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.edtStartDate.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.tvFromDate.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.tvOption.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The from-date label, back icon, home icon, primary button and secondary button share one
        // listener class, with codes 4, 0, 1, 2 and 3 respectively.
        binding.tvFromDate.setOnClickListener(new CreditCardStatementClickListener(this, 4));
        ((ImageView) binding.headerLayout.ivBack).setOnClickListener(new CreditCardStatementClickListener(this, 0));
        ((ImageView) binding.headerLayout.ivBack).setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView) binding.headerLayout.ivHome).setOnClickListener(new CreditCardStatementClickListener(this, 1));
        ((Button) binding.buttonLayout.primaryButton).setOnClickListener(new CreditCardStatementClickListener(this, 2));
        ((Button) binding.buttonLayout.secondaryButton).setOnClickListener(new CreditCardStatementClickListener(this, 3));

        try {
            // A malformed "card" extra only prints a stack trace and leaves the panel at its
            // layout defaults. Missing keys show as blank because optString returns an empty
            // string.
            JSONObject cardObj = new JSONObject(getIntent().getStringExtra("card"));
            binding.cardView.tvCardNumber.setText(cardObj.optString("CardNumber"));
            binding.cardView.tvExpiry.setText(getResources().getString(R.string.exp) + cardObj.optString("Expiraydate"));
            binding.cardView.tvCardHolderName.setText(cardObj.optString("Name"));
            binding.cardView.tvProductName.setText(cardObj.optString("productName"));
            binding.cardView.tvCardStatus.setText(cardObj.optString("cardStatus"));
            AppUtils.loadCardImage(cardObj.optString("CardIndientifierId"), binding.cardView, this);
            // The eye icon handler gets the parsed card object with code 14.
            binding.cardView.ivEye.setOnClickListener(new ClickDispatcher(14, this, cardObj));
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void handleResponse(String result) {
        // Closing the dialog before any branch hides it on every path. result must be non-null for
        // equalsIgnoreCase.
        loadingDialog.dialog.dismiss();
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(CreditCardFullStatementActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        } else {
            DropdownResultParser myParser = new DropdownResultParser(result);
            String SResult = myParser.getResultStatusMessage();
            String statusCode = myParser.getStatusCode();
            String jsonObj = myParser.getMessage();
            try {
                // The "98" result status takes precedence over any status code and shows the
                // session-expired alert, using the server message when it is non-empty.
                if (SResult.equals("98")) {
                    String resultMessage = myParser.getResultMessage();
                    if (resultMessage.equals("")) {
                        AppUtils.showSessionExpired(CreditCardFullStatementActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpired(CreditCardFullStatementActivity.this, myParser.getResultMessage());
                    }
                } else {
                    if (statusCode.equals("00")) {
                        // For a balance enquiry the body must hold a "summarybalence" object. For
                        // example, currency "USD" and amount "90.10" display as "USD 90.10". The
                        // eye icon is tinted black only when "cardType" matches
                        // CardTypes.types[2].
                        if (actionType.equalsIgnoreCase(getResources().getString(R.string.CARD_BALENCE_ENQUIRY))) {
                            JSONObject jsonObject = new JSONObject(jsonObj);
                            JSONObject dataObj = (JSONObject) jsonObject.opt("summarybalence");
                            String balance = dataObj.optString("currency") + " " + dataObj.optString("amount");
                            binding.cardView.tvBalance.setText(balance);
                            binding.cardView.ivEye.setImageResource(R.drawable.manage_eye_open);
                            if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                                binding.cardView.ivEye.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                            }
                        } else if (actionType.equalsIgnoreCase(getResources().getString(R.string.CARD_FULL_STATEMENT))) {
                            // Reads the radio button's state when the reply arrives, not when the
                            // request was made. If the mail option is checked, the server message
                            // is shown as plain text.
                            if (binding.rbSendToMail.isChecked()) {
                                AppUtils.showMessage(CreditCardFullStatementActivity.this, jsonObj);
                            } else {
                                JSONObject jsonObject = new JSONObject(jsonObj);
                                // A missing "reportUrl" gives an empty URI. If no app can open the
                                // URI, startActivity throws ActivityNotFoundException, which the
                                // catch below turns into an alert.
                                String pdfUrl = jsonObject.optString("reportUrl");
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                browserIntent.setData(Uri.parse(pdfUrl));
                                startActivity(browserIntent);
                            }
                        }
                    } else if (statusCode.equals("01")) {
                        // Status "01" and all other codes show the message text in the same alert.
                        AppUtils.showAlert(CreditCardFullStatementActivity.this, jsonObj);
                    } else {
                        AppUtils.showAlert(CreditCardFullStatementActivity.this, jsonObj);
                    }
                }
            } catch (Exception e) {
                // Covers non-JSON bodies, a missing "summarybalence" object, null status fields, a
                // missing "cardType" extra and failed viewer launches. It prefers the result
                // message and falls back to the parser's error message when that is null.
                if (myParser.getResultMessage() != null) {
                    AppUtils.showAlert(CreditCardFullStatementActivity.this, myParser.getResultMessage());
                } else {
                    AppUtils.showAlert(CreditCardFullStatementActivity.this, myParser.getErrorMessage());
                }
            }
        }
    }

    @Override
    public final void onAction() {

    }
}
