/*
 * Shows one card's details and a form for loading funds into it from a mobile wallet, built from
 * the layout in onCreate. Click, touch and check-change listeners receive this activity plus a
 * numeric code. Server replies come back through handleResponse, which picks its branch from
 * requestService and either updates the balance on the card view or opens
 * CardConfirmationActivity. A contact picker, opened after the READ_CONTACTS permission result,
 * fills the mobile number field with digits only. binding must be built in onCreate, and
 * loadingDialog must be set, before any response arrives.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard;

import static android.Manifest.permission.READ_CONTACTS;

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
import android.provider.ContactsContract.CommonDataKinds.Phone;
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

import unnamed.FieldTouchListener;
import unnamed.ActionClickListener;
import unnamed.ClickDispatcher;
import unnamed.CardFtMpesaBinding;
import unnamed.CardDetailsBinding;
import unnamed.ActivityCallback;
import unnamed.CardLoadClickListener;
import unnamed.CardTypes;
import unnamed.ResponseListener;
import unnamed.HeaderBinding;
import unnamed.LoadingTask;
import unnamed.AppUtils;
import unnamed.CardLoadOnCheckedChangeListener;

public class CardLoadMpesaActivity extends BaseActivity implements ResponseListener, ActivityCallback {
    /**
     * Assigned in onCreate only after every required child view is found; other methods read its
     * fields without null checks.
     */
    public CardFtMpesaBinding binding;
    /**
     * handleResponse dismisses this dialog before anything else, so it must hold a shown dialog
     * before any response is delivered.
     */
    public LoadingTask loadingDialog;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Compared case-insensitively with the balance enquiry string in handleResponse; any other
     * value, including this empty default, sends a success reply down the confirmation branch.
     */
    public String requestService = "";
    /**
     * Filled from the card JSON in onCreate; optString gives an empty string when the key is
     * absent.
     */
    public String cardIdentifierId;
    public String cardNumber;
    /**
     * Reuses the bitmap already held by a BitmapDrawable; otherwise renders the drawable into a
     * new ARGB_8888 bitmap of its intrinsic size.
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
        // Drawables such as plain colours report -1 for intrinsic width and height, so they are
        // rendered at 100 by 100.
        if (width <= 0 || height <= 0) {
            // Fall back to 100x100 when the drawable has no intrinsic size
            width = 100;
            height = 100;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the whole canvas, otherwise the drawable paints at whatever bounds it
        // had before, which may be empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public final void handleResponse(String response) {
        // Dismissed first so the dialog closes on every path below, including timeout and the
        // catch block.
        loadingDialog.dialog.dismiss();
        // Timeouts arrive as this sentinel string rather than a server reply; response must not be
        // null here.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser dropdownResultParser = new DropdownResultParser(response);
        String resultCode = dropdownResultParser.getResultStatusMessage();
        String statusCode = dropdownResultParser.getStatusCode();
        String message = dropdownResultParser.getMessage();
        try {
            // Checked before the status code so an expired session wins over any other outcome; an
            // empty server message falls back to the localized text.
            if (resultCode.equals("98")) {
                if (dropdownResultParser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                    return;
                } else {
                    AppUtils.showSessionExpired(this, dropdownResultParser.getResultMessage());
                    return;
                }
            }
            // Only "00" counts as success; what happens next depends on which request
            // requestService names.
            if (statusCode.equals("00")) {
              if (requestService.equalsIgnoreCase(getResources().getString(R.string.CARD_BALENCE_ENQUIRY))) {
                    // Expects a message such as
                    // {"summarybalence":{"currency":"USD","amount":"25.00"}}, shown as "USD
                    // 25.00". A parse failure lands in the catch block below.
                    JSONObject jsonObject = new JSONObject(message);
                  JSONObject summarybalence=jsonObject.optJSONObject("summarybalence");
                   String balance = summarybalence.optString("currency") + " " + summarybalence.optString("amount");
                    binding.cardView.txvBalance.setText(balance);
                    binding.cardView.imgBalanceEye.setImageResource(R.drawable.manage_eye_open);
                    // Only the card type at index 2 of CardTypes.NAMES gets a black tint on the
                    // eye icon; the cardType extra must be present or this call throws.
                    if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.NAMES[2])) {
                        binding.cardView.imgBalanceEye.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    // Sent as the data extra, so the confirmation screen receives "{}".
                    final JSONObject detailsJsonObject = new JSONObject();
                    Intent in = new Intent(this, CardConfirmationActivity.class);
                    in.putExtra("header", getIntent().getStringExtra("header"));
                    in.putExtra("message", message);
                    in.putExtra("card", getIntent().getStringExtra("card"));
                    in.putExtra("data", detailsJsonObject.toString());
                    in.putExtra("cardType", getIntent().getStringExtra("cardType"));
                    in.putExtra("isSuccessScreen", true);
                    // Marks the next screen as the final success step of this flow, carrying the
                    // server message along.
                    in.putExtra("RequestService", getString(R.string.CARDS_MP2CFT_FINAL));
                    startActivity(in);



                }
            } else if (statusCode.equals("01")) {
                // "01" and every other status code show the server message in the same way.
                AppUtils.showMessage(this, message);
            } else {
                AppUtils.showMessage(this, message);
            }
        } catch (Exception e) {
            // Any exception thrown inside the try, from JSON parsing or a missing extra, shows the
            // parser's result message, or its error message when that is null.
            if (dropdownResultParser.getResultMessage() != null) {
                AppUtils.showMessage(this, dropdownResultParser.getResultMessage());
            } else {
                AppUtils.showMessage(this, dropdownResultParser.getErrorMessage());
            }
        }
    }

    /**
     * Required by ActivityCallback; this screen takes no action.
     */
    @Override
    public final void onAction() {

    }

    // Request code for picking a contact.
    private static final int PICK_CONTACT = 1;
    /**
     * PICK_CONTACT doubles as the permission request code, so onRequestPermissionsResult and
     * onActivityResult both check the value 1.
     */
    public final String[] contactPermissions = {READ_CONTACTS};


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // Read the phone number of the picked contact and keep only its digits
        if (resultCode==RESULT_OK && requestCode == PICK_CONTACT) {
            // Because the picker was typed to phone rows, the returned URI names a phone entry
            // whose row holds the Phone.NUMBER column read below.
            Uri contactUri = resultData.getData();
            Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
            cursor.moveToFirst();
            String mobileNumber =  cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
            // Example: "+12 345-678 90" loses the plus, then, because it contains a dash, every
            // non-digit is stripped, giving "1234567890".
            if (mobileNumber.contains("+")) {
                mobileNumber = mobileNumber.replaceAll("\\+", "");
            }

            if (mobileNumber.contains("-")) {
                mobileNumber = mobileNumber.replaceAll("\\D", "");
            }

            if (mobileNumber.contains("*")) {
                mobileNumber = mobileNumber.replaceAll("\\*", "");
            }

            if (mobileNumber.contains("#")) {
                mobileNumber = mobileNumber.replaceAll("#", "");
            }

            mobileNumber = mobileNumber.replaceAll("\\s+", "");
            // Removes everything but letters and digits, and the next step removes letters, so
            // only digits remain whichever earlier branches ran.
            mobileNumber = mobileNumber.replaceAll("[^A-Za-z0-9]", "");
            mobileNumber = mobileNumber.replaceAll("[^\\d.]", "");
            binding.edtMobileNumber.setText(mobileNumber);
        }
    }
    public final void launchContactPicker() {
        // setType clears any data already on an Intent, so the picker is chosen by the phone
        // content type alone.
        Uri contacts = Uri.parse("content://contacts");
        Intent pickerIntent = new Intent(Intent.ACTION_PICK, contacts);
        pickerIntent.setType(Phone.CONTENT_TYPE);

        // The literal 1 equals PICK_CONTACT, which onActivityResult requires before it reads the
        // result.
        startActivityForResult(pickerIntent, 1);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        // Inflated without a parent; the root must be a RelativeLayout because it is cast to one
        // before setContentView.
        View rootView = getLayoutInflater().inflate(R.layout.activity_card_load_mpesa, null, false);

        // Look up every required child view; stop at the first missing one
        int viewId;
        // Each failed lookup breaks out with viewId still naming the missing view, and the code
        // after the block throws with that name. The return at the end of the block skips the
        // throw once every view is found.
        bindViews:
        {
            viewId = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, viewId);
            if (btnSubmit == null) {
                break bindViews;
            }
            viewId = R.id.card_view;
            View cardView = ViewBindings.findChildViewById(rootView, viewId);
            if (cardView == null) {
                break bindViews;
            }
            // The included card layout gets its own nested binding, reached later as
            // binding.cardView.
            CardDetailsBinding cardDetails = CardDetailsBinding.bind(cardView);
            viewId = R.id.edt_amount;
            NoMenuEditText edtAmount = ViewBindings.findChildViewById(rootView, viewId);
            if (edtAmount == null) {
                break bindViews;
            }
            viewId = R.id.edt_comment;
            NoMenuEditText edtComment = ViewBindings.findChildViewById(rootView, viewId);
            if (edtComment == null) {
                break bindViews;
            }
            viewId = R.id.edt_mobile_number;
            NoMenuEditText edtMobileNumber = ViewBindings.findChildViewById(rootView, viewId);
            if (edtMobileNumber == null) {
                break bindViews;
            }
            viewId = R.id.edt_tran_currency;
            NoMenuEditText edtTranCurrency = ViewBindings.findChildViewById(rootView, viewId);
            if (edtTranCurrency == null) {
                break bindViews;
            }
            viewId = R.id.hdrLayout;
            View hdrLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (hdrLayout == null) {
                break bindViews;
            }
            HeaderBinding header = HeaderBinding.bind(hdrLayout);
            viewId = R.id.rbOther;
            RadioButton rbOther = ViewBindings.findChildViewById(rootView, viewId);
            if (rbOther == null) {
                break bindViews;
            }
            viewId = R.id.rbSelf;
            RadioButton rbSelf = ViewBindings.findChildViewById(rootView, viewId);
            if (rbSelf == null) {
                break bindViews;
            }
            viewId = R.id.rgTypes;
            RadioGroup rgTypes = ViewBindings.findChildViewById(rootView, viewId);
            if (rgTypes == null) {
                break bindViews;
            }
            viewId = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, viewId);
            if (tvHeader == null) {
                break bindViews;
            }
            viewId = R.id.tvHeader2;
            TextView tvHeader2 = ViewBindings.findChildViewById(rootView, viewId);
            if (tvHeader2 == null) {
                break bindViews;
            }
            viewId = R.id.txv_amount_label;
            TextView txvAmountLabel = ViewBindings.findChildViewById(rootView, viewId);
            if (txvAmountLabel == null) {
                break bindViews;
            }
            viewId = R.id.txv_comment_label;
            TextView txvCommentLabel = ViewBindings.findChildViewById(rootView, viewId);
            if (txvCommentLabel == null) {
                break bindViews;
            }
            viewId = R.id.txv_mobile_number_label;
            TextView txvMobileNumberLabel = ViewBindings.findChildViewById(rootView, viewId);
            if (txvMobileNumberLabel == null) {
                break bindViews;
            }
            viewId = R.id.txv_tran_currency;
            TextView txvTranCurrency = ViewBindings.findChildViewById(rootView, viewId);
            if (txvTranCurrency == null) {
                break bindViews;
            }

            RelativeLayout root = (RelativeLayout) rootView;
            // Arguments must follow the constructor's order exactly; passing the wrong view in any
            // slot would mislabel fields throughout the class.
            binding = new CardFtMpesaBinding(root, btnSubmit, cardDetails, edtAmount, edtComment, edtMobileNumber,
                    edtTranCurrency, header, rbOther, rbSelf, rgTypes, tvHeader, tvHeader2, txvAmountLabel,
                    txvCommentLabel, txvMobileNumberLabel, txvTranCurrency, 1);
            // Content is set only after every lookup succeeded, so the screen never shows a partly
            // bound layout.
            setContentView(root);

            binding.hdrLayout.txvTitle.setText(getIntent().getStringExtra("header"));
            // Each call builds a new Typeface from assets; the font file names must exist in
            // assets, or createFromAsset throws.
            binding.hdrLayout.txvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.tvHeader.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.tvHeader2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.cardView.txvBalanceLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.cardView.txvBalance.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
            binding.cardView.txvCardStatus.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
            binding.cardView.txvCardNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
            binding.cardView.txvCardHolder.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.cardView.txvExpiry.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.cardView.txvProductName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
            binding.txvAmountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.txvMobileNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.txvCommentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.txvTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtComment.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtMobileNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtAmount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.rbSelf.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.rbOther.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            ((ImageView) binding.hdrLayout.imgBack).setOnClickListener(new CardLoadClickListener(this, 0));
            ((ImageView) binding.hdrLayout.imgBack).setColorFilter(ContextCompat.getColor(this, R.color.white));

            ((ImageView) binding.hdrLayout.actionIcon).setOnClickListener(new CardLoadClickListener(this, 1));
            // The card extra must be valid JSON. On JSONException the trace is printed and the
            // rest of this setup, including the radio, currency, mobile-number and submit
            // listeners, is skipped.
            try {
                JSONObject obj = new JSONObject(getIntent().getStringExtra("card"));
                binding.cardView.txvCardNumber.setText(obj.optString("CardNumber"));
                // Keys are read exactly as spelled; any missing key yields an empty string rather
                // than an error.
                binding.cardView.txvExpiry.setText(getResources().getString(R.string.exp) + obj.optString("Expiraydate"));
                binding.cardView.txvCardHolder.setText(obj.optString("Name"));
                binding.cardView.txvProductName.setText(obj.optString("productName"));
                binding.cardView.txvCardStatus.setText(obj.optString("cardStatus"));
                cardIdentifierId = obj.optString("CardIndientifierId");
                cardNumber = obj.optString("CardNumber");
                AppUtils.loadCardImage(obj.optString("CardIndientifierId"), binding.cardView, this);

                // The balance eye gets the whole card object with dispatcher code 9, so its
                // handler can use any card field.
                binding.cardView.imgBalanceEye.setOnClickListener(new ClickDispatcher(9, this, obj));
                binding.tvHeader.setText(getResources().getString(R.string.selected_card_to_load_fund));
                binding.tvHeader2.setText(getIntent().getStringExtra("header"));
                // The pay-bill title chosen by the caller swaps in the pay-bill wording for the
                // first header; any other title keeps the load-fund text.
                if (binding.hdrLayout.txvTitle.getText().toString().equalsIgnoreCase(getResources().getString(R.string.csPayBillfromMpesa))) {
                    binding.tvHeader.setText(getResources().getString(R.string.selected_card_to_pay_bill));

                }
                // The listener is attached before rbOther is checked, so it also fires once for
                // the initial selection.
                binding.rgTypes.setOnCheckedChangeListener(new CardLoadOnCheckedChangeListener(this, 0));
                binding.rbOther.setChecked(true);
                binding.edtTranCurrency.setOnClickListener(new ActionClickListener(this, 15));
                binding.edtMobileNumber.setOnTouchListener(new FieldTouchListener(this, 2));
                Drawable d = ContextCompat.getDrawable(this, R.drawable.phone_icon_new);
                // setCompoundDrawables uses the drawable's existing bounds, so they are set here
                // to 55 by 55 pixels; without bounds the icon would not show.
                d.setBounds(0, 0, 55, 55);
                binding.edtMobileNumber.setCompoundDrawables(null, null, d, null);
                // Ten pixels of padding keep the phone icon apart from the typed number.
                binding.edtMobileNumber.setCompoundDrawablePadding(10);

                binding.btnSubmit.setOnClickListener(new CardLoadClickListener(this, 2));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Leaves before the missing-view exception below.
            return;
        }
        // The message includes the full resource name of the first missing view to make the broken
        // layout easy to find.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reacts only to request code 1. It needs a non-empty result array, checks the live permission
     * state rather than the grantResults values, and does nothing when permission is denied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Check if the requestCode matches the one used for READ_CONTACTS permission
        if (requestCode == PICK_CONTACT) {
            // Check if the permission was granted
            if (grantResults.length > 0 && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, READ_CONTACTS)) {
                launchContactPicker();
            }
        }
    }
}
