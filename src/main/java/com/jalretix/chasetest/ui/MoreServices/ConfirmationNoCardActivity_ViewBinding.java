/*
 * Connects a confirmation screen's layout to an activity. The constructor finds each widget by id
 * under the given root view, casts it to the field's widget type and stores it on the target.
 * Three controls get listener objects: cancel, submit and a back control. Each listener keeps the
 * activity and passes the clicked view to the activity's single onClick(View) handler, so that
 * handler must tell the controls apart by view. The views are looked up by id, so the layout must
 * already be inflated under view before construction.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class ConfirmationNoCardActivity_ViewBinding implements Unbinder {
  @UiThread
  public ConfirmationNoCardActivity_ViewBinding(ConfirmationNoCardActivity target, View view) {
    // Each field uses the same two steps: find the view by id inside view, then cast it to the
    // field's type. The string passed to both calls names the field being filled.
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, view, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, view, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    target.txvConfirmation = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_confirmation, view, "field 'txvConfirmation'"), R.id.txv_confirmation, "field 'txvConfirmation'", TextView.class);
    target.rvConfirmation = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rv_confirmation, view, "field 'rvConfirmation'"), R.id.rv_confirmation, "field 'rvConfirmation'", RecyclerView.class);
    target.txvAvailableBalanceHint = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_available_balance_hint, view, "field 'txvAvailableBalanceHint'"), R.id.txv_available_balance_hint, "field 'txvAvailableBalanceHint'", TextView.class);
    target.txvAvailableBalance = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_available_balance, view, "field 'txvAvailableBalance'"), R.id.txv_available_balance, "field 'txvAvailableBalance'", TextView.class);
    target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_account_number, view, "field 'txvAccountNumber'"), R.id.txv_account_number, "field 'txvAccountNumber'", TextView.class);
    target.txvAccountType = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_account_type, view, "field 'txvAccountType'"), R.id.txv_account_type, "field 'txvAccountType'", TextView.class);
    target.imvLogo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_logo, view, "field 'imvLogo'"), R.id.imv_logo, "field 'imvLogo'", ImageView.class);
    target.txvBankName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_bank_name, view, "field 'txvBankName'"), R.id.txv_bank_name, "field 'txvBankName'", TextView.class);
    // Cancel both fills a field and receives clicks, so its view is found once and kept in a
    // local. That one object is cast into the field and then given the listener. The description
    // names both the field and the onClick method.
    View cancelView = BindingUtils.findRequiredView(R.id.btn_cancel, view, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(cancelView, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // The listener holds target and calls target.onClick with the clicked view, the same entry
    // point used by submit and back.
    cancelView.setOnClickListener(new ConfirmationNoCardCancelClickListener(target));
    View submitView = BindingUtils.findRequiredView(R.id.btn_submit, view, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(submitView, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView.setOnClickListener(new ConfirmationNoCardSubmitClickListener(target));
    target.txvBalanceRefresh = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_balance_refresh, view, "field 'txvBalanceRefresh'"), R.id.txv_balance_refresh, "field 'txvBalanceRefresh'", TextView.class);
    target.rlCard = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rl_card, view, "field 'rlCard'"), R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    // The back control gets no field. It is found only so a listener can be attached that sends
    // its clicks to the same onClick.
    BindingUtils.findRequiredView(R.id.back_click, view, "method 'onClick'").setOnClickListener(new ConfirmationNoCardBackClickListener(target));
  }

  @Override
  @CallSuper
  @UiThread
  public void unbind() {
  }
}
