/*
 * Connects a KPLCFormActivity to its inflated form layout. The constructor looks up each view by
 * id under source, casts it to the expected widget type and stores it in the activity's fields.
 * For the cancel, submit, source-account, balance-refresh and back views it also attaches a
 * listener that holds the activity. Each of those listeners forwards to the single onClick(View)
 * on the activity, so that method must tell the taps apart by the view it receives. unbind does
 * nothing, so the fields stay set after it is called.
 */
package com.jalretix.chasetest.ui.BillPayments.KPLC;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class KPLCFormActivity_ViewBinding implements Unbinder {
  @UiThread
  public KPLCFormActivity_ViewBinding(KPLCFormActivity target, View source) {
    // Holds the view for entries that need both a field and a listener, so one lookup feeds both
    // the cast and setOnClickListener.
    View view;
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.edtBillerNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_billerNumber, source, "field 'edtBillerNumber'"), R.id.edt_billerNumber, "field 'edtBillerNumber'", NoMenuEditText.class);
    // This description names both the field and the onClick handler that the view serves, unlike
    // the plain field lookups.
    view = BindingUtils.findRequiredView(R.id.btn_cancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new CancelClickListener(target));
    view = BindingUtils.findRequiredView(R.id.btn_submit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new SubmitClickListener(target));
    target.txvBillerNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_billerNumberLabel, source, "field 'txvBillerNumberLabel'"), R.id.txv_billerNumberLabel, "field 'txvBillerNumberLabel'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_amountLabel, source, "field 'txvAmountLabel'"), R.id.txv_amountLabel, "field 'txvAmountLabel'", TextView.class);
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_amount, source, "field 'edtAmount'"), R.id.edt_amount, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_sourceAccount, source, "field 'txvSourceAccount'"), R.id.txv_sourceAccount, "field 'txvSourceAccount'", TextView.class);
    // The source account is an edit field but is bound to a click listener, so taps on it reach
    // onClick the same way a button's taps do.
    view = BindingUtils.findRequiredView(R.id.edt_sourceAccount, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, R.id.edt_sourceAccount, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new SourceAccountClickListener(target));
    target.txvAvailableBalanceHint = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_availableBalanceHint, source, "field 'txvAvailableBalanceHint'"), R.id.txv_availableBalanceHint, "field 'txvAvailableBalanceHint'", TextView.class);
    target.txvAvailableBalance = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_availableBalance, source, "field 'txvAvailableBalance'"), R.id.txv_availableBalance, "field 'txvAvailableBalance'", TextView.class);
    target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_accountNumber, source, "field 'txvAccountNumber'"), R.id.txv_accountNumber, "field 'txvAccountNumber'", TextView.class);
    target.txvAccountType = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_accountType, source, "field 'txvAccountType'"), R.id.txv_accountType, "field 'txvAccountType'", TextView.class);
    target.imvLogo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_logo, source, "field 'imvLogo'"), R.id.imv_logo, "field 'imvLogo'", ImageView.class);
    target.txvBankName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_bankName, source, "field 'txvBankName'"), R.id.txv_bankName, "field 'txvBankName'", TextView.class);
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_commentLabel, source, "field 'txvCommentLabel'"), R.id.txv_commentLabel, "field 'txvCommentLabel'", TextView.class);
    // The comment input is cast to TextView rather than to NoMenuEditText, as the amount and
    // biller fields are, so this cast only requires a TextView.
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_comment, source, "field 'edtComment'"), R.id.edt_comment, "field 'edtComment'", TextView.class);
    target.cbRemember = BindingUtils.castView(BindingUtils.findRequiredView(R.id.cb_remember, source, "field 'cbRemember'"), R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    view = BindingUtils.findRequiredView(R.id.txv_balanceRefresh, source, "field 'txvBalanceRefresh' and method 'onClick'");
    target.txvBalanceRefresh = BindingUtils.castView(view, R.id.txv_balanceRefresh, "field 'txvBalanceRefresh'", TextView.class);
    view.setOnClickListener(new BalanceRefreshClickListener(target));
    // Back is bound through FormBackClickListener, which calls onClick instead of onBackPressed as
    // KPLCActivity's back does, so onClick must handle imv_back too.
    view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    view.setOnClickListener(new FormBackClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
