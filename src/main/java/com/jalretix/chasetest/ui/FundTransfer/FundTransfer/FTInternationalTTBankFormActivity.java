/*
 * Drives a form for an international transfer. It binds the layout by hand, preloads a default
 * source account from the session's DashboardArray and the beneficiaries from the launching
 * intent, and lets the user pick account, beneficiary, purpose and charge type from dialogs. Every
 * server call goes through sendRequest, which builds its parameters from the pendingAction field.
 * The answer returns to handleResponse, which reads that same field to decide what to do, so
 * pendingAction must be set before sending and stay unchanged until the reply arrives. Within this
 * class, purpose codes are requested only from onCreate, when a benId extra matches a beneficiary.
 * A successful validation reply opens ConfirmationActivity; other replies open beneficiary add or
 * edit screens, refresh the stored account list, or show errors.
 */
package com.jalretix.chasetest.ui.FundTransfer.FundTransfer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiaryTTActivity;
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditInternationalTTFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransferActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StyledListAdapter;
import unnamed.AccountPickerListener;
import unnamed.InternationalTTFormClickListener;
import unnamed.ActivityCardBinding;
import unnamed.CardLayoutBinding;
import unnamed.BankSelectListener;
import unnamed.ActivityCallback;
import unnamed.FtTtBankFormBinding;
import unnamed.ViewUtils;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.HeaderBinding;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStorage;
import unnamed.DialogChoiceListener4;
import unnamed.RequestParams;
import unnamed.ServiceNames;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Acts as its own click handler, response listener and ActivityCallback, so dialog listeners,
 * LoadingTask and onAction all route back into this one instance and its shared fields.
 */
public class FTInternationalTTBankFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener, ActivityCallback {
    /**
     * Set once in onCreate from the views bound by hand; every other method reads views through
     * it, so none of them may run before onCreate finishes binding.
     */
    public FtTtBankFormBinding binding;
    /**
     * Internal id of the chosen source account: the part of AccountNumnber before the first dash.
     * Transfer requests send it as the source account, while the field shows only the part after
     * the dash.
     */
    public String sourceAccountId;
    /**
     * Purpose entries of the form "code-name", filled only by the purpose-code response; when it
     * is null or empty, the purpose dialog shows an unable-to-get-data toast instead of opening.
     */
    public JSONArray purposeCodeList;
    /**
     * This class only reads it: it is passed along unchanged in the transfer request and in the
     * confirmation data.
     */
    public String chargeType;
    public static final int DEFAULT_FLAG;
    public LoadingTask requestTask;
    /**
     * Names the request in flight. sendRequest picks the service from it and handleResponse reads
     * it again to interpret the reply, so it must not change between the two.
     */
    public String pendingAction;
    /**
     * Starts empty rather than null, so the purpose click can call isEmpty() to tell whether a
     * beneficiary has been chosen.
     */
    public String beneficiaryId = "";
    /**
     * Code part, after the last dash, of the chosen beneficiary entry; it is sent with the
     * transfer and passed to the edit screen.
     */
    public String beneficiaryCode;
    /**
     * Joined before the trimmed purpose text as prefix + "-" + text to form the purposeCode value;
     * it is reset to empty whenever a beneficiary is preselected.
     */
    public String purposePrefix;

    static {
        DEFAULT_FLAG = 0;
    }


