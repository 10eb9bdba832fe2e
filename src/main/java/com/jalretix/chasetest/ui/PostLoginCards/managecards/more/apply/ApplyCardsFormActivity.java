/*
 * Shows a card-application form, validates what the user picked and posts an application request,
 * then reports the server's answer. onCreate inflates the layout, checks that every required view
 * exists, builds the binding and fills the source account from the stored dashboard data when the
 * card type asks for one. onClick opens pick-lists for source account, product and branch, and on
 * submit builds the request and starts a LoadingTask with this activity as its host. The task
 * calls back into onResponse, which dismisses the task's progress dialog and shows a timeout,
 * session, success or error message. cardType, accountPrefix, cardAction and requestTask are
 * shared between these steps.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.more.apply;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCardBinding;
import unnamed.AccountPickerListener;
import unnamed.ApplyCardsFormBinding;
import unnamed.AppUtils;
import unnamed.ApplyCardsFormChoiceListener;
import unnamed.CardTypes;
import unnamed.HeaderBinding;
import unnamed.LinkClickSpan;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StyledListAdapter;
import unnamed.ViewUtils2;

public class ApplyCardsFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * Overwritten in onCreate by the "cardType" intent extra; onCreate and the submit check call
     * equalsIgnoreCase on it, so the extra must be present.
     */
    public String cardType = "";
    /**
     * Assigned only when a valid form is submitted, and read again in onResponse to decide whether
     * to show the success message.
     */
    public String cardAction;
    /**
     * Kept so onResponse can dismiss the progress dialog of the task that produced the response.
     */
    public LoadingTask requestTask;
    /**
     * Part of the first dashboard account number before the '-', sent with the request only for
     * the account-linked card type.
     */
    public String accountPrefix;
    public ApplyCardsFormBinding binding;
    /**
     * productCode and branch are put into the request as they stand at submit time; the submit
     * checks look only at the visible fields, not at these two.
     */
    public String productCode;
    public String branch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.apply_card_form, null, false);
        // every view looked up here is required; a missing one is reported by its id
        int id;
        // Each lookup sets id before testing, so a break leaves id naming the view that was not
        // found; falling out of the block ends in the exception below.
        missingId:
        {
            id = R.id.btnLayout;
            View buttonsView = ViewBindings.findChildViewById(root, id);
            if (buttonsView == null) {
                break missingId;
            }
            ActivityCardBinding buttons = ActivityCardBinding.bind(buttonsView);
            id = R.id.edt_branch;
            NoMenuEditText branchField = ViewBindings.findChildViewById(root, id);
            if (branchField == null) {
                break missingId;
            }
            id = R.id.edt_comment;
            // The comment field and its label must exist in the layout, but neither is kept in the
            // binding.
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.edt_source_account;
            NoMenuEditText sourceAccountField = ViewBindings.findChildViewById(root, id);
            if (sourceAccountField == null) {
                break missingId;
            }
            id = R.id.edtTenure;
            NoMenuEditText tenureField = ViewBindings.findChildViewById(root, id);
            if (tenureField == null) {
                break missingId;
            }
            id = R.id.hdrLayout;
            View headerView = ViewBindings.findChildViewById(root, id);
            if (headerView == null) {
                break missingId;
            }
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = R.id.terms_conditions;
            CheckBox termsCheckBox = ViewBindings.findChildViewById(root, id);
            if (termsCheckBox == null) {
                break missingId;
            }
            id = R.id.tv_terms;
            TextView termsText = ViewBindings.findChildViewById(root, id);
            if (termsText == null) {
                break missingId;
            }
            id = R.id.txvBranch;
            TextView branchLabel = ViewBindings.findChildViewById(root, id);
            if (branchLabel == null) {
                break missingId;
            }
            id = R.id.txv_comment_label;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.txv_source_account;
            TextView sourceAccountLabel = ViewBindings.findChildViewById(root, id);
            if (sourceAccountLabel == null) {
                break missingId;
            }
            id = R.id.txvTenure;
            TextView tenureLabel = ViewBindings.findChildViewById(root, id);
            if (tenureLabel == null) {
                break missingId;
            }
            // The layout's root view must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            LinearLayout rootLayout = (LinearLayout) root;
            binding = new ApplyCardsFormBinding(rootLayout, buttons, branchField, sourceAccountField, tenureField,
                    header, termsCheckBox, termsText, branchLabel, sourceAccountLabel, tenureLabel);
            setContentView(rootLayout);
            ((TextView) binding.header.titleText).setText(getIntent().getStringExtra("header"));

            // Read before any branch that tests the card type, so it must come before the TYPES[2]
            // check and before any submit.
            cardType = getIntent().getStringExtra("cardType");

            ((TextView) binding.header.titleText)
                    .setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.sourceAccountLabel
                    .setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.sourceAccountField
                    .setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((Button) binding.buttons.submitButton)
                    .setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((Button) binding.buttons.cancelButton)
                    .setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            binding.tenureLabel
                    .setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.tenureField
                    .setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            binding.branchLabel
                    .setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.branchField
                    .setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            binding.termsText
                    .setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            // The terms text is shown with part of it made clickable through LinkClickSpan.
            SpannableString termsConditonSpannable = new SpannableString(getString(R.string.terms_and_conditions_url));

            // The span covers characters 70 to 90 of the string, so the string must be at least 90
            // characters long or setSpan throws IndexOutOfBoundsException.
            termsConditonSpannable.setSpan
                    (new LinkClickSpan(ApplyCardsFormActivity.this,1),70,90,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.termsText.setText(termsConditonSpannable);
            binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.termsText.setHighlightColor(Color.BLUE);

            // Only the card type equal to the third entry of CardTypes.TYPES, ignoring case, shows
            // the source account row and fills it in.
            if (cardType.equalsIgnoreCase(CardTypes.TYPES[2])) {
                binding.sourceAccountLabel.setVisibility(View.VISIBLE);
                binding.sourceAccountField.setVisibility(View.VISIBLE);
                try {
                    // Uses the first stored dashboard entry: an "AccountNumnber" of "ABC-123456"
                    // stores "ABC" in accountPrefix and shows "123456". The value must contain a
                    // '-', since only JSONException is caught.
                    JSONArray dashboardArray = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                    JSONObject jsonObject = dashboardArray.getJSONObject(0);
                    String account = jsonObject.getString("AccountNumnber");
                    String[] accountTokens = account.split("-");
                    accountPrefix = accountTokens[0];
                    binding.sourceAccountField.setText(accountTokens[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            else {
                binding.sourceAccountLabel.setVisibility(View.GONE);
                binding.sourceAccountField.setVisibility(View.GONE);
            }

            // The back icon and the back button both leave the screen, one through this lambda and
            // one through onClick.
            binding.header.backIcon.setOnClickListener(v -> onBackPressed());
            ((ImageView) binding.header.backIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));
            ((Button) binding.buttons.submitButton).setText(getString(R.string.proceed));

            binding.header.backButton.setOnClickListener(this);
            binding.sourceAccountField.setOnClickListener(this);
            binding.tenureField.setOnClickListener(this);
            binding.branchField.setOnClickListener(this);
            binding.buttons.cancelButton.setOnClickListener(this);
            binding.buttons.submitButton.setOnClickListener(this);
            return;
        }
        // Turns the id left by the failed lookup into its resource name for the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View v) {
        // Each pick-list hides the keyboard, builds its items from JSON, and shows the dialog with
        // a styled title view.
        if (v.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                JSONArray jsonArray = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                String[] itemsName = new String[jsonArray.length()];
                for (int i = 0; i < (jsonArray.length()); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String balanceCurrency = jsonObject.optString("Currency") + " " + jsonObject.getString("Balance");
                    String accountType = jsonObject.optString("AccountType");
                    String accountHolderName = jsonObject.optString("AccountHolderName");
                    String accountNumber = jsonObject.getString("AccountNumnber");
                    // Each row has four lines; for "ABC-123456" with Currency "USD" and Balance
                    // "50" the first two are "123456" and "USD 50", followed by account type and
                    // holder name.
                    itemsName[i] = accountNumber.split("-")[1] + "\n" + balanceCurrency + "\n" + accountType + "\n" + accountHolderName;
                }
                // The listener receives the whole parsed array and the constant 3, so it works
                // with the full dashboard entries rather than the display strings.
                builder.setAdapter(new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, itemsName, this, 2), new AccountPickerListener(this, jsonArray, 3));
            } catch (JSONException e) {
            }
            TextView textView = new TextView(this);
            textView.setText(R.string.select_source_account);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showCustomDialog(builder, textView, true);
        } else if (v.getId() == R.id.edtTenure) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("productList"));
                String[] itemsName = new String[jsonArray.length()];
                String[] itemsValue = new String[jsonArray.length()];
                for (int i = 0; i < (jsonArray.length()); i++) {
                    // Entries are split on '-': "01-Main" gives value "01" and name "Main"; for
                    // "01-Main-East" only "Main" is kept as the name.
                    String[] separatedArray = jsonArray.getString(i).split("-");
                    itemsValue[i] = separatedArray[0];
                    itemsName[i] = separatedArray[1];
                }
                // The product list passes 1 and the branch list passes 0 to the same listener
                // class, with the codes and names in matching index order.
                builder.setItems(itemsName, new ApplyCardsFormChoiceListener(this, itemsValue, itemsName, 1));
            } catch (JSONException e) {
            }
            TextView textView = new TextView(this);
            textView.setText(R.string.select_product);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showCustomDialog(builder, textView, true);
        } else if (v.getId() == R.id.edt_branch) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("branchList"));
                String[] itemsName = new String[jsonArray.length()];
                String[] itemsValue = new String[jsonArray.length()];
                for (int i = 0; i < (jsonArray.length()); i++) {
                    String[] separatedArray = jsonArray.getString(i).split("-");
                    itemsValue[i] = separatedArray[0];
                    itemsName[i] = separatedArray[1];
                }
                // Branch entries follow the same "code-name" format as the product list.
                builder.setItems(itemsName, new ApplyCardsFormChoiceListener(this, itemsValue, itemsName, 0));
            } catch (JSONException e) {
            }
            TextView textView = new TextView(this);
            textView.setText(R.string.select_branch);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showCustomDialog(builder, textView, true);
        } else if (v.getId() == R.id.imv_back) {
            // imv_back and btn_cancel both just leave the screen without sending anything.
            onBackPressed();
        } else if (v.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Checks run in order, source account (only for the third card type), product, branch,
            // then the terms box; the first failure shows a toast and nothing is sent.
            if (cardType.equalsIgnoreCase(CardTypes.TYPES[2]) && ViewUtils2.isFieldEmpty(binding.sourceAccountField))
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

            else if (ViewUtils2.isFieldEmpty(binding.tenureField)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (ViewUtils2.isFieldEmpty(binding.branchField)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (!binding.termsCheckBox.isChecked()) {
                Toast.makeText(this, getString(R.string.accept_terms_conditions), Toast.LENGTH_SHORT).show();
            } else {
                JSONObject bodyRequest = new JSONObject();


                // Set just before the comparison below, so the apply branch is taken on each valid
                // submit and onResponse sees the same value.
                cardAction = getString(R.string.apply_for_card);
                AbstractMap<String, String> postData = new RequestParams();
                //  initialize the generic Integrator class
                GenericIntegrator genericIntegrator = new GenericIntegrator();
                if (cardAction.equals(getString(R.string.apply_for_card))) {
                    // The default request carries the application request code and the stored
                    // session id; the form's own fields are added on top of it.
                    postData = genericIntegrator.generateDefaultRequest(this, getString(R.string.CARDS_APPLICATION_REQUEST), SessionStore.getValue(this, "SessionID"));
                    if (cardType.equalsIgnoreCase(CardTypes.TYPES[2])) {
                        // The prefix is sent only for the card type whose source account was
                        // filled in during onCreate.
                        postData.put(PaymentFieldKeys.ACCOUNT_PREFIX_KEY, accountPrefix);
                    }
                    postData.put("cardType", cardType);
                    postData.put("productCode", productCode);
                    postData.put("branch", branch);

                }


                // Without a network the request is not started and requestTask keeps any earlier
                // value.
                if (AppUtils.isNetworkAvailable(this)) {
                    requestTask = new LoadingTask();
                    // activity and host are both set to this, so the task's result reaches
                    // onResponse on this activity.
                    requestTask.activity = this;
                    requestTask.host = this;
                    // The parameter map is encoded into a single string before being handed to the
                    // task.
                    requestTask.execute(RequestParams.encode(postData));
                } else {
                    AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
                }
            }
        }
    }

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void onResponse(String response) {
        // Dismisses the dialog first so it closes on every outcome, including a timeout.
        requestTask.progressDialog.dismiss();
        // "TIMEDOUT" is a plain response string, not server JSON, so it is handled before parsing.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(ApplyCardsFormActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser resultParser = new DropdownResultParser(response);
        // statusCode holds the result status message and resultCode the status code; "98" is
        // tested against the first and "00" against the second.
        String statusCode = resultParser.getResultStatusMessage();
        String resultCode = resultParser.getStatusCode();
        String message = resultParser.getMessage();

        try {
            if (statusCode.equals("98")) {
                // Uses the server's result message when it is not empty, otherwise the local
                // session-expired text.
                String errorMessage = resultParser.getResultMessage().isEmpty() ? getResources().getString(R.string.SESSION_EXPIRED) : resultParser.getResultMessage();
                AppUtils.showAlert(ApplyCardsFormActivity.this, errorMessage);
            } else if (resultCode.equals("00")) {
                // A "00" result shows the server message as success only for the apply action;
                // other actions show nothing.
                if (cardAction.equals(getString(R.string.apply_for_card))) {
                    AppUtils.showSuccess(message, this);
                }

            } else {
                // Any other code shows the server message as an error.
                AppUtils.showError(ApplyCardsFormActivity.this, message);
            }
        } catch (Exception e) {
            // Any exception while checking the codes, such as a null status value, falls back to
            // the result message, or to the error message when that is null.
            AppUtils.showError(ApplyCardsFormActivity.this, (resultParser.getResultMessage() != null) ? resultParser.getResultMessage() : resultParser.getErrorMessage());
        }
    }

}
