/*
 * Lets the user order a cheque book from a screen with two pickers, one for the source account and
 * one for the number of leaves, plus cancel and submit buttons, all handled by the one onClick
 * below. The account rows come from the "DashboardArray" session value. The leaf options come from
 * the "chequeLeaves" extra that ChequeServicesActivity sets after a successful reply. Submit only
 * opens a confirmation dialog built from the sourceAccount and leafCount fields, and the picker
 * and dialog listeners act from there. onCreate has to bind the views before any click is
 * dispatched.
 */
package com.jalretix.chasetest.ui.ChequeServices;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.StyledListAdapter;
import unnamed.AccountPickerListener;
import unnamed.OptionPickerListener;
import unnamed.ViewUtils2;
import unnamed.OnClickDispatcher;
import unnamed.DismissDialogListener;
import unnamed.SessionStore;
import unnamed.AppUtils;

public class ChequeBookRequestActivity extends BaseActivity implements View.OnClickListener {

    public TextView txv_title, txv_source_account, txv_leaves;
    public Button btn_cancel, btn_submit;
    public NoMenuEditText edt_source_account, edt_leaves;
    /**
     * These are only read here, when the confirmation text is built, and a null value concatenates
     * as the word null.
     */
    public String sourceAccount, leafCount;
    public ImageView imv_home;

    @Override
    public final void onClick(View v) {
        // Dispatch compares the clicked view's id with each handled id in turn, and an id that
        // matches none does nothing.
        if (v.getId() == R.id.edt_source_account) {
            // Hides the soft keyboard before the picker opens so it does not cover the list.
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            try {
                // A malformed stored value throws JSONException, which leaves the builder with no
                // items.
                JSONArray dashboardData = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                String[] items = new String[dashboardData.length()];
                for (int i = 0; i < dashboardData.length(); i++) {
                    JSONObject jsonObject = dashboardData.getJSONObject(i);
                    // Balance uses getString, so an entry without it aborts the whole list, while
                    // the optString fields fall back to empty text.
                    String amount = jsonObject.optString("Currency") + " " + jsonObject.getString("Balance");
                    String accountType = jsonObject.optString("AccountType");
                    String accountHolderName = jsonObject.optString("AccountHolderName");
                    // Keeps the second hyphen-separated segment, so "01-12345-6" becomes "12345".
                    String accountNo = jsonObject.getString("AccountNumnber").split("-")[1];
                    // Each row has four lines: account number, currency with balance, account type
                    // and holder name.
                    items[i] = accountNo + "\n" + amount + "\n" + accountType + "\n" + accountHolderName;
                }
                // The adapter renders the rows while AccountPickerListener receives the raw JSON
                // array, so row i and JSON entry i must stay in the same order.
                alertDialog.setAdapter(new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, items, this, 4),
                        new AccountPickerListener(this, dashboardData, 7));
            } catch (JSONException e) {
                // the dialog is still shown, only without the account list
            }

            // A styled TextView is used as the dialog header, with the primary colour, white text
            // and the app font.
            TextView titleView = new TextView(this);
            titleView.setText(R.string.select_source_account);
            titleView.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView.setPadding(10, 20, 10, 20);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(18);
            ViewUtils2.setCustomView(alertDialog, titleView, true);
        } else if (v.getId() == R.id.edt_leaves) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            try {
                // The leaf options are a JSON array in the extra set by ChequeServicesActivity,
                // and getString turns each entry, number or text, into its string form.
                JSONArray dashboardData = new JSONArray(getIntent().getStringExtra("chequeLeaves"));
                String[] items = new String[dashboardData.length()];
                String[] item = new String[dashboardData.length()];
                for (int i = 0; i < dashboardData.length(); i++) {
                    // Both arrays get identical strings and are handed to OptionPickerListener
                    // separately.
                    items[i] = item[i] = dashboardData.getString(i);
                }
                alertDialog.setItems(items, new OptionPickerListener(this, item, items, 7));
            } catch (JSONException e) {
                // the dialog is still shown, only without the leaf options
            }
            TextView titleView = new TextView(this);
            titleView.setText(R.string.select_leaves);
            titleView.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView.setPadding(10, 20, 10, 20);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(18);
            ViewUtils2.setCustomView(alertDialog, titleView, true);
        } else if (v.getId() == R.id.imv_back) {
            // The back arrow and Cancel behave identically, returning to the previous screen.
            onBackPressed();
        } else if (v.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // The confirmation opens only when neither picker field is blank, and otherwise a
            // short toast asks for the missing input.
            if (!ViewUtils2.isTextBlank(edt_leaves) && !ViewUtils2.isTextBlank(edt_source_account)) {
                String confirmMessage = "Send Request  from " + sourceAccount + "for " + leafCount + " Leaves";
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog is not cancelable, so a back press or an outside tap cannot close it
                // and one of the two buttons must be used.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.customdialog);
                TextView tvTitle = dialog.findViewById(R.id.title);
                TextView message = dialog.findViewById(R.id.message);
                Button btnNo = dialog.findViewById(R.id.cancel);
                Button btnYes = dialog.findViewById(R.id.done);
                // The cancel view is labelled proceed and goes to OnClickDispatcher, while the
                // done view is labelled cancel and only dismisses the dialog, so keep each label
                // with its listener when editing.
                btnNo.setText(getString(R.string.proceed));
                btnYes.setText(getString(R.string.cancel));
                tvTitle.setText(getResources().getString(R.string.app_name));
                btnNo.setVisibility(View.VISIBLE);
                tvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                btnNo.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                btnYes.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                message.setText(confirmMessage);
                btnNo.setOnClickListener(new OnClickDispatcher(this, dialog, 4));
                btnYes.setOnClickListener(new DismissDialogListener(dialog, 4));
                dialog.show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById, or every lookup returns null.
        setContentView(R.layout.activity_cheque_book_request);
        try {
            txv_title = findViewById(R.id.txv_title);
            btn_cancel = findViewById(R.id.btn_cancel);
            btn_submit = findViewById(R.id.btn_submit);
            imv_home = findViewById(R.id.imv_home);
            txv_source_account = findViewById(R.id.txv_source_account);
            edt_source_account = findViewById(R.id.edt_source_account);
            txv_leaves = findViewById(R.id.txv_leaves);
            edt_leaves = findViewById(R.id.edt_leaves);
            // The account and leaf fields get click listeners, so a tap opens a picker through
            // onClick.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edt_leaves).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        txv_title.setText(R.string.cheque_book_request);
        // Each call loads the font asset again from the assets folder.
        txv_title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_leaves.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_leaves.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_source_account.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_source_account.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btn_submit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btn_cancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        imv_home.setOnClickListener(new ActionClickListener(this, 22));
        imv_home.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }
}
