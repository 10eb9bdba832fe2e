/*
 * Looks up the prepaid card form's views, casts each to its widget type, stores it on the activity
 * and attaches click listeners to six controls: cancel, submit, source account, currency, balance
 * refresh and back. Every listener sends the clicked view to the same onClick(View), so the
 * activity can tell the controls apart only from that view. The constructor must finish before the
 * activity reads a bound field. unbind nulls those fields again but leaves the listeners on their
 * views.
 */
package com.jalretix.chasetest.ui.BillPayments.PrepaidCard;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class PrepaidCardFormOtherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads null here as already unbound
   * and returns without work.
   */
  private PrepaidCardFormOtherActivity target;
  /**
   * Every lookup runs before the constructor returns, and source is the view handed to each
   * lookup. castView is given the expected class, so each layout id must hold a view of that
   * widget type.
   */
  @UiThread
  public PrepaidCardFormOtherActivity_ViewBinding(PrepaidCardFormOtherActivity target, View source) {
    this.target = target;

    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.edtBillerNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_biller_number, source, "field 'edtBillerNumber'"), R.id.edt_biller_number, "field 'edtBillerNumber'", NoMenuEditText.class);
    // Reused for each control that is both a field and a click target: one lookup feeds the cast
    // for the field, and the same reference receives the listener.
    View view;
    view = BindingUtils.findRequiredView(R.id.btn_cancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new CancelClickListener(target));
    view = BindingUtils.findRequiredView(R.id.btn_submit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new SubmitClickListener(target));
    target.txvBillerNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_biller_number_label, source, "field 'txvBillerNumberLabel'"), R.id.txv_biller_number_label, "field 'txvBillerNumberLabel'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_amount_label, source, "field 'txvAmountLabel'"), R.id.txv_amount_label, "field 'txvAmountLabel'", TextView.class);
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_amount, source, "field 'edtAmount'"), R.id.edt_amount, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_source_account, source, "field 'txvSourceAccount'"), R.id.txv_source_account, "field 'txvSourceAccount'", TextView.class);
    // Source account and currency are edit texts that also take clicks, and like the buttons they
    // route to onClick(View).
    view = BindingUtils.findRequiredView(R.id.edt_source_account, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, R.id.edt_source_account, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new SourceAccountClickListener(target));
    target.txvCurrency = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_currency, source, "field 'txvCurrency'"), R.id.txv_currency, "field 'txvCurrency'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_currency, source, "field 'edtCurrency' and method 'onClick'");
    target.edtCurrency = BindingUtils.castView(view, R.id.edt_currency, "field 'edtCurrency'", NoMenuEditText.class);
    view.setOnClickListener(new CurrencyClickListener(target));
    target.txvAvailableBalanceHint = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_available_balance_hint, source, "field 'txvAvailableBalanceHint'"), R.id.txv_available_balance_hint, "field 'txvAvailableBalanceHint'", TextView.class);
    target.txvAvailableBalance = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_available_balance, source, "field 'txvAvailableBalance'"), R.id.txv_available_balance, "field 'txvAvailableBalance'", TextView.class);
    target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_account_number, source, "field 'txvAccountNumber'"), R.id.txv_account_number, "field 'txvAccountNumber'", TextView.class);
    target.txvAccountType = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_account_type, source, "field 'txvAccountType'"), R.id.txv_account_type, "field 'txvAccountType'", TextView.class);
    target.imvLogo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_logo, source, "field 'imvLogo'"), R.id.imv_logo, "field 'imvLogo'", ImageView.class);
    target.txvBankName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_bank_name, source, "field 'txvBankName'"), R.id.txv_bank_name, "field 'txvBankName'", TextView.class);
    target.cbRemember = BindingUtils.castView(BindingUtils.findRequiredView(R.id.cb_remember, source, "field 'cbRemember'"), R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    // The refresh text is found once, stored as a field and made clickable with the same
    // reference.
    view = BindingUtils.findRequiredView(R.id.txv_balance_refresh, source, "field 'txvBalanceRefresh' and method 'onClick'");
    target.txvBalanceRefresh = BindingUtils.castView(view, R.id.txv_balance_refresh, "field 'txvBalanceRefresh'", TextView.class);
    view.setOnClickListener(new BalanceRefreshClickListener(target));
    // Back is bound for its click only; no activity field holds it, so unbind has nothing to null
    // for it.
    BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'").setOnClickListener(new BackClickListener(target));
  }

  /**
   * Copies target to a local before nulling the member so the activity's fields can still be
   * cleared, and returns at once when already unbound, so a second call does nothing. Listeners
   * set in the constructor stay on their views, and each still holds the activity in its final
   * field.
   */
  @Override
  @UiThread
  public void unbind() {
    PrepaidCardFormOtherActivity target = this.target;
    if (target == null) return;
    this.target = null;
    target.txvTitle = null;
    target.edtBillerNumber = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.txvBillerNumberLabel = null;
    target.imvHome = null;
    target.txvAmountLabel = null;
    target.edtAmount = null;
    target.txvSourceAccount = null;
    target.edtSourceAccount = null;
    target.txvCurrency = null;
    target.edtCurrency = null;
    target.txvAvailableBalanceHint = null;
    target.txvAvailableBalance = null;
    target.txvAccountNumber = null;
    target.txvAccountType = null;
    target.imvLogo = null;
    target.txvBankName = null;
    target.cbRemember = null;
    target.txvBalanceRefresh = null;
  }

  /**
   * Each of the six listener classes holds the activity in a final field and hands the clicked
   * view to onClick(View). They differ only in which view the constructor attaches them to.
   */
  public static final class CancelClickListener extends DebouncedClickListener {
    public final PrepaidCardFormOtherActivity activity;

    public CancelClickListener(PrepaidCardFormOtherActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onClick(v);
    }
  }

  /**
   * Attached only to the submit button, yet it calls the same onClick(View) as cancel.
   */
  public static final class SubmitClickListener extends DebouncedClickListener {
    public final PrepaidCardFormOtherActivity activity;

    public SubmitClickListener(PrepaidCardFormOtherActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onClick(v);
    }
  }

  /**
   * Attached to the source account edit text, which the constructor also stores on the activity.
   */
  public static final class SourceAccountClickListener extends DebouncedClickListener {
    public final PrepaidCardFormOtherActivity activity;

    public SourceAccountClickListener(PrepaidCardFormOtherActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onClick(v);
    }
  }

  /**
   * Attached to the currency edit text; clicks there reach the activity the same way as button
   * clicks.
   */
  public static final class CurrencyClickListener extends DebouncedClickListener {
    public final PrepaidCardFormOtherActivity activity;

    public CurrencyClickListener(PrepaidCardFormOtherActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onClick(v);
    }
  }

  /**
   * Attached to the balance refresh text, which is a TextView rather than a button.
   */
  public static final class BalanceRefreshClickListener extends DebouncedClickListener {
    public final PrepaidCardFormOtherActivity activity;

    public BalanceRefreshClickListener(PrepaidCardFormOtherActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onClick(v);
    }
  }

  /**
   * Attached to the back arrow, the one clickable view in this binding that has no activity field.
   */
  public static final class BackClickListener extends DebouncedClickListener {
    public final PrepaidCardFormOtherActivity activity;

    public BackClickListener(PrepaidCardFormOtherActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onClick(v);
    }
  }
}
