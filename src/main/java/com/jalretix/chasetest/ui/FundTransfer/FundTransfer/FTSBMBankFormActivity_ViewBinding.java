/*
 * Wires the views of the FTSBMBankFormActivity layout into that activity's fields and routes
 * clicks on seven views to its onClick(View). The constructor looks up each id under source, casts
 * the view to the field's declared widget type and assigns it straight onto the activity. The
 * layout therefore has to be inflated before construction, and the activity can use these fields
 * only afterwards. This object keeps no reference to the activity or the views; only the click
 * listeners hold the activity, through the constructor parameter they capture.
 */
package com.jalretix.chasetest.ui.FundTransfer.FundTransfer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

/**
 * Implements Unbinder so it can be handled like the other bindings, but it has no fields of its
 * own to release.
 */
public class FTSBMBankFormActivity_ViewBinding implements Unbinder {
  @UiThread
  public FTSBMBankFormActivity_ViewBinding(FTSBMBankFormActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_amount_label, source, "field 'txvAmountLabel'"), R.id.txv_amount_label, "field 'txvAmountLabel'", TextView.class);
    // The class passed to castView must match the field's type; the amount, source account,
    // beneficiary, comment and currency inputs are all NoMenuEditText, not plain TextView.
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_amount, source, "field 'edtAmount'"), R.id.edt_amount, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_source_account, source, "field 'txvSourceAccount'"), R.id.txv_source_account, "field 'txvSourceAccount'", TextView.class);
    // For a view that is both a field and a click target, the View is fetched once and reused for
    // the cast and the listener, so both refer to the same widget instance.
    View view = BindingUtils.findRequiredView(R.id.edt_source_account, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, R.id.edt_source_account, "field 'edtSourceAccount'", NoMenuEditText.class);
    // Each listener subclasses DebouncedClickListener and overrides doClick rather than onClick.
    // All seven forward to the same onClick(View), so the view passed in is the only thing that
    // differs between them.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvBeneficiary = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_beneficiary, source, "field 'txvBeneficiary'"), R.id.txv_beneficiary, "field 'txvBeneficiary'", TextView.class);
    // The local view is reassigned for each clickable widget; the previous listener is already
    // attached, so reusing the variable leaves earlier bindings untouched.
    view = BindingUtils.findRequiredView(R.id.edt_beneficiary, source, "field 'edtBeneficiary' and method 'onClick'");
    target.edtBeneficiary = BindingUtils.castView(view, R.id.edt_beneficiary, "field 'edtBeneficiary'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_comment_label, source, "field 'txvCommentLabel'"), R.id.txv_comment_label, "field 'txvCommentLabel'", TextView.class);
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_comment, source, "field 'edtComment'"), R.id.edt_comment, "field 'edtComment'", NoMenuEditText.class);
    target.txvAvailableBalanceHint = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_available_balance_hint, source, "field 'txvAvailableBalanceHint'"), R.id.txv_available_balance_hint, "field 'txvAvailableBalanceHint'", TextView.class);
    target.txvAvailableBalance = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_available_balance, source, "field 'txvAvailableBalance'"), R.id.txv_available_balance, "field 'txvAvailableBalance'", TextView.class);
    target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_account_number, source, "field 'txvAccountNumber'"), R.id.txv_account_number, "field 'txvAccountNumber'", TextView.class);
    target.txvAccountType = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_account_type, source, "field 'txvAccountType'"), R.id.txv_account_type, "field 'txvAccountType'", TextView.class);
    target.imvLogo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_logo, source, "field 'imvLogo'"), R.id.imv_logo, "field 'imvLogo'", ImageView.class);
    target.txvBankName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_bank_name, source, "field 'txvBankName'"), R.id.txv_bank_name, "field 'txvBankName'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.btn_cancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = BindingUtils.findRequiredView(R.id.btn_submit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // txvBalanceRefresh is a TextView, yet it gets the same click forwarding as the buttons.
    view = BindingUtils.findRequiredView(R.id.txv_balance_refresh, source, "field 'txvBalanceRefresh' and method 'onClick'");
    target.txvBalanceRefresh = BindingUtils.castView(view, R.id.txv_balance_refresh, "field 'txvBalanceRefresh'", TextView.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvTranCurrency = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_tran_currency, source, "field 'txvTranCurrency'"), R.id.txv_tran_currency, "field 'txvTranCurrency'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_tran_currency, source, "field 'edtTranCurrency' and method 'onClick'");
    target.edtTranCurrency = BindingUtils.castView(view, R.id.edt_tran_currency, "field 'edtTranCurrency'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back image is looked up only for its click; no field is assigned, so the activity holds
    // no reference to this view.
    view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind clears nothing here; the activity's fields and the listeners stay as the constructor
   * set them.
   */
  @Override
  public void unbind() {
  }
}
