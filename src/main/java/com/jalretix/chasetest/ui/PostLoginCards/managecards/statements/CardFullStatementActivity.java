/*
 * Shows one card's details and handles server replies for that card's balance or its full
 * statement, which is either confirmed as sent by mail or opened as a report link. onCreate binds
 * every required child view by id into a CreditCardViewBillBinding and styles it. It then attaches
 * StatementClickListener instances to the date fields, header icons and both buttons, and fills
 * the card panel from the JSON in the "card" extra. showDatePicker opens a dialog whose listener
 * receives a request type. handleResponse reads a reply and picks its branch from the requestType
 * field, so loader and requestType must be set before a reply arrives.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.statements;

import android.app.DatePickerDialog;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.ActivityCardBinding;
import unnamed.CardDetailsBinding;
import unnamed.CardTypes;
import unnamed.ClickDispatcher;
import unnamed.CreditCardViewBillBinding;
import unnamed.DatePickerListener;
import unnamed.HeaderBinding;
import unnamed.LoadingTask;
import unnamed.ResponseListener;
import unnamed.StatementClickListener;
import unnamed.AppUtils;

public class CardFullStatementActivity extends BaseActivity implements ResponseListener ,ActivityCallback {
    public DatePickerDialog datePickerDialog;
    public Calendar calendar;
    /**
     * Set to today's date each time showDatePicker runs, and used as the dialog's initial
     * selection.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public CreditCardViewBillBinding binding;
    public static final int DEFAULT_RESULT_CODE = 0;
    /**
     * Decides how handleResponse treats a successful reply by comparison with the balance and
     * full-statement string resources. With its initial empty value, a "00" reply matches neither
     * and nothing is shown.
     */
    public String requestType = "";
    public String startDate = "";
    public String endDate = "";
    public String statementPeriod = "";
    public LoadingTask loader;
    public long startTimestamp;
    public long endTimestamp;
    public String cardTypeValue = "";
    /**
     * Pattern dd/MM/yyyy with a fixed English locale, so the output does not vary with the device
     * locale.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

 

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable holding one. Otherwise it
     * renders the drawable onto a new ARGB_8888 bitmap at the drawable's intrinsic size.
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

        // Drawables without an intrinsic size, such as a ColorDrawable reporting -1, fall back to
        // 100 by 100 pixels, which at four bytes a pixel is 40,000 bytes.
        if (width <= 0 || height <= 0) {
            width = 100;
            height = 100;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the canvas before drawing, or the drawable paints at whatever
        // bounds it held before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * The parameter shadows the requestType field and is only passed to the DatePickerListener
     * together with 0; the field is left unchanged.
     */
    public final void showDatePicker(String requestType) {
        calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, R.style.datepicker,
                new DatePickerListener(this, requestType, 0), selectedYear, selectedMonth, selectedDay);
        // Used as the picker's maximum: now minus 10,000 ms. Today therefore stays selectable
        // while every later day is blocked.
        long oldestAllowedDate = System.currentTimeMillis() - 10000;

        datePickerDialog.getDatePicker().setMaxDate(oldestAllowedDate);
        // Back presses and outside touches leave the dialog open.
        datePickerDialog.setCancelable(false);
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.show();
    }
 

    /**
     * ActivityCallback hook with an empty body, so calls to it have no effect in this screen.
     */
    @Override
    public final void onAction() {
    }

    /**
     * Dismisses the loader's progress dialog first. A "TIMEDOUT" reply shows the timeout message,
     * and status "98" shows the session-expired dialog and returns.
     */
    @Override
    public final void handleResponse(String resp) {
        loader.progressDialog.dismiss();
        if (resp.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser dropdownResultParser = new DropdownResultParser(resp);
        String resultStatusMessage = dropdownResultParser.getResultStatusMessage();
        String statusCode = dropdownResultParser.getStatusCode();
        String data = dropdownResultParser.getMessage();
        try {
            if (resultStatusMessage.equals("98")) {
                if (dropdownResultParser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpired(this, dropdownResultParser.getResultMessage());
                }
                return;
            }
            // Codes other than "00", including "01", only show the reply message.
            if (!statusCode.equals("00")) {
                if (statusCode.equals("01")) {
                    AppUtils.showMessage(this, data);
                } else {
                    AppUtils.showMessage(this, data);
                }
            }else{

                    if (requestType.equalsIgnoreCase(getResources().getString(R.string.CARD_BALENCE_ENQUIRY))) {
                        // The balance reply must hold a "summarybalence" object; if that key is
                        // absent, the null result makes the next call throw and the catch block
                        // reports it. Currency and amount are joined by a single space.
                        JSONObject jsonObject = (JSONObject) new JSONObject(data).opt("summarybalence");
                        String amt = jsonObject.optString("currency") + " " + jsonObject.optString("amount");
                        binding.cardView.balanceText.setText(amt);
                        // The eye icon switches to its open image. For the card type at index 2 of
                        // CardTypes.TYPES it is also tinted black.
                        binding.cardView.eyeIcon.setImageResource(R.drawable.manage_eye_open);
                        if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.TYPES[2])) {
                            binding.cardView.eyeIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        }
                    } else if (requestType.equalsIgnoreCase(getResources().getString(R.string.CARD_FULL_STATEMENT))) {
                        // The send-to-mail radio button decides the outcome. When it is checked,
                        // the reply is shown as a success message; otherwise the reply's reportUrl
                        // is opened with an ACTION_VIEW intent.
                        if (binding.rbSendToMail.isChecked()) {
                            AppUtils.showSuccessMessage(this, data);
                        } else {
                            JSONObject reportJson = new JSONObject(data);
                            String url = reportJson.optString("reportUrl");
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(url));
                            // If no app can handle the link, the ActivityNotFoundException thrown
                            // here is caught and reported like any other failure.
                            startActivity(browserIntent);
                        }
                    }

            }
        } catch (Exception e) {
            if (dropdownResultParser.getResultMessage()!=null) {
                AppUtils.showMessage(this, dropdownResultParser.getResultMessage());
            } else {
                AppUtils.showMessage(this, dropdownResultParser.getErrorMessage());
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String appTag = AppUtils.APP_TAG;
        View root = getLayoutInflater().inflate(R.layout.activity_card_full_statement, null, false);
        // Holds the id of the view being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Each required child view is looked up in turn; a missing one leaves the block with its id.
        missingId:
        {
            id = R.id.btnLayout;
            View btnLayout = ViewBindings.findChildViewById(root, id);
            if (btnLayout == null) {
                break missingId;
            }
            ActivityCardBinding buttons = ActivityCardBinding.bind(btnLayout);
            id = R.id.card_view;
            View cardView = ViewBindings.findChildViewById(root, id);
            if (cardView == null) {
                break missingId;
            }
            CardDetailsBinding cardDetails = CardDetailsBinding.bind(cardView);
            id = R.id.edtEndDate;
            EditText edtEndDate = ViewBindings.findChildViewById(root, id);
            if (edtEndDate == null) {
                break missingId;
            }
            id = R.id.edtStartDate;
            EditText edtStartDate = ViewBindings.findChildViewById(root, id);
            if (edtStartDate == null) {
                break missingId;
            }
            id = R.id.hdrLayout;
            View hdrLayout = ViewBindings.findChildViewById(root, id);
            if (hdrLayout == null) {
                break missingId;
            }
            HeaderBinding header = HeaderBinding.bind(hdrLayout);
            id = R.id.llDate;
            // llDate and llOption are only checked for presence; neither is kept in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.llOption;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.rbDownloadPDF;
            RadioButton rbDownloadPDF = ViewBindings.findChildViewById(root, id);
            if (rbDownloadPDF == null) {
                break missingId;
            }
            id = R.id.rbSendToMail;
            RadioButton rbSendToMail = ViewBindings.findChildViewById(root, id);
            if (rbSendToMail == null) {
                break missingId;
            }
            id = R.id.tvFromDate;
            TextView tvFromDate = ViewBindings.findChildViewById(root, id);
            if (tvFromDate == null) {
                break missingId;
            }
            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(root, id);
            if (tvHeader == null) {
                break missingId;
            }
            id = R.id.tvHeader2;
            TextView tvHeader2 = ViewBindings.findChildViewById(root, id);
            if (tvHeader2 == null) {
                break missingId;
            }
            id = R.id.tvOption;
            TextView tvOption = ViewBindings.findChildViewById(root, id);
            if (tvOption == null) {
                break missingId;
            }
            id = R.id.tvToDate;
            TextView tvToDate = ViewBindings.findChildViewById(root, id);
            if (tvToDate == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The root is cast to LinearLayout, so the
            // layout's root view must be one.
            LinearLayout rootLayout = (LinearLayout) root;
            binding = new CreditCardViewBillBinding(rootLayout, buttons, cardDetails, edtEndDate, edtStartDate,
                    header, rbDownloadPDF, rbSendToMail, tvFromDate, tvHeader, tvHeader2, tvOption, tvToDate);
            setContentView(rootLayout);

            ((TextView) binding.hdrLayout.titleText).setText(R.string.view_statement);
            ((TextView) binding.hdrLayout.titleText).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((Button) binding.btnLayout.primaryButton).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((Button) binding.btnLayout.secondaryButton).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.tvHeader.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.tvHeader2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.cardView.captionText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            // Balance, status, card number and product name use the SemiBold face; every other
            // styled text uses Regular.
            binding.cardView.balanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
            binding.cardView.cardStatusText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
            binding.cardView.cardNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
            binding.cardView.nameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.cardView.expiryText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.cardView.productNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
            binding.rbSendToMail.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.rbDownloadPDF.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.tvFromDate.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.tvToDate.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtStartDate.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtEndDate.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.tvOption.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            // The start and end date fields use click codes 4 and 5 on the same listener type as
            // the header icons (0, 1) and the buttons (2, 3).
            binding.edtStartDate.setOnClickListener(
                    new StatementClickListener(this, 4));
            binding.edtEndDate.setOnClickListener(
                    new StatementClickListener(this, 5));

            ((ImageView) binding.hdrLayout.navIcon).setOnClickListener(
                    new StatementClickListener(this, 0));
            ((ImageView) binding.hdrLayout.navIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));
            ((ImageView) binding.hdrLayout.actionIcon).setOnClickListener(
                    new StatementClickListener(this, 1));
            ((Button) binding.btnLayout.primaryButton).setOnClickListener(
                    new StatementClickListener(this, 2));
            ((Button) binding.btnLayout.secondaryButton).setOnClickListener(
                    new StatementClickListener(this, 3));
            JSONObject jsonObject = null;
            try {
                // The "card" extra holds the card as a JSON object, and keys missing from it
                // become empty strings through optString. Text that cannot be parsed only prints
                // the stack trace and leaves the panel unfilled.
                jsonObject = new JSONObject(getIntent().getStringExtra("card"));
                binding.cardView.cardNumberText.setText(jsonObject.optString("CardNumber"));
                // The expiry label is the exp string immediately followed by the Expiraydate
                // value, with no separator added.
                binding.cardView.expiryText.setText(getResources().getString(R.string.exp) + jsonObject.optString("Expiraydate"));
                binding.cardView.nameText.setText(jsonObject.optString("Name"));
                binding.cardView.productNameText.setText(jsonObject.optString("productName"));
                binding.cardView.cardStatusText.setText(jsonObject.optString("cardStatus"));

                AppUtils.loadCardImage(jsonObject.optString("CardIndientifierId"), binding.cardView, this);

                // The eye icon's dispatcher receives code 6 together with the parsed card object.
                binding.cardView.eyeIcon.setOnClickListener(
                        new ClickDispatcher(6, this,jsonObject));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returning here skips the exception below, which is reached only by a break out of
            // the block.
            return;
        }
        // id still holds the failed lookup's id, so the message names the missing view. For
        // example, a layout lacking tvToDate yields a message ending in "id/tvToDate".
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
