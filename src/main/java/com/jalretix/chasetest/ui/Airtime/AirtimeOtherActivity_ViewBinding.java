/*
 * Connects the widgets of AirtimeOtherActivity's layout to the activity's fields and hooks up its
 * clickable views, all in the constructor. Each lookup goes through BindingUtils.findRequiredView
 * with the root view and a resource id, then findRequiredViewAsType casts the result to the
 * declared widget class; the quoted text names the field or method the view serves. Five views are
 * both a field and a click target: operator, cancel, submit, source account and balance refresh.
 * Each is found once, stored, then given its listener, and all six listeners here call the same
 * activity.onClick(view), so the activity has to branch on the view it receives.
 */
package com.jalretix.chasetest.ui.Airtime;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class AirtimeOtherActivity_ViewBinding implements Unbinder {
    @UiThread
    public AirtimeOtherActivity_ViewBinding(final AirtimeOtherActivity airtimeOtherActivity, View view) {
        airtimeOtherActivity.txvTitle = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvTitle, view, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        // edtMobileNumber is stored as a field only; like edtAmount and the label views, it gets
        // no listener here.
        airtimeOtherActivity.edtMobileNumber = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.edtMobileNumber, view, "field 'edtMobileNumber'"), R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
        // edtOperator is found once so that the stored field and the click target are the same
        // view, both tied to R.id.edtOperator.
        View findRequiredView = BindingUtils.findRequiredView(R.id.edtOperator, view, "field 'edtOperator' and method 'onClick'");
        airtimeOtherActivity.edtOperator = BindingUtils.findRequiredViewAsType(findRequiredView, R.id.edtOperator, "field 'edtOperator'", NoMenuEditText.class);
        findRequiredView.setOnClickListener(new OperatorClickListener(airtimeOtherActivity));
        // Cancel and submit use the same order, find, store as Button, attach listener, with this
        // package's CancelClickListener and SubmitClickListener.
        View findRequiredView2 = BindingUtils.findRequiredView(R.id.btnCancel, view, "field 'btnCancel' and method 'onClick'");
        airtimeOtherActivity.btnCancel = BindingUtils.findRequiredViewAsType(findRequiredView2, R.id.btnCancel, "field 'btnCancel'", Button.class);
        findRequiredView2.setOnClickListener(new CancelClickListener(airtimeOtherActivity));
        View findRequiredView3 = BindingUtils.findRequiredView(R.id.btnSubmit, view, "field 'btnSubmit' and method 'onClick'");
        airtimeOtherActivity.btnSubmit = BindingUtils.findRequiredViewAsType(findRequiredView3, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        findRequiredView3.setOnClickListener(new SubmitClickListener(airtimeOtherActivity));
        airtimeOtherActivity.txvMobileNumberLabel = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvMobileNumberLabel, view, "field 'txvMobileNumberLabel'"), R.id.txvMobileNumberLabel, "field 'txvMobileNumberLabel'", TextView.class);
        airtimeOtherActivity.txvOperator = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvOperator, view, "field 'txvOperator'"), R.id.txvOperator, "field 'txvOperator'", TextView.class);
        airtimeOtherActivity.imvHome = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.imvHome, view, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
        airtimeOtherActivity.txvAmountLabel = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvAmountLabel, view, "field 'txvAmountLabel'"), R.id.txvAmountLabel, "field 'txvAmountLabel'", TextView.class);
        // The amount box is a NoMenuEditText like the other input fields, but it is bound without
        // a click listener.
        airtimeOtherActivity.edtAmount = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.edtAmount, view, "field 'edtAmount'"), R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
        airtimeOtherActivity.txvSourceAccount = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvSourceAccount, view, "field 'txvSourceAccount'"), R.id.txvSourceAccount, "field 'txvSourceAccount'", TextView.class);
        View findRequiredView4 = BindingUtils.findRequiredView(R.id.edtSourceAccount, view, "field 'edtSourceAccount' and method 'onClick'");
        airtimeOtherActivity.edtSourceAccount = BindingUtils.findRequiredViewAsType(findRequiredView4, R.id.edtSourceAccount, "field 'edtSourceAccount'", NoMenuEditText.class);
        findRequiredView4.setOnClickListener(new SourceAccountClickListener(airtimeOtherActivity));
        // The balance hint, balance, account number, account type, logo and bank-name views are
        // field bindings only; nothing here sets their content.
        airtimeOtherActivity.txvAvailableBalanceHint = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvAvailableBalanceHint, view, "field 'txvAvailableBalanceHint'"), R.id.txvAvailableBalanceHint, "field 'txvAvailableBalanceHint'", TextView.class);
        airtimeOtherActivity.txvAvailableBalance = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvAvailableBalance, view, "field 'txvAvailableBalance'"), R.id.txvAvailableBalance, "field 'txvAvailableBalance'", TextView.class);
        airtimeOtherActivity.txvAccountNumber = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvAccountNumber, view, "field 'txvAccountNumber'"), R.id.txvAccountNumber, "field 'txvAccountNumber'", TextView.class);
        airtimeOtherActivity.txvAccountType = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvAccountType, view, "field 'txvAccountType'"), R.id.txvAccountType, "field 'txvAccountType'", TextView.class);
        airtimeOtherActivity.imvLogo = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.imvLogo, view, "field 'imvLogo'"), R.id.imvLogo, "field 'imvLogo'", ImageView.class);
        airtimeOtherActivity.txvBankName = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvBankName, view, "field 'txvBankName'"), R.id.txvBankName, "field 'txvBankName'", TextView.class);
        // txvBalanceRefresh is a TextView that also takes clicks, routed through
        // BalanceRefreshClickListener to the activity.
        View findRequiredView5 = BindingUtils.findRequiredView(R.id.txvBalanceRefresh, view, "field 'txvBalanceRefresh' and method 'onClick'");
        airtimeOtherActivity.txvBalanceRefresh = BindingUtils.findRequiredViewAsType(findRequiredView5, R.id.txvBalanceRefresh, "field 'txvBalanceRefresh'", TextView.class);
        findRequiredView5.setOnClickListener(new BalanceRefreshClickListener(airtimeOtherActivity));
        // imgHome is wired for clicks but kept in no field; here the simple name resolves to the
        // package-level HomeClickListener, which takes an AirtimeOtherActivity.
        BindingUtils.findRequiredView(R.id.imgHome, view, "method 'onClick'").setOnClickListener(new HomeClickListener(airtimeOtherActivity));
    }

    /**
     * Empty body, so fields and listeners stay attached after unbind is called.
     */
    public void unbind() {
    }
}
