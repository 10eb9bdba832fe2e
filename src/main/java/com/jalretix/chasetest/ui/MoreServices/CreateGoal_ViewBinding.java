/*
 * Wires a goal-creation form to its layout. The constructor finds each widget by id under the root
 * view, casts it to the field's declared type and stores it on the target; the types are TextView,
 * Button, EditText, NoMenuEditText and CheckBox. Seven controls get their own listener class:
 * cancel, submit, source account, tenure, start date, currency and back. Each of these listeners
 * forwards the clicked view to the target's one onClick(View) handler, which must branch on that
 * view. Several input fields are therefore tap targets as well as fields. The layout must be
 * inflated under view before construction, and unbind has an empty body.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class CreateGoal_ViewBinding implements Unbinder {
  @UiThread
  public CreateGoal_ViewBinding(CreateGoal target, View view) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, view, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    // Cancel and submit are found once into locals. The same view instance then becomes the Button
    // field and receives the listener.
    View cancelView = BindingUtils.findRequiredView(R.id.btn_cancel, view, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(cancelView, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelView.setOnClickListener(new CreateGoalCancelClickListener(target));
    View submitView = BindingUtils.findRequiredView(R.id.btn_submit, view, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(submitView, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView.setOnClickListener(new CreateGoalSubmitClickListener(target));
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, view, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_amount_label, view, "field 'txvAmountLabel'"), R.id.txv_amount_label, "field 'txvAmountLabel'", TextView.class);
    // edtAmount and edtComment are cast to NoMenuEditText from the app's Utility package. The
    // widgets at these ids must be of that type.
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_amount, view, "field 'edtAmount'"), R.id.edt_amount, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_source_account, view, "field 'txvSourceAccount'"), R.id.txv_source_account, "field 'txvSourceAccount'", TextView.class);
    // The source-account field is both stored and made clickable, so taps on it reach
    // target.onClick.
    View sourceAccountView = BindingUtils.findRequiredView(R.id.edt_source_account, view, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(sourceAccountView, R.id.edt_source_account, "field 'edtSourceAccount'", NoMenuEditText.class);
    sourceAccountView.setOnClickListener(new CreateGoalSourceAccountClickListener(target));
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_comment_label, view, "field 'txvCommentLabel'"), R.id.txv_comment_label, "field 'txvCommentLabel'", TextView.class);
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_comment, view, "field 'edtComment'"), R.id.edt_comment, "field 'edtComment'", NoMenuEditText.class);
    target.txvTenure = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_tenure, view, "field 'txvTenure'"), R.id.txv_tenure, "field 'txvTenure'", TextView.class);
    // Tenure is cast to plain EditText, unlike the NoMenuEditText fields. Its clicks also go to
    // onClick.
    View tenureView = BindingUtils.findRequiredView(R.id.edt_tenure, view, "field 'edtTenure' and method 'onClick'");
    target.edtTenure = BindingUtils.castView(tenureView, R.id.edt_tenure, "field 'edtTenure'", EditText.class);
    tenureView.setOnClickListener(new CreateGoalTenureClickListener(target));
    // txv_source_income and edt_source_funds keep their underscore names in the field, the id and
    // the description string. No listener is attached to either.
    target.txv_source_income = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_source_income, view, "field 'txv_source_income'"), R.id.txv_source_income, "field 'txv_source_income'", TextView.class);
    target.edt_source_funds = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_source_funds, view, "field 'edt_source_funds'"), R.id.edt_source_funds, "field 'edt_source_funds'", EditText.class);
    // Start date follows the same pattern: find it once, cast it, attach the listener. Its clicks
    // reach target.onClick with this view.
    View startDateView = BindingUtils.findRequiredView(R.id.edt_start_date, view, "field 'edtStartDate' and method 'onClick'");
    target.edtStartDate = BindingUtils.castView(startDateView, R.id.edt_start_date, "field 'edtStartDate'", EditText.class);
    startDateView.setOnClickListener(new CreateGoalStartDateClickListener(target));
    target.txvStartDate = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_start_date, view, "field 'txvStartDate'"), R.id.txv_start_date, "field 'txvStartDate'", TextView.class);
    // The currency label is bound as a plain TextView. The editable currency field below is the
    // one that receives clicks.
    target.txvCurrency = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_currency, view, "field 'txvCurrency'"), R.id.txv_currency, "field 'txvCurrency'", TextView.class);
    View currencyView = BindingUtils.findRequiredView(R.id.edt_currency, view, "field 'edtCurrency' and method 'onClick'");
    target.edtCurrency = BindingUtils.castView(currencyView, R.id.edt_currency, "field 'edtCurrency'", NoMenuEditText.class);
    currencyView.setOnClickListener(new CreateGoalCurrencyClickListener(target));
    // The terms checkbox and its label are bound as plain fields. No listener is set on either
    // here, so ticking the box is not routed to onClick.
    target.terms_conditions = BindingUtils.castView(BindingUtils.findRequiredView(R.id.terms_conditions, view, "field 'terms_conditions'"), R.id.terms_conditions, "field 'terms_conditions'", CheckBox.class);
    target.tv_terms = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tv_terms, view, "field 'tv_terms'"), R.id.tv_terms, "field 'tv_terms'", TextView.class);
    // The back control is not stored. It only receives a listener that forwards to the same
    // onClick.
    BindingUtils.findRequiredView(R.id.back_click, view, "method 'onClick'").setOnClickListener(new CreateGoalBackClickListener(target));
  }

  @Override
  @CallSuper
  @UiThread
  public void unbind() {
  }
}