    /**
     * Builds the binding, applies fonts, wires click listeners, then preselects a beneficiary from
     * the benId extra and the first dashboard account from session storage. A beneficiary list
     * that fails to parse as JSON ends the activity with a RuntimeException, while a dashboard
     * list that fails is only logged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fontName = AppUtils.appTag;
        View rootView = getLayoutInflater().inflate(R.layout.activity_ft_tt_bank_form, null, false);

        // Bind every required view; a missing one is reported by its resource name
        View missingParent = rootView;
        // id always holds the last resource id looked up, so when a lookup fails the throw below
        // can name exactly that view.
        int id = R.id.btnLayout;
        // Labeled blocks stand in for early returns: break missing jumps to the throw, and break
        // bound skips past it once all views are found.
        bound:
        {
            missing:
            {
                View buttonsView = ViewBindings.findChildViewById(rootView, id);
                if (buttonsView == null) break missing;
                ActivityCardBinding buttons = ActivityCardBinding.bind(buttonsView);

                id = R.id.cardLayout;
                View cardView = ViewBindings.findChildViewById(rootView, id);
                if (cardView == null) break missing;
                // While views inside the card are checked, missingParent points at the card; it
                // switches back to rootView once the card binding is built. Only its Resources are
                // used, to turn id into a name.
                missingParent = cardView;
                id = R.id.imv_logo;
                // The logo view only has to exist; it is not passed into CardLayoutBinding.
                if (ViewBindings.findChildViewById(cardView, id) == null) break missing;
                id = R.id.txv_account_number;
                TextView accountNumber = ViewBindings.findChildViewById(cardView, id);
                if (accountNumber == null) break missing;
                id = R.id.txv_account_type;
                TextView accountType = ViewBindings.findChildViewById(cardView, id);
                if (accountType == null) break missing;
                id = R.id.txv_available_balance;
                TextView availableBalance = ViewBindings.findChildViewById(cardView, id);
                if (availableBalance == null) break missing;
                id = R.id.txv_available_balance_hint;
                TextView availableBalanceHint = ViewBindings.findChildViewById(cardView, id);
                if (availableBalanceHint == null) break missing;
                id = R.id.txv_balance_refresh;
                TextView balanceRefresh = ViewBindings.findChildViewById(cardView, id);
                if (balanceRefresh == null) break missing;
                id = R.id.txv_bank_name;
                TextView bankName = ViewBindings.findChildViewById(cardView, id);
                if (bankName == null) break missing;
                // The card binding is assembled by hand from its checked children, unlike the
                // button and header bindings, which come from bind calls.
                CardLayoutBinding cardLayout = new CardLayoutBinding((RelativeLayout) cardView, accountNumber, accountType,
                        availableBalance, availableBalanceHint, balanceRefresh, bankName, 2);
                missingParent = rootView;

                id = R.id.edt_amount;
                NoMenuEditText amountField = ViewBindings.findChildViewById(rootView, id);
                if (amountField == null) break missing;
                id = R.id.edt_beneficiary;
                NoMenuEditText beneficiaryField = ViewBindings.findChildViewById(rootView, id);
                if (beneficiaryField == null) break missing;
                id = R.id.edtChargeType;
                NoMenuEditText chargeTypeField = ViewBindings.findChildViewById(rootView, id);
                if (chargeTypeField == null) break missing;
                id = R.id.edt_comment;
                NoMenuEditText commentField = ViewBindings.findChildViewById(rootView, id);
                if (commentField == null) break missing;
                id = R.id.edtPurpose;
                NoMenuEditText purposeField = ViewBindings.findChildViewById(rootView, id);
                if (purposeField == null) break missing;
                id = R.id.edt_source_account;
                NoMenuEditText sourceAccountField = ViewBindings.findChildViewById(rootView, id);
                if (sourceAccountField == null) break missing;
                id = R.id.edt_tran_currency;
                NoMenuEditText currencyField = ViewBindings.findChildViewById(rootView, id);
                if (currencyField == null) break missing;
                id = R.id.hdrLayout;
                View headerView = ViewBindings.findChildViewById(rootView, id);
                if (headerView == null) break missing;
                HeaderBinding header = HeaderBinding.bind(headerView);
                id = R.id.ivCrossImage;
                ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
                if (crossImage == null) break missing;
                id = R.id.rbUploadImage;
                RadioButton uploadImageButton = ViewBindings.findChildViewById(rootView, id);
                if (uploadImageButton == null) break missing;
                id = R.id.tvAddBen;
                TextView addBeneficiaryView = ViewBindings.findChildViewById(rootView, id);
                if (addBeneficiaryView == null) break missing;
                id = R.id.txv_amount_label;
                TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
                if (amountLabel == null) break missing;
                id = R.id.txv_beneficiary;
                TextView beneficiaryLabel = ViewBindings.findChildViewById(rootView, id);
                if (beneficiaryLabel == null) break missing;
                id = R.id.txvChargeType;
                TextView chargeTypeLabel = ViewBindings.findChildViewById(rootView, id);
                if (chargeTypeLabel == null) break missing;
                id = R.id.txv_comment_label;
                TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
                if (commentLabel == null) break missing;
                id = R.id.txvPurpose;
                TextView purposeLabel = ViewBindings.findChildViewById(rootView, id);
                if (purposeLabel == null) break missing;
                id = R.id.txv_source_account;
                TextView sourceAccountLabel = ViewBindings.findChildViewById(rootView, id);
                if (sourceAccountLabel == null) break missing;
                id = R.id.txv_tran_currency;
                TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
                if (currencyLabel == null) break missing;

                // Reached only when every lookup above succeeded, so no part handed to the binding
                // is null.
                binding = new FtTtBankFormBinding((LinearLayout) rootView, buttons, cardLayout, amountField,
                        beneficiaryField, chargeTypeField, commentField, purposeField, sourceAccountField,
                        currencyField, header, crossImage, uploadImageButton, addBeneficiaryView, amountLabel,
                        beneficiaryLabel, chargeTypeLabel, commentLabel, purposeLabel, sourceAccountLabel,
                        currencyLabel);
                break bound;
            }
            // Example: if edt_comment is absent, id still equals R.id.edt_comment, and the message
            // ends with that view's full resource name.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingParent.getResources().getResourceName(id)));
        }
        // The content view is set only after binding succeeds; a missing view throws before
        // anything is shown.
        setContentView(rootView);

        ((TextView) binding.header.title).setText(R.string.ft_international);
        ((TextView) binding.header.title).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Each call loads the typeface from assets again. Card headline texts get the semi-bold
        // face; labels, fields and buttons get the regular one.
        binding.cardLayout.bankName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.amountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.beneficiaryField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.sourceAccountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.commentField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.currencyLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.currencyField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));


        // The hint line above the balance gets the light face, and the balance figures get
        // semi-bold.
        binding.cardLayout.availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        binding.cardLayout.availableBalance.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.cardLayout.accountNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.cardLayout.accountType.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        ((Button) binding.buttons.submitButton).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((Button) binding.buttons.cancelButton).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.cardLayout.balanceRefresh.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.uploadImageButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.purposeLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.purposeField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.chargeTypeLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.chargeTypeField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.addBeneficiaryView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Purpose label and field are made visible here, whatever their visibility in the layout.
        binding.purposeLabel.setVisibility(View.VISIBLE);
        binding.purposeField.setVisibility(View.VISIBLE);

        // All of these route to onClick, which switches on the view id.
        binding.sourceAccountField.setOnClickListener(this);
        binding.beneficiaryField.setOnClickListener(this);
        binding.currencyField.setOnClickListener(this);
        ((ImageView) binding.header.backButton).setOnClickListener(this);
        binding.purposeField.setOnClickListener(this);
        binding.chargeTypeField.setOnClickListener(this);
        binding.cardLayout.balanceRefresh.setOnClickListener(this);
        ((Button) binding.buttons.submitButton).setOnClickListener(this);
        ((Button) binding.buttons.cancelButton).setOnClickListener(this);

        try {
            // BeneficiaryList is a JSON array of strings of the form "id-name-code". For example,
            // "7-NAME-USD" gives id "7", name "NAME" and code "USD". The id ends at the first dash
            // and the code follows the last, so a name may itself contain dashes. An entry with
            // fewer than three dash-separated parts throws StringIndexOutOfBoundsException.
            JSONArray beneficiaryArray = new JSONArray(getIntent().getStringExtra("BeneficiaryList"));

            String[] beneficiary = new String[beneficiaryArray.length()];
            String[] beneficiaryCode = new String[beneficiaryArray.length()];
            String[] beneficiaryId = new String[beneficiaryArray.length()];
            for (int i = 0; i < beneficiaryArray.length(); i++) {
                String entry = beneficiaryArray.getString(i);
                String[] temp = {entry.substring(0, entry.indexOf('-')), entry.substring(entry.indexOf('-') + 1,
                        entry.lastIndexOf('-')), entry.substring(entry.lastIndexOf('-') + 1)};
                beneficiaryId[i] = temp[0];
                beneficiary[i] = temp[1];
                beneficiaryCode[i] = temp[2];

                // With a benId extra, the entry whose id matches it ignoring case becomes the
                // current beneficiary: its code fills the currency field, its name fills the
                // beneficiary field, and the purpose is cleared. Each matching entry also sends
                // the purpose-code request, whose reply fills purposeCodeList.
                if (getIntent().hasExtra("benId") && temp[0].equalsIgnoreCase(getIntent().getStringExtra("benId"))) {
                    this.beneficiaryId = beneficiaryId[i];
                    this.beneficiaryCode = beneficiaryCode[i];
                    binding.currencyField.setText(beneficiaryCode[i]);
                    binding.beneficiaryField.setText(beneficiary[i]);
                    binding.purposeField.setText("");
                    purposePrefix = "";

                    // This is the only place in the class that requests purpose codes, so without
                    // a benId match the class's own flow leaves purposeCodeList null.
                    pendingAction = ServiceNames.transferEndpoints[2];
                    sendRequest();
                }
            }

        } catch (JSONException e) {
            // A malformed list stops the activity here instead of leaving the beneficiary arrays
            // half built.
            throw new RuntimeException(e);
        }

        // The header action button below uses the same listener class, told apart by a different
        // last argument.
        binding.addBeneficiaryView.setOnClickListener(new InternationalTTFormClickListener(this, 1));

        try {
            // The first dashboard entry serves as the default source account. Example: an
            // AccountNumnber of "41-0012345" gives sourceAccountId "41" and shows "0012345" in the
            // field and on the card. An empty array makes getJSONObject(0) throw JSONException,
            // which is only printed, leaving the form without a source account.
            JSONArray sessionArray = new JSONArray(SessionStorage.get(this, "DashboardArray"));
            JSONObject jsonObject = sessionArray.getJSONObject(0);
            String[] acData = jsonObject.getString("AccountNumnber").split("-");
            sourceAccountId = acData[0];
            String ac = acData[1];
            binding.sourceAccountField.setText(ac);
            // The balance reads as currency and amount separated by a space, the same shape the
            // account picker lists.
            binding.cardLayout.availableBalance.setText(jsonObject.getString("Currency") + " " + jsonObject.getString("Balance"));
            binding.cardLayout.accountNumber.setText(ac);
            binding.cardLayout.accountType.setText(jsonObject.getString("AccountType"));

            String currency = jsonObject.getString("Currency");


        } catch (JSONException e) {
            e.printStackTrace();
        }


        ((ImageView) binding.header.actionButton).setOnClickListener(new InternationalTTFormClickListener(this, 0));
        ((ImageView) binding.header.actionButton).setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView) binding.header.backButton).setColorFilter(ContextCompat.getColor(this, R.color.white));
        AppUtils.setupTextWatchers(new NoMenuEditText[]{
                binding.amountField
        }, this);

        ((Button) binding.buttons.submitButton).setText(getString(R.string.proceed));
    }

    /**
     * Dispatches on the clicked view's id. Pickers parse their lists again on each click and hand
     * the selection to separate listener classes, while refresh and submit set pendingAction and
     * call sendRequest.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try {
                // Lists every dashboard account, not only the first. Balance and AccountNumnber
                // are read with getString, so an entry lacking either throws JSONException; the
                // empty catch swallows it and the dialog opens without the account list.
                final JSONArray list = new JSONArray(SessionStorage.get(this, "DashboardArray"));
                final String[] account = new String[list.length()];
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jsonObject = list.getJSONObject(i);

                    StringBuilder acInfo1 = new StringBuilder();
                    acInfo1.append(jsonObject.optString("Currency")).append(" ").append(jsonObject.getString("Balance"));

                    String accountType = jsonObject.optString("AccountType");

                    String holderName = jsonObject.optString("AccountHolderName");

                    String[] acDetails = jsonObject.getString("AccountNumnber").split("-");
                    // Each item has four lines: display account number, currency and balance,
                    // account type, and holder name. Optional fields missing from an entry become
                    // empty lines through optString.
                    String format = acDetails[1] + "\n" + acInfo1 + "\n" + accountType + "\n" + holderName;
                    account[i] = format;

                }

                // The adapter gets the display strings while AccountPickerListener gets the raw
                // JSON list, so a picked position is resolved against the original entries.
                StyledListAdapter styledListAdapter = new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, account, this, 15);

                builder.setAdapter(styledListAdapter,
                        new AccountPickerListener(this, list, 18));
            } catch (JSONException e) {

            }

            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);

            // Set the font for the title
            String fontName = AppUtils.appTag;
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            title.setTypeface(typeface);

            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            // Unlike the other pickers, this dialog is shown through ViewUtils.showCustomDialog
            // with the title view passed in.
            ViewUtils.showCustomDialog(builder, title, true);

        } else if (view.getId() == R.id.edt_beneficiary) {
            AppUtils.hideKeyboard(this);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            try {
                // Entries are parsed the same way as in onCreate, into parallel id, name and code
                // arrays.
                JSONArray beneficiaryArray = new JSONArray(getIntent().getStringExtra("BeneficiaryList"));

                String[] beneficiary = new String[beneficiaryArray.length()];
                String[] beneficiaryCode = new String[beneficiaryArray.length()];
                String[] beneficiaryId = new String[beneficiaryArray.length()];
                for (int i = 0; i < beneficiaryArray.length(); i++) {
                    String entry = beneficiaryArray.getString(i);
                    String[] temp = {entry.substring(0, entry.indexOf('-')), entry.substring(entry.indexOf('-') + 1,
                            entry.lastIndexOf('-')), entry.substring(entry.lastIndexOf('-') + 1)};
                    beneficiaryId[i] = temp[0];
                    beneficiary[i] = temp[1];
                    beneficiaryCode[i] = temp[2];

                    // When the activity was opened with benId, each opening of this dialog
                    // reselects that beneficiary and clears the purpose and its prefix, but unlike
                    // onCreate it sends no request.
                    if (getIntent().hasExtra("benId") && temp[0].equalsIgnoreCase(getIntent().getStringExtra("benId"))) {
                        this.beneficiaryId = beneficiaryId[i];
                        this.beneficiaryCode = beneficiaryCode[i];
                        binding.currencyField.setText(beneficiaryCode[i]);
                        binding.beneficiaryField.setText(beneficiary[i]);
                        binding.purposeField.setText("");
                        purposePrefix = "";
                    }
                }

                // The dialog shows names, and DialogChoiceListener4 receives codes, ids and names
                // so the picked index maps to all three.
                builder.setItems(beneficiary, new DialogChoiceListener4(this, beneficiaryCode
                        , beneficiaryId, beneficiary, 1));

            } catch (JSONException ignored) {

            }
            TextView title = new TextView(this);
            title.setText(R.string.select_beneficiary);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);

            // Set the font for the title
            String fontName = AppUtils.appTag;
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            title.setTypeface(typeface);

            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            builder.setCustomTitle(title);

            // After a JSONException the builder has no items, so the titled dialog still opens,
            // just empty.
            final android.app.AlertDialog beneficiaryDialog = builder.create();
            beneficiaryDialog.setCancelable(true);
            beneficiaryDialog.show();
        } else if (view.getId() == R.id.edt_tran_currency) {
            // The currency field only hides the keyboard; its value comes from the chosen
            // beneficiary's code.
            AppUtils.hideKeyboard(this);
        } else if (view.getId() == R.id.imv_back) {
            // When opened for a specific beneficiary, back leads to a fresh FundTransferActivity
            // in a cleared task with flagVal true instead of the previous screen. Otherwise it
            // defers to onBackPressed, whose override takes its super path in that case.
            if (getIntent().hasExtra("benId")) {
                Intent fund = new Intent(this, FundTransferActivity.class);
                fund.putExtra("flagVal", true);
                fund.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(fund);
            } else {
                onBackPressed();
            }
        } else if (view.getId() == R.id.btn_cancel) {
            // Cancel goes through the overridden onBackPressed, so it too restarts
            // FundTransferActivity when benId was given.
            onBackPressed();
        } else if (view.getId() == R.id.edtPurpose) {
            // Purpose codes depend on the beneficiary, so the picker is refused until
            // beneficiaryId is non-empty.
            if (beneficiaryId.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.please_select_ben), Toast.LENGTH_SHORT).show();
                return;
            }
            AppUtils.hideKeyboard(this);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            if (purposeCodeList != null && purposeCodeList.length() != 0) {
                try {
                    String[] purposeCode = new String[purposeCodeList.length()];
                    String[] purposeName = new String[purposeCodeList.length()];
                    for (int i = 0; i < purposeCodeList.length(); i++) {
                        // Each purpose is split on every dash: "P01-Gift" gives code "P01" and
                        // name "Gift". Text after a second dash is dropped, and an entry without a
                        // dash throws ArrayIndexOutOfBoundsException, which the JSONException
                        // catch does not handle.
                        String[] temp = purposeCodeList.getString(i).split("-");
                        purposeCode[i] = temp[0];
                        purposeName[i] = temp[1];
                    }

                    // BankSelectListener gets parallel code and name arrays; its last argument
                    // differs from the one the charge-type picker passes.
                    builder.setItems(purposeName, new BankSelectListener(this, purposeCode, purposeName, 0));

                } catch (JSONException e) {

                }
                TextView title = new TextView(this);
                title.setText(R.string.select_purpose);
                title.setBackgroundColor(getResources().getColor(R.color.primary));
                title.setPadding(10, 20, 10, 20);
                title.setGravity(Gravity.CENTER);

                // Set the font for the title
                String fontName = AppUtils.appTag;
                Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
                title.setTypeface(typeface);

                title.setTextColor(Color.WHITE);
                title.setTextSize(18);

                builder.setCustomTitle(title);

                final android.app.AlertDialog beneficiaryDialog = builder.create();
                beneficiaryDialog.setCancelable(true);
                beneficiaryDialog.show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.edtChargeType) {
            AppUtils.hideKeyboard(this);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            try {
                // Charge types come from the ChargeTypeList extra, not from the server, and use
                // the same "code-name" split as purposes.
                JSONArray chargeTypeArray = new JSONArray(getIntent().getStringExtra("ChargeTypeList"));

                String[] chargeTypeCode = new String[chargeTypeArray.length()];
                String[] chargeType = new String[chargeTypeArray.length()];
                for (int i = 0; i < chargeTypeArray.length(); i++) {
                    String[] temp = chargeTypeArray.getString(i).split("-");
                    chargeTypeCode[i] = temp[0];
                    chargeType[i] = temp[1];
                }

                builder.setItems(chargeType, new BankSelectListener(this, chargeTypeCode
                        , chargeType, 1));

            } catch (JSONException ignored) {

            }
            TextView title = new TextView(this);
            title.setText(R.string.select_charge_type);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);

            // Set the font for the title
            String fontName = AppUtils.appTag;
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            title.setTypeface(typeface);

            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            builder.setCustomTitle(title);

            final android.app.AlertDialog beneficiaryDialog = builder.create();
            beneficiaryDialog.setCancelable(true);
            beneficiaryDialog.show();
        } else if (view.getId() == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(this);
            // The refresh reply replaces the stored DashboardArray and blanks the card; see
            // handleResponse.
            pendingAction = "Refresh";
            sendRequest();
        } else if (view.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Five text fields must be non-blank before the purpose and amount checks run; any
            // failure returns with a message and sends nothing.
            if (!ViewUtils.isFieldBlank(binding.sourceAccountField) && !ViewUtils.isFieldBlank(binding.beneficiaryField) && !ViewUtils.isFieldBlank(binding.currencyField)
                    && !ViewUtils.isFieldBlank(binding.amountField) && !ViewUtils.isFieldBlank(binding.commentField)) {
                // The three follow-up checks run in order and each returns after its own message,
                // so a tap shows at most one message.
                if (ComposeUtils.isTextEmpty(binding.purposeField)) {
                    Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!ComposeUtils.isTextBlank(binding.amountField)) {
                    Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!ComposeUtils.isTextInvalid(binding.amountField)) {
                    AppUtils.showError(this, getString(R.string.enter_valid_amount_decimal));
                    return;
                }
                // Submit first sends a validation request; only its successful reply opens the
                // confirmation screen.
                pendingAction = ServiceNames.transferEndpoints[1];
                sendRequest();
            } else {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds parameters for the service named by pendingAction and runs them on a LoadingTask,
     * whose result comes back through handleResponse. pendingAction must be non-null, since equals
     * is called on it. Only the validation branch adds form data; the beneficiary-detail and
     * purpose-code branches add only the beneficiary id, and the refresh and InternationalTT
     * branches send default parameters.
     */
    public void sendRequest() {

        RequestParams params = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();

        // The first three checks form an else-if chain; the two checks after it are separate ifs,
        // and each replaces params entirely when it matches.
        if (pendingAction.equals(ServiceNames.transferEndpoints[1])) {
            params = integrator.generateDefaultRequest(this, ServiceNames.transferEndpoints[1], SessionStorage.get(this, "SessionID"));
            params.put(PaymentFieldKeys.SOURCE_ACCOUNT_KEY, sourceAccountId);
            params.put(PaymentFieldKeys.BENEFICIARY_ID_KEY, beneficiaryId);
            params.put(PaymentFieldKeys.BENEFICIARY_CODE_KEY, beneficiaryCode);
            ComposeUtils.putTextField(binding.amountField, params, PaymentFieldKeys.AMOUNT_KEY);
            ComposeUtils.putTextField(binding.commentField, params, PaymentFieldKeys.COMMENT_KEY);
            // With prefix "P01" and purpose text " Gift ", the value becomes "P01-Gift" after
            // trimming, the same shape used in the confirmation data.
            params.put("chargeType", chargeType);
            params.put("purposeCode", (purposePrefix + "-" + binding.purposeField.getText().toString().trim()));
        } else if (pendingAction.equals("Refresh")) {
            params = integrator.generateDefaultRequest(this, getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStorage.get(this, "SessionID"));
        } else if (pendingAction.equalsIgnoreCase("InternationalTT")) {
            params = integrator.generateDefaultRequest(this, ServiceNames.addBeneficiaryEndpoints[0], SessionStorage.get(this, "SessionID"));
        }

        if (pendingAction.equals(ServiceNames.beneficiaryEndpoints[0])) {
            params = integrator.generateDefaultRequest(this, ServiceNames.beneficiaryEndpoints[0], SessionStorage.get(this, "SessionID"));
            params.put("benId", beneficiaryId);
        }
        if (pendingAction.equalsIgnoreCase(ServiceNames.transferEndpoints[2])) {
            params = integrator.generateDefaultRequest(this, ServiceNames.transferEndpoints[2], SessionStorage.get(this, "SessionID"));
            params.put(ServiceNames.transferKeys[7], beneficiaryId);
        }

        // Without a network the error is shown, requestTask keeps its previous value, and no
        // response arrives for this call.
        if (AppUtils.isNetworkAvailable(this)) {
            requestTask = new LoadingTask();
            // activity and host are both this instance; the task reports back through
            // ResponseListener.handleResponse.
            requestTask.activity = this;
            requestTask.host = this;
            requestTask.execute(RequestParams.encode(params));
        } else {
            AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    /**
     * Dismisses the task's progress dialog, then reads status fields from the result. A status
     * message of "98" is checked before the status code and shows the result message or a
     * session-expired text. Code "00" dispatches on pendingAction, and any other code shows the
     * message as an error.
     */
    @Override
    public void handleResponse(String result) {
        // requestTask must be the task that produced this result; sendRequest sets it just before
        // execute.
        requestTask.progressDialog.dismiss();
        // TIMEDOUT is matched ignoring case and skips all parsing.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new DropdownResultParser(result);
            String responseStatus = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();
            try {
                if (responseStatus.equals("98")) {
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showMessage(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showMessage(this, parser.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {
                    // After a refresh, the card shows placeholders and the source field is
                    // cleared, so the user must pick an account again from the newly saved
                    // DashboardArray.
                    if (pendingAction.equals("Refresh")) {
                        binding.cardLayout.availableBalance.setText("XXX XXXX");
                        binding.cardLayout.accountNumber.setText("XXXX XXXX");
                        binding.cardLayout.accountType.setText("XXXXXXXXXX");
                        binding.sourceAccountField.getText().clear();
                        JSONObject dObject = new JSONObject(message);
                        SessionStorage.save(this, "DashboardArray", dObject.getJSONArray("DashboardArray").toString());
                    } else if (pendingAction.equals(ServiceNames.transferEndpoints[1])) {
                        // The confirmation data repeats what was sent, keyed by transferKeys[0] to
                        // [6]; the purpose value is rebuilt the same way as in sendRequest.
                        JSONObject json = new JSONObject();
                        json.put(ServiceNames.transferKeys[0], beneficiaryId);
                        json.put(ServiceNames.transferKeys[1], binding.amountField.getText().toString());
                        json.put(ServiceNames.transferKeys[2], binding.commentField.getText().toString());
                        json.put(ServiceNames.transferKeys[3], sourceAccountId);
                        json.put(ServiceNames.transferKeys[4], beneficiaryCode);
                        json.put(ServiceNames.transferKeys[5], purposePrefix + "-" + binding.purposeField.getText().toString().trim());
                        json.put(ServiceNames.transferKeys[6], chargeType);
                        // The confirmation screen also gets the card's account type and balance
                        // text as displayed, plus the server message and a request service name.
                        Intent intent = new Intent(this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.ft_international));
                        intent.putExtra("accountNumber", binding.sourceAccountField.getText().toString());
                        intent.putExtra("accountType", binding.cardLayout.accountType.getText().toString());
                        intent.putExtra("balance", binding.cardLayout.availableBalance.getText().toString());
                        intent.putExtra("message", message);

                        intent.putExtra("data", json.toString());

                        intent.putExtra("isSuccessScreen", true);
                        intent.putExtra("RequestService", getString(R.string.FT_INTERNALBANK_ACC_REQ));
                        startActivity(intent);
                    } else if (pendingAction.equals(ServiceNames.beneficiaryEndpoints[0])) {
                        // If any of the four arrays is missing, optJSONArray returns null and the
                        // later toString throws, which the outer catch turns into an error
                        // message.
                        JSONObject jsonObject = new JSONObject(message);

                        JSONArray beneArray = jsonObject.optJSONArray("beneficiary");
                        JSONArray beneCurrencyArray = jsonObject.optJSONArray("currencyArray");
                        JSONArray beneCodeArray = jsonObject.optJSONArray(PaymentFieldKeys.BANK_DETAIL_KEYS[1]);
                        JSONArray beneDDArray = jsonObject.optJSONArray("COUNTRYDD");

                        Intent intent = new Intent(this, EditInternationalTTFormActivity.class);
                        intent.putExtra(PaymentFieldKeys.BENEFICIARY_CODE_EXTRA, beneficiaryCode);
                        intent.putExtra(PaymentFieldKeys.BENEFICIARY_ID_EXTRA, beneficiaryId);
                        intent.putExtra("beneficiary", beneArray.toString());
                        intent.putExtra("currencyArray", beneCurrencyArray.toString());
                        intent.putExtra("codeArray", beneCodeArray.toString());
                        intent.putExtra("COUNTRYDD", beneDDArray.toString());
                        startActivity(intent);

                    } else if (pendingAction.equalsIgnoreCase("InternationalTT")) {
                        JSONObject object = new JSONObject(message);
                        JSONArray currencyArray = object.optJSONArray(PaymentFieldKeys.BANK_DETAIL_KEYS[0]);
                        JSONArray codeArray = object.optJSONArray(PaymentFieldKeys.BANK_DETAIL_KEYS[1]);
                        // Both arrays must be present and non-empty: a missing one yields null,
                        // whose length() throws into the outer catch, and an empty one shows a
                        // toast.
                        if (currencyArray.length() == 0 || codeArray.length() == 0) {
                            Toast.makeText(this, getResources().getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(this, AddBeneficiaryTTActivity.class);
                        intent.putExtra("currency", currencyArray.toString());
                        intent.putExtra("codeList", codeArray.toString());
                        startActivity(intent);
                    } else if (pendingAction.equalsIgnoreCase(ServiceNames.transferEndpoints[2])) {
                        JSONObject object = new JSONObject(message);
                        // Stores the list the purpose picker needs; a missing key stores null,
                        // which the picker treats like an empty list.
                        purposeCodeList = object.optJSONArray("PurposeCodeList");
                    }
                } else if (statusCode.equals("01")) {
                    AppUtils.showError(this, message);
                } else {
                    AppUtils.showError(this, message);
                }
            } catch (Exception ex) {
                if (parser.getResultMessage() != null) {
                    AppUtils.showError(this, parser.getResultMessage());
                } else {
                    AppUtils.showError(this, parser.getErrorMessage());
                }
            }
        }
    }

    /**
     * When launched with a benId, back replaces the task with FundTransferActivity carrying
     * flagVal true instead of returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra("benId")) {
            Intent fund = new Intent(this, FundTransferActivity.class);
            fund.putExtra("flagVal", true);
            fund.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(fund);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Requests the current beneficiary's details; the success reply opens
     * EditInternationalTTFormActivity with the beneficiary, currency, code and country lists. It
     * reuses beneficiaryId, so with no beneficiary chosen it sends an empty id.
     */
    @Override
    public void onAction() {
        pendingAction = ServiceNames.beneficiaryEndpoints[0];
        sendRequest();
    }
}
