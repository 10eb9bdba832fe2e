/*
 * Wires the e-citizen form activity's widget fields and click handlers from a root view in a
 * single constructor pass. For each id it looks the view up under source with
 * BindingUtils.findRequiredView, casts it to the expected widget class with castView, and writes
 * the result into a field of target, so target must expose those fields as assignable. Six views
 * also get a listener, and each listener forwards to target.onClick(View). That single method
 * therefore handles cancel, submit, source account, balance refresh, currency and home taps, and
 * must tell them apart by the view it receives.
 */
package com.jalretix.chasetest.ui.MoreServices.ecitizen;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class ECitizenFormActivity_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread once source already holds the layout with every id below; target's
   * fields are filled in the order written here.
   */
  @UiThread
  public ECitizenFormActivity_ViewBinding(final ECitizenFormActivity target, View source) {
    // Each call passes the same id to both the lookup and the cast, along with a description
    // string naming the field, or the field and its onClick method when a listener is attached.
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, source, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
    target.edtBillerNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131296542, source, "field 'edtBillerNumber'"), 2131296542, "field 'edtBillerNumber'", NoMenuEditText.class);
    // Clickable views follow one pattern: they are fetched once into the reused local view, cast
    // for the field, and then the listener is set on that same object, so the field and the
    // listener refer to one widget.
    View view = BindingUtils.findRequiredView(2131296385, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, 2131296385, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new ECitizenFormActivity_ViewBinding$CancelClickListener(target));
    view = BindingUtils.findRequiredView(2131296389, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, 2131296389, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new ECitizenFormActivity_ViewBinding$SubmitClickListener(target));
    target.txvBillerNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297275, source, "field 'txvBillerNumberLabel'"), 2131297275, "field 'txvBillerNumberLabel'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, source, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297263, source, "field 'txvAmountLabel'"), 2131297263, "field 'txvAmountLabel'", TextView.class);
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(2131296536, source, "field 'edtAmount'"), 2131296536, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(2131297351, source, "field 'txvSourceAccount'"), 2131297351, "field 'txvSourceAccount'", TextView.class);
    // edtSourceAccount is an input-type field, yet it gets a click listener like the buttons, so
    // taps on it reach the activity's onClick.
    view = BindingUtils.findRequiredView(2131296572, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, 2131296572, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new ECitizenFormActivity_ViewBinding$SourceAccountClickListener(target));
    target.txvAvailableBalanceHint = BindingUtils.castView(BindingUtils.findRequiredView(2131297267, source, "field 'txvAvailableBalanceHint'"), 2131297267, "field 'txvAvailableBalanceHint'", TextView.class);
    target.txvAvailableBalance = BindingUtils.castView(BindingUtils.findRequiredView(2131297266, source, "field 'txvAvailableBalance'"), 2131297266, "field 'txvAvailableBalance'", TextView.class);
    target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131297256, source, "field 'txvAccountNumber'"), 2131297256, "field 'txvAccountNumber'", TextView.class);
    target.txvAccountType = BindingUtils.castView(BindingUtils.findRequiredView(2131297258, source, "field 'txvAccountType'"), 2131297258, "field 'txvAccountType'", TextView.class);
    target.imvLogo = BindingUtils.castView(BindingUtils.findRequiredView(2131296672, source, "field 'imvLogo'"), 2131296672, "field 'imvLogo'", ImageView.class);
    target.txvBankName = BindingUtils.castView(BindingUtils.findRequiredView(2131297271, source, "field 'txvBankName'"), 2131297271, "field 'txvBankName'", TextView.class);
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297287, source, "field 'txvCommentLabel'"), 2131297287, "field 'txvCommentLabel'", TextView.class);
    // Unlike the other edt fields, edtComment is cast to TextView rather than NoMenuEditText.
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(2131296547, source, "field 'edtComment'"), 2131296547, "field 'edtComment'", TextView.class);
    target.cbRemember = BindingUtils.castView(BindingUtils.findRequiredView(2131296410, source, "field 'cbRemember'"), 2131296410, "field 'cbRemember'", CheckBox.class);
    // The balance refresh control is a TextView that gets a click listener of its own, sending
    // taps to the same shared onClick as the buttons.
    view = BindingUtils.findRequiredView(2131297269, source, "field 'txvBalanceRefresh' and method 'onClick'");
    target.txvBalanceRefresh = BindingUtils.castView(view, 2131297269, "field 'txvBalanceRefresh'", TextView.class);
    view.setOnClickListener(new ECitizenFormActivity_ViewBinding$BalanceRefreshClickListener(target));
    target.txvTranCurrency = BindingUtils.castView(BindingUtils.findRequiredView(2131297366, source, "field 'txvTranCurrency'"), 2131297366, "field 'txvTranCurrency'", TextView.class);
    // This is the last field-plus-listener pair; edtTranCurrency is cast to NoMenuEditText before
    // its listener is set.
    view = BindingUtils.findRequiredView(2131296578, source, "field 'edtTranCurrency' and method 'onClick'");
    target.edtTranCurrency = BindingUtils.castView(view, 2131296578, "field 'edtTranCurrency'", NoMenuEditText.class);
    view.setOnClickListener(new ECitizenFormActivity_ViewBinding$TranCurrencyClickListener(target));
    // This id differs from imvHome's, and the view found here is not stored in any field; it is
    // looked up only so the home listener can be attached to it.
    view = BindingUtils.findRequiredView(2131296667, source, "method 'onClick'");
    view.setOnClickListener(new ECitizenFormActivity_ViewBinding$HomeClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
