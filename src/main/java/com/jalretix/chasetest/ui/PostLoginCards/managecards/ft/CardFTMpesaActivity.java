/*
 * Runs a screen for moving money from a card to a mobile number. onCreate binds the layout view by
 * view, sets fonts, fills the card panel from the "card" JSON extra, and gives clicks, touches and
 * radio changes to listener objects built with this activity. The number can come from the
 * contacts app: once contact permission is granted, pickContact opens a phone picker with request
 * code 1, and onActivityResult reduces the chosen number to digits. Server replies arrive in
 * onResponse, which needs loader set beforehand. A balance enquiry updates the card panel in
 * place; any other successful reply opens CardConfirmationActivity as a success screen.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.ft;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardConfirmationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CardFTMpesaClickListener;
import unnamed.FieldTouchListener;
import unnamed.ActionClickListener;
import unnamed.ClickDispatcher;
import unnamed.CardFtMpesaBinding;
import unnamed.CardDetailsBinding;
import unnamed.ActivityCallback;
import unnamed.CardTypes;
import unnamed.BuySellCheckListener;
import unnamed.ResponseListener;
import unnamed.HeaderBinding;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class CardFTMpesaActivity extends BaseActivity implements ResponseListener, ActivityCallback {

    /**
     * onResponse dismisses loader.progressDialog before anything else, so this must be assigned
     * before a reply is delivered or the callback throws.
     */
    public LoadingTask loader;
    /**
     * Copied from the "CardIndientifierId" and "CardNumber" keys of the card JSON in onCreate;
     * both stay null if that JSON fails to parse.
     */
    public String cardIdentifierId, cardNumber;
    /**
     * Compared with the balance-enquiry string in onResponse; unless it holds that string, a "00"
     * reply opens the confirmation screen instead of updating the balance.
     */
    public String enquiryType = "";
    /**
     * Assigned once in onCreate, after every required view has been found; all later view access
     * goes through it.
     */
    public CardFtMpesaBinding binding;

    public final static int requestCode = 0;
    /**
     * The contact-picker flow needs this permission; its grant is handled in
     * onRequestPermissionsResult under request code 1.
     */
    public final String[] permissions = {android.Manifest.permission.READ_CONTACTS};


    /**
     * Returns a BitmapDrawable's own bitmap when it holds one; otherwise draws the drawable onto a
     * new ARGB_8888 bitmap of its intrinsic size. A drawable with no intrinsic size, such as a
     * ColorDrawable that reports -1, gets a 100x100 bitmap instead.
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
        // draw paints within the drawable's bounds, so setting them to the canvas size makes it
        // fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onResponse(String result) {
        // Dismissing first closes the dialog on every path, including timeouts and handling
        // failures.
        loader.progressDialog.dismiss();


        // "TIMEDOUT", matched case-insensitively, is a marker and not a server payload, so the
        // timeout text is shown without parsing.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(CardFTMpesaActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser drp = new DropdownResultParser(result);
            String status = drp.getResultStatusMessage();
            String statusCode = drp.getStatusCode();
            String message = drp.getMessage();
            try {
                // The result status is checked for "98" before the status code is looked at; an
                // empty result message falls back to the session-expired text. Any exception
                // thrown inside this try block ends in the catch below.
                if (status.equals("98")) {
                    if (drp.getResultMessage().equals("")) {
                        AppUtils.showErrorMessage(CardFTMpesaActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showErrorMessage(CardFTMpesaActivity.this, drp.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {
                    if (enquiryType.equalsIgnoreCase(getResources().getString(R.string.CARD_BALENCE_ENQUIRY))) {
                        // The message is parsed as JSON; e.g.
                        // {"summarybalence":{"currency":"USD","amount":"150.00"}} shows "USD
                        // 150.00" in the balance field.
                        JSONObject summaryBal = new JSONObject(message);
                        // opt returns null for a missing key, so a reply without "summarybalence"
                        // throws a NullPointerException on the next line, which the catch block
                        // handles.
                        JSONObject balance = (JSONObject) summaryBal.opt("summarybalence");
                        String currency = balance.optString("currency");
                        String amount = balance.optString("amount");
                        String bal = currency + " " + amount;
                        binding.cardView.balanceValue.setText(bal);
                        binding.cardView.cardImage.setImageResource(R.drawable.manage_eye_open);

                        // Only the card type equal to CardTypes.cardTypes[2] gets a black SRC_IN
                        // tint, which paints the eye icon's shape solid black. A missing
                        // "cardType" extra throws here and lands in the catch.
                        if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.cardTypes[2])) {
                            binding.cardView.cardImage.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        }
                    } else {
                        // The confirmation screen receives an empty JSON object as data, the raw
                        // server message, the incoming header, card and cardType extras, and the
                        // final service name for this transfer, marked as a success screen.
                        JSONObject js = new JSONObject();
                        Intent key = new Intent(this, CardConfirmationActivity.class);
                        key.putExtra("header", getIntent().getStringExtra("header"));
                        key.putExtra("message", message);
                        key.putExtra("card", getIntent().getStringExtra("card"));
                        key.putExtra("cardType", getIntent().getStringExtra("cardType"));
                        key.putExtra("data", js.toString());
                        key.putExtra("isSuccessScreen", true);
                        key.putExtra("RequestService", getString(R.string.CARDS_C2MPFT_FINAL));
                        startActivity(key);
                    }
                } else if (statusCode.equals("01")) {
                    AppUtils.showMessage(CardFTMpesaActivity.this, message);
                } else {
                    AppUtils.showMessage(CardFTMpesaActivity.this, message);
                }
            } catch (Exception e) {
                // If handling fails, the parser's result message is shown when it is non-null;
                // otherwise its error message is shown.
                if (drp.getResultMessage() != null) {
                    AppUtils.showMessage(CardFTMpesaActivity.this, drp.getResultMessage());
                } else {
                    AppUtils.showMessage(CardFTMpesaActivity.this, drp.getErrorMessage());
                }
            }
        }
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 1, the code pickContact uses, is handled;
        // other results go no further than the superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri contactData = data.getData();
                // All columns of the picked row are queried; the first row's phone-number column
                // supplies the value.
                Cursor c = getContentResolver().query(contactData, null, null, null, null);
                c.moveToFirst();

                int column = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String phone = c.getString(column);

                // The passes leave only digits: "+254 712-345 678" loses its plus, then, because
                // it contains a dash, every non-digit, giving "254712345678". Without a dash the
                // later passes still remove spaces, letters, dots and other symbols, so the result
                // is digit-only either way.
                if (phone.contains("+"))
                    phone = phone.replaceAll("\\+", "");

                if (phone.contains("-"))
                    phone = phone.replaceAll("\\D", "");

                if (phone.contains("*"))
                    phone = phone.replaceAll("\\*", "");

                if (phone.contains("#"))
                    phone = phone.replaceAll("#", "");
                phone = phone.replaceAll("\\s+", "");
                phone = phone.replaceAll("[^A-Za-z0-9]", "");
                phone = phone.replaceAll("[^\\d.]", "");
                // The cleaned digits replace whatever the mobile field held.
                binding.edtMobileNumber.setText(phone);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = AppUtils.language;

        // Bind the layout's views; a missing view aborts with that view's resource name
        View rootView = getLayoutInflater().inflate(R.layout.activity_card_ft_mpesa, null, false);
        // Holds the id of the view being looked up, so after a break it names the missing one.
        int id;
        // Labelled block: each lookup breaks out on null and falls through to the throw at the
        // end, while finishing the block returns before that throw. E.g. if edt_comment is absent,
        // id is R.id.edt_comment and the exception names that resource.
        missingId:
        {
            id = R.id.btn_submit;
            TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.card_view;
            View cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            // The card panel and the header are included layouts, bound through their own binding
            // classes from the container views just found.
            CardDetailsBinding cardDetailsBinding = CardDetailsBinding.bind(cardView);
            id = R.id.edt_amount;
            NoMenuEditText edtAmount = (NoMenuEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break missingId;
            }
            id = R.id.edt_comment;
            NoMenuEditText edtComment = (NoMenuEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtComment == null) {
                break missingId;
            }
            id = R.id.edt_mobile_number;
            NoMenuEditText edtMobileNumber = (NoMenuEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtMobileNumber == null) {
                break missingId;
            }
            id = R.id.edt_tran_currency;
            NoMenuEditText edtTranCurrency = (NoMenuEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtTranCurrency == null) {
                break missingId;
            }
            id = R.id.hdrLayout;
            View hdrLayout = ViewBindings.findChildViewById(rootView, id);
            if (hdrLayout == null) {
                break missingId;
            }
            HeaderBinding headerBinding = HeaderBinding.bind(hdrLayout);
            id = R.id.rbOther;
            RadioButton rbOther = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbOther == null) {
                break missingId;
            }
            id = R.id.rbSelf;
            RadioButton rbSelf = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbSelf == null) {
                break missingId;
            }
            id = R.id.rgTypes;
            RadioGroup rgTypes = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgTypes == null) {
                break missingId;
            }
            id = R.id.tvHeader;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }
            id = R.id.tvHeader2;
            TextView tvHeader2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeader2 == null) {
                break missingId;
            }
            id = R.id.txv_amount_label;
            TextView txvAmountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txvAmountLabel == null) {
                break missingId;
            }
            id = R.id.txv_comment_label;
            TextView txvCommentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txvCommentLabel == null) {
                break missingId;
            }
            id = R.id.txv_mobile_number_label;
            TextView txvMobileNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txvMobileNumberLabel == null) {
                break missingId;
            }
            id = R.id.txv_tran_currency;
            TextView txvTranCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txvTranCurrency == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout; the binding is built only after every
            // lookup above has succeeded.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            binding = new CardFtMpesaBinding(rootLayout, btnSubmit, cardDetailsBinding, edtAmount, edtComment,
                    edtMobileNumber, edtTranCurrency, headerBinding, rbOther, rbSelf, rgTypes, tvHeader, tvHeader2,
                    txvAmountLabel, txvCommentLabel, txvMobileNumberLabel, txvTranCurrency, 0);
            setContentView(rootLayout);


            ((TextView) binding.headerLayout.titleText).setText(getIntent().getStringExtra("header"));
            ((TextView) binding.headerLayout.titleText).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            // Each call loads the font from assets again: Regular for labels, inputs and the
            // button, SemiBold for balance, status, card number and product name.
            binding.tvHeader.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.tvHeader2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.cardView.balanceLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.cardView.balanceValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
            binding.cardView.cardStatus.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
            binding.cardView.cardNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
            binding.cardView.holderName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.cardView.expiryDate.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.cardView.productName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
            binding.txvAmountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.txvMobileNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.txvCommentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.txvTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtComment.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtMobileNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtAmount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            // Only the amount field is passed to the keyboard-hiding helper.
            NoMenuEditText[] editTexts = {binding.edtAmount};
            AppUtils.setupKeyboardHiding(editTexts, this);


            binding.btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            ((ImageView) binding.headerLayout.backButton).setOnClickListener(v -> finish());
            ((ImageView) binding.headerLayout.backButton).setColorFilter(ContextCompat.getColor(this, R.color.white));

            ((ImageView) binding.headerLayout.closeButton).setOnClickListener(view -> AppUtils.showExitDialog(CardFTMpesaActivity.this));

            try {
                // Parses the "card" extra. A JSONException here is caught below and skips the rest
                // of the block, leaving the card panel empty, the card fields null and the
                // listeners that follow unattached.
                JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("card"));
                binding.cardView.cardNumber.setText(jsonObject.optString("CardNumber"));
                // The expiry text is the exp string followed directly by the "Expiraydate" value,
                // with no separator added.
                binding.cardView.expiryDate.setText(getResources().getString(R.string.exp) + jsonObject.optString("Expiraydate"));
                binding.cardView.holderName.setText(jsonObject.optString("Name"));
                binding.cardView.productName.setText(jsonObject.optString("productName"));
                binding.cardView.cardStatus.setText(jsonObject.optString("cardStatus"));

                cardIdentifierId = jsonObject.optString("CardIndientifierId");
                cardNumber = jsonObject.optString("CardNumber");

                AppUtils.loadCardImage(jsonObject.optString("CardIndientifierId"), binding.cardView, this);
                // Clicks on the card image go to a ClickDispatcher that gets code 3, this activity
                // and the parsed card object.
                binding.cardView.cardImage.setOnClickListener(new ClickDispatcher(3, this, jsonObject));

                binding.tvHeader.setText(getResources().getString(R.string.selected_the_card_for_ft));
                binding.tvHeader2.setText(getResources().getString(R.string.csMpesaAcc));

                binding.edtTranCurrency.setOnClickListener(new ActionClickListener(this, 13));

                binding.rgTypes.setOnCheckedChangeListener(new BuySellCheckListener(this, 1));

                // Checking rbSelf after the group listener is attached makes BuySellCheckListener
                // fire for this default selection too.
                binding.rbSelf.setChecked(true);

                binding.edtMobileNumber.setOnTouchListener(new FieldTouchListener(this, 1));

                Drawable image = ContextCompat.getDrawable(this, R.drawable.phone_icon_new);
                // setCompoundDrawables uses the drawable's own bounds, so they are set first;
                // 0,0,55,55 makes the phone icon 55 pixels square, drawn at the field's right end
                // with 10 pixels of padding.
                image.setBounds(0, 0, 55, 55);
                binding.edtMobileNumber.setCompoundDrawables(null, null, image, null);
                binding.edtMobileNumber.setCompoundDrawablePadding(10);

                // The submit button's clicks go to CardFTMpesaClickListener with code 2.
                binding.btnSubmit.setOnClickListener(new CardFTMpesaClickListener(this, 2));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Normal exit; reaching the lines below means a required view was missing.
            return;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the missing id, which makes a layout
        // mismatch easy to trace.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // The grant is confirmed by calling checkSelfPermission again, not by reading
                // grantResults; an empty result array, as an interrupted request gives, does
                // nothing.
                if (grantResults.length > 0 && ContextCompat.checkSelfPermission(CardFTMpesaActivity.this, android.Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {
                    pickContact();
                }
                return;
        }
    }

    public void pickContact() {
        // Asks for the phone-number content type, so the returned URI points at a phone row whose
        // number column onActivityResult reads; request code 1 routes the result to that handler.
        Uri uriContact = Uri.parse("content://contacts");
        Intent intentPickContact = new Intent(Intent.ACTION_PICK, uriContact);
        intentPickContact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intentPickContact, 1);
    }
}
