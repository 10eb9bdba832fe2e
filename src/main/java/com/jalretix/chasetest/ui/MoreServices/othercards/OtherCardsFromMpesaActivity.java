/*
 * Card-loading form with amount, card number, comment, mobile number and currency fields. It
 * builds its view binding by hand, sets fonts and texts, and wires the listeners. The header
 * title, taken from the "header" extra, decides whether prepaid or credit-card labels are shown.
 * Contact picking runs through pickContact, then onActivityResult with request code 1, which
 * reduces the chosen number to digits in the mobile number field. onRequestPermissionsResult with
 * code 1 reopens the picker once READ_CONTACTS is granted. onResponse dismisses the task's
 * progress dialog, then shows an alert or a message, or opens ConfirmationActivity as a success
 * screen.
 */
package com.jalretix.chasetest.ui.MoreServices.othercards;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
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

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONObject;

import unnamed.CheckedChangeListener;
import unnamed.FieldTouchListener;
import unnamed.ActivityCallback;
import unnamed.OtherCardMpesaBinding;
import unnamed.OtherCardsFromMpesaClickListener;
import unnamed.HeaderBinding;
import unnamed.NavigationClickListener3;
import unnamed.ResponseListener;
import unnamed.ServiceNames;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class OtherCardsFromMpesaActivity extends BaseActivity implements ResponseListener, ActivityCallback {
    public static final int ZERO_INDEX = 0;
    public OtherCardMpesaBinding binding;
    /**
     * Loading task whose progress dialog onResponse dismisses first, so it must be set before any
     * response arrives or that first line throws.
     */
    public LoadingTask task;
    /**
     * The single runtime permission the contact picker depends on.
     */
    public final String[] permissions = {Manifest.permission.READ_CONTACTS};

    @Override
    public final void onResponse(String response) {
        // The dialog is closed before the reply is inspected, so it also goes away on timeout and
        // on every error path below.
        task.progressDialog.dismiss();
        // The literal "TIMEDOUT" is checked before parsing, so a timed-out call never reaches
        // DropdownResultParser.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(response);

        String resultStatusMessage = parser.getResultStatusMessage();
        String statusCode = parser.getStatusCode();
        String message = parser.getMessage();

        // If a parser getter returns null, the equals calls below throw NullPointerException. That
        // exception is caught at the end of this method, which then shows the result message, or
        // the error message when that is null.
        try {
            // Result status "98" always ends in an alert. It uses the session-expired text when
            // the result message is empty, otherwise the server's own result message.
            if (resultStatusMessage.equals("98")) {
                if (parser.getResultMessage().equals("")) {
                    AppUtils.showAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showAlert(this, parser.getResultMessage());
                }
            } else {
                if (statusCode.equals("00")) {
                    // An empty JSON object, so ConfirmationActivity receives "{}" as its data
                    // extra.
                    JSONObject object = new JSONObject();
                    // Status "00" opens ConfirmationActivity in success mode with the card hidden,
                    // reusing this screen's header and the server message.
                    Intent intent = new Intent(this, ConfirmationActivity.class);
                    intent.putExtra("header", getIntent().getStringExtra("header"));
                    intent.putExtra("message", message);
                    intent.putExtra("data", object.toString());
                    intent.putExtra("isSuccessScreen", true);
                    intent.putExtra("isCardInvisible", true);
                    intent.putExtra("RequestService", ServiceNames.services[1]);
                    startActivity(intent);

                } else if(statusCode.equals("01")){
                    AppUtils.showMessage(this, message);
                }
                else {
                    AppUtils.showMessage(this, message);
                }
            }
        } catch (Exception e) {
            if (parser.getResultMessage() != null) {
                AppUtils.showMessage(this, parser.getResultMessage());
            } else {
                AppUtils.showMessage(this, parser.getErrorMessage());
            }
        }
    }

    @Override
    public final void onAction() {
    }

    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Only a successful return for request code 1, the code pickContact uses, is handled;
        // other results are ignored.
        if (resultCode == RESULT_OK) {
            if (reqCode == 1) {
                Uri uri = data.getData();
                // Reads the first row of the picked contact URI and takes its DATA1 column, which
                // holds the phone number for the phone-item type pickContact asks for.
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                cursor.moveToFirst();
                String contactNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Data.DATA1));
                // Cleans the number in steps. For example, "+1 555-010 2030" loses the "+" first.
                // Because it contains "-", every non-digit is then stripped, giving "15550102030".
                // The later steps only remove further non-digits.
                if (contactNumber.contains("+")) {
                    contactNumber = contactNumber.replaceAll("\\+", "");
                }
                if (contactNumber.contains("-")) {
                    contactNumber = contactNumber.replaceAll("\\D", "");
                }
                if (contactNumber.contains("*")) {
                    contactNumber = contactNumber.replaceAll("\\*", "");
                }
                if (contactNumber.contains("#")) {
                    contactNumber = contactNumber.replaceAll("#", "");
                }
                contactNumber = contactNumber.replaceAll("\\s+", "");
                // After this line no dots remain, so the next pattern, which would keep dots,
                // leaves digits only.
                contactNumber = contactNumber.replaceAll("[^A-Za-z0-9]", "");
                contactNumber = contactNumber.replaceAll("[^\\d.]", "");

                binding.edtMobileNumber.setText(contactNumber);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appText = AppUtils.appText;
        View rootView = getLayoutInflater().inflate(R.layout.other_card_mpesa_activity, null, false);
        // Holds the ID of the view currently being looked up, so that after a break the exception
        // at the end can name the resource that was missing.
        int id;
        // Every required child view is looked up; a missing one ends in the exception below
        findViews:
        {
            id = R.id.btn_submit;
            TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break findViews;
            }
            id = R.id.edt_amount;
            NoMenuEditText edtAmount = (NoMenuEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break findViews;
            }
            id = R.id.edt_card_number;
            NoMenuEditText edtCardNumber = (NoMenuEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtCardNumber == null) {
                break findViews;
            }
            id = R.id.edt_comment;
            NoMenuEditText edtComment = (NoMenuEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtComment == null) {
                break findViews;
            }
            id = R.id.edt_mobile_number;
            NoMenuEditText edtMobileNumber = (NoMenuEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtMobileNumber == null) {
                break findViews;
            }
            id = R.id.edt_tran_currency;
            NoMenuEditText edtTranCurrency = (NoMenuEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtTranCurrency == null) {
                break findViews;
            }
            id = R.id.hdrLayout;
            View hdrLayout = ViewBindings.findChildViewById(rootView, id);
            if (hdrLayout == null) {
                break findViews;
            }
            // The header is a nested layout, so it is bound through HeaderBinding rather than
            // looked up as a single view.
            HeaderBinding header = HeaderBinding.bind(hdrLayout);
            id = R.id.rbOther;
            RadioButton rbOther = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbOther == null) {
                break findViews;
            }
            id = R.id.rbSelf;
            RadioButton rbSelf = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbSelf == null) {
                break findViews;
            }
            id = R.id.rgTypes;
            RadioGroup rgTypes = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgTypes == null) {
                break findViews;
            }
            id = R.id.tvHeader;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break findViews;
            }
            id = R.id.tvHeader2;
            TextView tvHeader2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeader2 == null) {
                break findViews;
            }
            id = R.id.txv_amount_label;
            TextView txvAmountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txvAmountLabel == null) {
                break findViews;
            }
            id = R.id.txv_card_no_label;
            TextView txvCardNoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txvCardNoLabel == null) {
                break findViews;
            }
            id = R.id.txv_comment_label;
            TextView txvCommentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txvCommentLabel == null) {
                break findViews;
            }
            id = R.id.txv_mobile_number_label;
            TextView txvMobileNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txvMobileNumberLabel == null) {
                break findViews;
            }
            id = R.id.txv_tran_currency;
            TextView txvTranCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txvTranCurrency == null) {
                break findViews;
            }
            // The inflated layout's root must be a RelativeLayout, or this cast throws
            // ClassCastException.
            RelativeLayout root = (RelativeLayout) rootView;
            binding = new OtherCardMpesaBinding(root, btnSubmit, edtAmount, edtCardNumber, edtComment,
                    edtMobileNumber, edtTranCurrency, header, rbOther, rbSelf, rgTypes, tvHeader, tvHeader2,
                    txvAmountLabel, txvCardNoLabel, txvCommentLabel, txvMobileNumberLabel, txvTranCurrency);
            // The binding is built before setContentView, so every field used below already refers
            // to a view that is on screen.
            setContentView(root);

            ((TextView) binding.header.title).setText(getIntent().getStringExtra("header"));
            ((TextView) binding.header.title).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            // Each call loads the font asset again; every label, field, radio button and the
            // submit button gets the same font.
            binding.tvHeader.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.tvHeader2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.txvAmountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.txvMobileNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.txvCommentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.txvTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtComment.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtMobileNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtAmount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.edtCardNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.txvCardNoLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.rbSelf.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.rbOther.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));


            ((ImageView) binding.header.backButton).setOnClickListener(new OtherCardsFromMpesaClickListener(this, 0));
            ((ImageView) binding.header.backButton).setColorFilter(ContextCompat.getColor(this, R.color.white));
            ((ImageView) binding.header.homeButton).setOnClickListener(new OtherCardsFromMpesaClickListener(this, 1));

            try {
                // The comparison is case-insensitive against the load_prepaid_card string. Any
                // other header text switches the heading, card label and hint to their credit-card
                // versions.
                if (((TextView) binding.header.title).getText().toString().equalsIgnoreCase(getResources().getString(R.string.load_prepaid_card))) {
                    binding.tvHeader.setText(getResources().getString(R.string.load_prepaid_from_mpesa));
                } else {
                    binding.tvHeader.setText(getResources().getString(R.string.load_credit_from_mpesa));
                    binding.txvCardNoLabel.setText(getResources().getString(R.string.credit_card_number));
                    binding.edtCardNumber.setHint(getResources().getString(R.string.enter_credit_card_number));
                }

                // The listener is attached before rbOther is checked, so checking it on the next
                // step is delivered to the listener as the first selection.
                binding.rgTypes.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

                binding.rbOther.setChecked(true);

                binding.edtTranCurrency.setOnClickListener(new NavigationClickListener3(this, 9));

                // Touches on the mobile number field go to this listener, which is separate from
                // the click listener on the currency field.
                binding.edtMobileNumber.setOnTouchListener(new FieldTouchListener(this, 4));

                Drawable img = ContextCompat.getDrawable(this, R.drawable.phone_icon_new);
                // setCompoundDrawables draws with the drawable's own bounds, so the icon is given
                // a fixed 55 by 55 pixel size first.
                img.setBounds(0, 0, 55, 55);
                binding.edtMobileNumber.setCompoundDrawables(null, null, img, null);
                binding.edtMobileNumber.setCompoundDrawablePadding(10);

                binding.btnSubmit.setOnClickListener(new OtherCardsFromMpesaClickListener(this, 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning here skips the missing-view exception below, which is reached only through
            // a break.
            return;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // Fails fast with the resource name of the first view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only a non-empty result for request code 1 is acted on. The grant is then confirmed
            // through checkSelfPermission before the picker reopens.
            if (grantResults.length > 0) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    pickContact();
                }
            }
        }
    }

    public final void pickContact() {
        Uri uri = Uri.parse("content://contacts");
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        // The phone-item MIME type makes the picker return a phone data row. Request code 1 routes
        // that result to onActivityResult.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

        startActivityForResult(intent, 1);
    }


}
