/*
 * Connects ConfirmationActivity's fields to the views inside a source view and clears them in
 * unbind. Every field is found by id with BindingUtils.findRequiredView and typed with
 * BindingUtils.castView, with a string naming that field. The fields range from the title and
 * balance texts to the card layout, the terms checkbox and the terms row. btn_cancel, btn_submit
 * and a view found by a literal id get listeners from this package, and each listener forwards to
 * the activity's onClick(View). The constructor must run first, because unbind relies on the
 * stored target and then drops it.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class ConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled on the first unbind. Its null state is what tells a later
   * unbind that the bindings are already released.
   */
  private ConfirmationActivity target;

  @UiThread
  public ConfirmationActivity_ViewBinding(ConfirmationActivity target, View source) {
    this.target = target;
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    target.txvConfirmation = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_confirmation, source, "field 'txvConfirmation'"), R.id.txv_confirmation, "field 'txvConfirmation'", TextView.class);
    // The RecyclerView is only bound as a field here; this binding sets no adapter or layout
    // manager on it.
    target.rvConfirmation = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rv_confirmation, source, "field 'rvConfirmation'"), R.id.rv_confirmation, "field 'rvConfirmation'", RecyclerView.class);
    target.txvAvailableBalanceHint = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_available_balance_hint, source, "field 'txvAvailableBalanceHint'"), R.id.txv_available_balance_hint, "field 'txvAvailableBalanceHint'", TextView.class);
    target.txvAvailableBalance = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_available_balance, source, "field 'txvAvailableBalance'"), R.id.txv_available_balance, "field 'txvAvailableBalance'", TextView.class);
    target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_account_number, source, "field 'txvAccountNumber'"), R.id.txv_account_number, "field 'txvAccountNumber'", TextView.class);
    target.txvAccountType = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_account_type, source, "field 'txvAccountType'"), R.id.txv_account_type, "field 'txvAccountType'", TextView.class);
    target.imvLogo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_logo, source, "field 'imvLogo'"), R.id.imv_logo, "field 'imvLogo'", ImageView.class);
    target.txvBankName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_bank_name, source, "field 'txvBankName'"), R.id.txv_bank_name, "field 'txvBankName'", TextView.class);
    // The cancel and submit buttons are each found once into this variable, cast into their field,
    // and then given a listener on that same view object.
    View view;
    view = BindingUtils.findRequiredView(R.id.btn_cancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // CancelClickListener here resolves to this package's class, which takes a
    // ConfirmationActivity, not the ChequeServices class of the same name.
    view.setOnClickListener(new CancelClickListener(target));
    view = BindingUtils.findRequiredView(R.id.btn_submit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new SubmitClickListener(target));
    target.txvBalanceRefresh = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_balance_refresh, source, "field 'txvBalanceRefresh'"), R.id.txv_balance_refresh, "field 'txvBalanceRefresh'", TextView.class);
    target.rlCard = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rl_card, source, "field 'rlCard'"), R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    // The terms checkbox, its text and their containing row are bound as plain fields, with no
    // listener attached by this binding.
    target.terms_conditions = BindingUtils.castView(BindingUtils.findRequiredView(R.id.terms_conditions, source, "field 'terms_conditions'"), R.id.terms_conditions, "field 'terms_conditions'", CheckBox.class);
    target.tv_terms = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tv_terms, source, "field 'tv_terms'"), R.id.tv_terms, "field 'tv_terms'", TextView.class);
    target.llTerms = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_terms, source, "field 'llTerms'"), R.id.ll_terms, "field 'llTerms'", LinearLayout.class);
    // Found only for its listener: the view with the literal id gets a HomeClickListener, while
    // imv_home is kept as a field without one.
    view = BindingUtils.findRequiredView(2131296667, source, "method 'onClick'");
    view.setOnClickListener(new HomeClickListener(target));
  }

  @Override
  public void unbind() {
    ConfirmationActivity target = this.target;
    // A repeated unbind returns quietly here rather than failing, unlike the adapter row binding,
    // which throws.
    if (target == null) return;
    this.target = null;
    // Each of the seventeen fields assigned in the constructor is nulled, so a newly bound field
    // needs a matching line here.
    target.txvTitle = null;
    target.imvHome = null;
    target.txvConfirmation = null;
    target.rvConfirmation = null;
    target.txvAvailableBalanceHint = null;
    target.txvAvailableBalance = null;
    target.txvAccountNumber = null;
    target.txvAccountType = null;
    target.imvLogo = null;
    target.txvBankName = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.txvBalanceRefresh = null;
    target.rlCard = null;
    target.terms_conditions = null;
    target.tv_terms = null;
    target.llTerms = null;
  }
}
