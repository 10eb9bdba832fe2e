/*
 * Wires the merchant payment form activity's widget fields and click handlers from a root view in
 * a single constructor pass. Each view is found under source by id, cast to its widget class and
 * assigned to a field of target. The shared fields reuse the same ids and field names as the
 * e-citizen form binding, with txvBank and edtBank taking the place of the currency pair. Six
 * views get listeners that all forward to target.onClick(View), which must distinguish cancel,
 * submit, source account, balance refresh, bank and home taps by the view it receives.
 */
package com.jalretix.chasetest.ui.PayMerchant;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class PayMerchantFormActivity_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread once source holds a layout containing every id below; any id this
   * binding expects must exist in that layout.
   */
  @UiThread
  public PayMerchantFormActivity_ViewBinding(final PayMerchantFormActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, source, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
    target.edtBillerNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131296542, source, "field 'edtBillerNumber'"), 2131296542, "field 'edtBillerNumber'", NoMenuEditText.class);
    // Clickable views are fetched once into the reused local view, cast for the field, and then
    // given their listener on that same object, so the field and the listener share one widget.
    View view = BindingUtils.findRequiredView(2131296385, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, 2131296385, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new PayMerchantFormActivity_ViewBinding$CancelClickListener(target));
    view = BindingUtils.findRequiredView(2131296389, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, 2131296389, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new PayMerchantFormActivity_ViewBinding$SubmitClickListener(target));
    target.txvBillerNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297275, source, "field 'txvBillerNumberLabel'"), 2131297275, "field 'txvBillerNumberLabel'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, source, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297263, source, "field 'txvAmountLabel'"), 2131297263, "field 'txvAmountLabel'", TextView.class);
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(2131296536, source, "field 'edtAmount'"), 2131296536, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(2131297351, source, "field 'txvSourceAccount'"), 2131297351, "field 'txvSourceAccount'", TextView.class);
    // The source account input gets a click listener like the buttons, so taps on it are routed to
    // the activity's onClick.
    view = BindingUtils.findRequiredView(2131296572, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, 2131296572, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new PayMerchantFormActivity_ViewBinding$SourceAccountClickListener(target));
    target.txvAvailableBalanceHint = BindingUtils.castView(BindingUtils.findRequiredView(2131297267, source, "field 'txvAvailableBalanceHint'"), 2131297267, "field 'txvAvailableBalanceHint'", TextView.class);
    target.txvAvailableBalance = BindingUtils.castView(BindingUtils.findRequiredView(2131297266, source, "field 'txvAvailableBalance'"), 2131297266, "field 'txvAvailableBalance'", TextView.class);
    target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131297256, source, "field 'txvAccountNumber'"), 2131297256, "field 'txvAccountNumber'", TextView.class);
    target.txvAccountType = BindingUtils.castView(BindingUtils.findRequiredView(2131297258, source, "field 'txvAccountType'"), 2131297258, "field 'txvAccountType'", TextView.class);
    target.imvLogo = BindingUtils.castView(BindingUtils.findRequiredView(2131296672, source, "field 'imvLogo'"), 2131296672, "field 'imvLogo'", ImageView.class);
    target.txvBankName = BindingUtils.castView(BindingUtils.findRequiredView(2131297271, source, "field 'txvBankName'"), 2131297271, "field 'txvBankName'", TextView.class);
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297287, source, "field 'txvCommentLabel'"), 2131297287, "field 'txvCommentLabel'", TextView.class);
    // edtComment is cast to TextView, while the other edt fields here are cast to NoMenuEditText.
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(2131296547, source, "field 'edtComment'"), 2131296547, "field 'edtComment'", TextView.class);
    target.cbRemember = BindingUtils.castView(BindingUtils.findRequiredView(2131296410, source, "field 'cbRemember'"), 2131296410, "field 'cbRemember'", CheckBox.class);
    // The balance refresh control is a TextView with its own listener, sending taps into the same
    // shared onClick as the buttons.
    view = BindingUtils.findRequiredView(2131297269, source, "field 'txvBalanceRefresh' and method 'onClick'");
    target.txvBalanceRefresh = BindingUtils.castView(view, 2131297269, "field 'txvBalanceRefresh'", TextView.class);
    view.setOnClickListener(new PayMerchantFormActivity_ViewBinding$BalanceRefreshClickListener(target));
    target.txvBank = BindingUtils.castView(BindingUtils.findRequiredView(2131297270, source, "field 'txvBank'"), 2131297270, "field 'txvBank'", TextView.class);
    // The bank field is bound and made clickable in the same way as the source account field,
    // through its own listener instance.
    view = BindingUtils.findRequiredView(2131296540, source, "field 'edtBank' and method 'onClick'");
    target.edtBank = BindingUtils.castView(view, 2131296540, "field 'edtBank'", NoMenuEditText.class);
    view.setOnClickListener(new PayMerchantFormActivity_ViewBinding$BankClickListener(target));
    // This home click target's id differs from imvHome's and is kept in no field; it is fetched
    // only so the listener can be attached.
    view = BindingUtils.findRequiredView(2131296667, source, "method 'onClick'");
    view.setOnClickListener(new PayMerchantFormActivity_ViewBinding$HomeClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
