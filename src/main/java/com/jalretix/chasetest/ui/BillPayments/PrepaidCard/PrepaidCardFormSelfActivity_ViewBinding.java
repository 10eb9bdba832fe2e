/*
 * Looks up the prepaid card form's views, casts and stores them on the activity, and attaches
 * click listeners that all send the clicked view to the activity's onClick(View). Each clickable
 * view is also kept in a private field of this binding. That lets unbind detach every listener it
 * attached, not just null the activity's fields. unbind must run at most once after construction,
 * and a second call throws IllegalStateException.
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

public class PrepaidCardFormSelfActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so null here marks a binding that has already been unbound and makes the
   * next unbind throw.
   */
  private PrepaidCardFormSelfActivity target;

  /**
   * Kept only so unbind can remove the cancel listener; it is the same view object as the
   * activity's btnCancel field.
   */
  private View viewBtnCancel;

  private View viewBtnSubmit;

  /**
   * The source account and currency edit texts are stored here as well, since both carry
   * listeners.
   */
  private View viewEdtSourceAccount;

  private View viewEdtCurrency;

  /**
   * Same reference as the activity's txvBalanceRefresh field. It is kept here because unbind nulls
   * that field before the listener is removed.
   */
  private View viewTxvBalanceRefresh;

  /**
   * The only reference this binding has to the back arrow, since the activity has no field for it;
   * unbind needs it to detach the back listener.
   */
  private View viewImvBack;

  /**
   * Annotated for the UI thread. It fills every activity field and every view* field before
   * returning, so unbind can rely on all of them being set.
   */
  @UiThread
  public PrepaidCardFormSelfActivity_ViewBinding(PrepaidCardFormSelfActivity target, View source) {
    this.target = target;

    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.edtBillerNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_biller_number, source, "field 'edtBillerNumber'"), R.id.edt_biller_number, "field 'edtBillerNumber'", NoMenuEditText.class);
    View view;
    view = BindingUtils.findRequiredView(R.id.btn_cancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // Pairs the cancel listener with a field unbind can reach later. A new clickable control needs
    // the same field, assignment and removal in unbind.
    viewBtnCancel = view;
    view.setOnClickListener(new CancelClickListener(target));
    view = BindingUtils.findRequiredView(R.id.btn_submit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new SubmitClickListener(target));
    target.txvBillerNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_biller_number_label, source, "field 'txvBillerNumberLabel'"), R.id.txv_biller_number_label, "field 'txvBillerNumberLabel'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_amount_label, source, "field 'txvAmountLabel'"), R.id.txv_amount_label, "field 'txvAmountLabel'", TextView.class);
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_amount, source, "field 'edtAmount'"), R.id.edt_amount, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_source_account, source, "field 'txvSourceAccount'"), R.id.txv_source_account, "field 'txvSourceAccount'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_source_account, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, R.id.edt_source_account, "field 'edtSourceAccount'", NoMenuEditText.class);
    // The edit texts get the same treatment as buttons: stored in the activity, saved here, then
    // given a listener.
    viewEdtSourceAccount = view;
    view.setOnClickListener(new SourceAccountClickListener(target));
    target.txvCurrency = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_currency, source, "field 'txvCurrency'"), R.id.txv_currency, "field 'txvCurrency'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_currency, source, "field 'edtCurrency' and method 'onClick'");
    target.edtCurrency = BindingUtils.castView(view, R.id.edt_currency, "field 'edtCurrency'", NoMenuEditText.class);
    viewEdtCurrency = view;
    view.setOnClickListener(new CurrencyClickListener(target));
    target.txvAvailableBalanceHint = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_available_balance_hint, source, "field 'txvAvailableBalanceHint'"), R.id.txv_available_balance_hint, "field 'txvAvailableBalanceHint'", TextView.class);
    target.txvAvailableBalance = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_available_balance, source, "field 'txvAvailableBalance'"), R.id.txv_available_balance, "field 'txvAvailableBalance'", TextView.class);
    target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_account_number, source, "field 'txvAccountNumber'"), R.id.txv_account_number, "field 'txvAccountNumber'", TextView.class);
    target.txvAccountType = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_account_type, source, "field 'txvAccountType'"), R.id.txv_account_type, "field 'txvAccountType'", TextView.class);
    target.imvLogo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_logo, source, "field 'imvLogo'"), R.id.imv_logo, "field 'imvLogo'", ImageView.class);
    target.txvBankName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_bank_name, source, "field 'txvBankName'"), R.id.txv_bank_name, "field 'txvBankName'", TextView.class);
    target.cbRemember = BindingUtils.castView(BindingUtils.findRequiredView(R.id.cb_remember, source, "field 'cbRemember'"), R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    // The refresh text follows the same find, cast, save and attach order as the buttons above.
    view = BindingUtils.findRequiredView(R.id.txv_balance_refresh, source, "field 'txvBalanceRefresh' and method 'onClick'");
    target.txvBalanceRefresh = BindingUtils.castView(view, R.id.txv_balance_refresh, "field 'txvBalanceRefresh'", TextView.class);
    viewTxvBalanceRefresh = view;
    view.setOnClickListener(new BalanceRefreshClickListener(target));
    // The back arrow has a listener only and is not stored in an activity field.
    view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    viewImvBack = view;
    view.setOnClickListener(new BackClickListener(target));
  }

  /**
   * Captures target in a local before nulling the member so the activity's fields can still be
   * cleared. Unlike the other form binding, a second call throws instead of returning quietly.
   */
  @Override
  public void unbind() {
    PrepaidCardFormSelfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before listeners are detached. The detaching uses this binding's
    // own view* fields, which stay valid after the activity's references are gone.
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

    // Removing each listener drops the view's reference to the listener, and through it to the
    // activity. Nulling the field then releases the view from this binding.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewEdtSourceAccount.setOnClickListener(null);
    viewEdtSourceAccount = null;
    viewEdtCurrency.setOnClickListener(null);
    viewEdtCurrency = null;
    viewTxvBalanceRefresh.setOnClickListener(null);
    viewTxvBalanceRefresh = null;
    // The back arrow is detached here too, even though the activity never held it.
    viewImvBack.setOnClickListener(null);
    viewImvBack = null;
  }

  /**
   * Like the other listeners in this file, it keeps the activity in a final field and passes the
   * clicked view to onClick(View). The setOnClickListener(null) calls in unbind are what free the
   * activity from the views.
   */
  public static final class CancelClickListener extends DebouncedClickListener {
    public final PrepaidCardFormSelfActivity activity;

    public CancelClickListener(PrepaidCardFormSelfActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onClick(v);
    }
  }

  /**
   * Set on the submit button; the view the activity receives is the only thing separating it from
   * cancel.
   */
  public static final class SubmitClickListener extends DebouncedClickListener {
    public final PrepaidCardFormSelfActivity activity;

    public SubmitClickListener(PrepaidCardFormSelfActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onClick(v);
    }
  }

  /**
   * Set on the source account edit text and removed through viewEdtSourceAccount in unbind.
   */
  public static final class SourceAccountClickListener extends DebouncedClickListener {
    public final PrepaidCardFormSelfActivity activity;

    public SourceAccountClickListener(PrepaidCardFormSelfActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onClick(v);
    }
  }

  /**
   * Set on the currency edit text and removed through viewEdtCurrency in unbind.
   */
  public static final class CurrencyClickListener extends DebouncedClickListener {
    public final PrepaidCardFormSelfActivity activity;

    public CurrencyClickListener(PrepaidCardFormSelfActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onClick(v);
    }
  }

  /**
   * Set on the balance refresh text and removed through viewTxvBalanceRefresh in unbind.
   */
  public static final class BalanceRefreshClickListener extends DebouncedClickListener {
    public final PrepaidCardFormSelfActivity activity;

    public BalanceRefreshClickListener(PrepaidCardFormSelfActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onClick(v);
    }
  }

  /**
   * Set on the back arrow and removed through viewImvBack in unbind.
   */
  public static final class BackClickListener extends DebouncedClickListener {
    public final PrepaidCardFormSelfActivity activity;

    public BackClickListener(PrepaidCardFormSelfActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onClick(v);
    }
  }
}
