/*
 * Connects an AirtimeSelfActivity to its inflated layout. Each field of the target is filled with
 * the view found under source by resource id, and six of those views get a listener that calls
 * back into the activity's onClick. Every lookup goes through findRequiredView and then
 * findRequiredViewAsType, which checks the view against the stated class. The string names the
 * field and, for clickable views, the onClick method as well. All assignment happens in the
 * constructor, so the target's view fields are usable as soon as the binding object exists.
 */
package com.jalretix.chasetest.ui.Airtime;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class AirtimeSelfActivity_ViewBinding implements Unbinder {
  /**
   * Meant to run on the UI thread. Every id listed here is looked up as required, so source must
   * contain all of them before this is built.
   */
  @UiThread
  public AirtimeSelfActivity_ViewBinding(AirtimeSelfActivity target, View source) {
    // Reused for each clickable view so that the same found instance gets both the typed field and
    // the listener, with no second lookup.
    View view;
    target.txvTitle = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.edtMobileNumber = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.edtMobileNumber, source, "field 'edtMobileNumber'"), R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
    view = BindingUtils.findRequiredView(R.id.edtOperator, source, "field 'edtOperator' and method 'onClick'");
    target.edtOperator = BindingUtils.findRequiredViewAsType(view, R.id.edtOperator, "field 'edtOperator'", NoMenuEditText.class);
    // The listener holds the target, so tapping edtOperator reaches target.onClick with this view.
    // The same pattern repeats below for btnCancel, btnSubmit, edtSourceAccount and
    // txvBalanceRefresh.
    view.setOnClickListener(new AirtimeOperatorClick(target));
    view = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.findRequiredViewAsType(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new AirtimeCancelClick(target));
    view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.findRequiredViewAsType(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new AirtimeSubmitClick(target));
    target.txvMobileNumberLabel = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvMobileNumberLabel, source, "field 'txvMobileNumberLabel'"), R.id.txvMobileNumberLabel, "field 'txvMobileNumberLabel'", TextView.class);
    target.txvOperator = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvOperator, source, "field 'txvOperator'"), R.id.txvOperator, "field 'txvOperator'", TextView.class);
    target.imvHome = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvAmountLabel, source, "field 'txvAmountLabel'"), R.id.txvAmountLabel, "field 'txvAmountLabel'", TextView.class);
    target.edtAmount = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.edtAmount, source, "field 'edtAmount'"), R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvSourceAccount, source, "field 'txvSourceAccount'"), R.id.txvSourceAccount, "field 'txvSourceAccount'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edtSourceAccount, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.findRequiredViewAsType(view, R.id.edtSourceAccount, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new AirtimeSourceAccountClick(target));
    // txvAvailableBalanceHint and txvAvailableBalance are separate fields. Among the balance
    // views, only txvBalanceRefresh takes clicks.
    target.txvAvailableBalanceHint = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvAvailableBalanceHint, source, "field 'txvAvailableBalanceHint'"), R.id.txvAvailableBalanceHint, "field 'txvAvailableBalanceHint'", TextView.class);
    target.txvAvailableBalance = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvAvailableBalance, source, "field 'txvAvailableBalance'"), R.id.txvAvailableBalance, "field 'txvAvailableBalance'", TextView.class);
    target.txvAccountNumber = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvAccountNumber, source, "field 'txvAccountNumber'"), R.id.txvAccountNumber, "field 'txvAccountNumber'", TextView.class);
    target.txvAccountType = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvAccountType, source, "field 'txvAccountType'"), R.id.txvAccountType, "field 'txvAccountType'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.txvBalanceRefresh, source, "field 'txvBalanceRefresh' and method 'onClick'");
    target.txvBalanceRefresh = BindingUtils.findRequiredViewAsType(view, R.id.txvBalanceRefresh, "field 'txvBalanceRefresh'", TextView.class);
    view.setOnClickListener(new AirtimeBalanceRefreshClick(target));
    target.imvLogo = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.imvLogo, source, "field 'imvLogo'"), R.id.imvLogo, "field 'imvLogo'", ImageView.class);
    target.txvBankName = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvBankName, source, "field 'txvBankName'"), R.id.txvBankName, "field 'txvBankName'", TextView.class);
    // imvBack is looked up for its click only and has no field on the target. Its listener is
    // AirtimeHomeClick, while imvHome above is stored without any listener.
    view = BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'");
    view.setOnClickListener(new AirtimeHomeClick(target));
  }

  /**
   * Clears nothing. The target's fields keep their views, and every listener set in the
   * constructor stays attached after unbind returns.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
