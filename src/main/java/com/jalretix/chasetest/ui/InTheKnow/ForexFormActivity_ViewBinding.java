/*
 * Connects ForexFormActivity's form to its layout. Each widget is found in source by numeric id,
 * cast to its class and stored in the matching target field, and each clickable one gets its own
 * listener class. All nine listeners end in target.onClick(view), so that one handler receives the
 * clicked view. The title, submit, home image and home-click ids are the same ones the other
 * activity bindings in this package use.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class ForexFormActivity_ViewBinding implements Unbinder {
  @UiThread
  public ForexFormActivity_ViewBinding(ForexFormActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, source, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once into the reused local view,
    // cast into the field, then given its listener, so the field and the listener refer to the
    // same widget.
    View view = BindingUtils.findRequiredView(2131296385, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, 2131296385, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new ForexFormCancelClickListener(target));
    view = BindingUtils.findRequiredView(2131296389, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, 2131296389, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new ForexFormSubmitClickListener(target));
    // The calculate button's listener, like the cancel and submit ones, is a separate class but
    // forwards to the same onClick(view).
    view = BindingUtils.findRequiredView(2131296384, source, "field 'btn_calculate' and method 'onClick'");
    target.btn_calculate = BindingUtils.castView(view, 2131296384, "field 'btn_calculate'", Button.class);
    view.setOnClickListener(new ForexFormCalculateClickListener(target));
    // The home image is only stored; home clicks are wired at the end through a different id.
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, source, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297263, source, "field 'txvAmountLabel'"), 2131297263, "field 'txvAmountLabel'", TextView.class);
    target.tvCalculatedAmount = BindingUtils.castView(BindingUtils.findRequiredView(2131297065, source, "field 'tvCalculatedAmount'"), 2131297065, "field 'tvCalculatedAmount'", TextView.class);
    // Amount, source account, rate and mobile number are cast as NoMenuEditText, while dealer,
    // ticket number, transaction type, currency and beneficiary are cast as plain EditText, and
    // the class passed to castView differs to match.
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(2131296536, source, "field 'edtAmount'"), 2131296536, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(2131297351, source, "field 'txvSourceAccount'"), 2131297351, "field 'txvSourceAccount'", TextView.class);
    // Source account is a NoMenuEditText that also gets a click listener, so taps on it reach
    // onClick(view) as well.
    view = BindingUtils.findRequiredView(2131296572, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, 2131296572, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new ForexFormSourceAccountClickListener(target));
    target.txvDealer = BindingUtils.castView(BindingUtils.findRequiredView(2131297141, source, "field 'txvDealer'"), 2131297141, "field 'txvDealer'", TextView.class);
    // Dealer and ticket number are stored without any click listener.
    target.edtDealer = BindingUtils.castView(BindingUtils.findRequiredView(2131296509, source, "field 'edtDealer'"), 2131296509, "field 'edtDealer'", EditText.class);
    target.txvTicketNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131297236, source, "field 'txvTicketNumber'"), 2131297236, "field 'txvTicketNumber'", TextView.class);
    target.edtTicketNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131296526, source, "field 'edtTicketNumber'"), 2131296526, "field 'edtTicketNumber'", EditText.class);
    target.txvTranType = BindingUtils.castView(BindingUtils.findRequiredView(2131297245, source, "field 'txvTranType'"), 2131297245, "field 'txvTranType'", TextView.class);
    // Transaction type, currency and beneficiary each pair a label with an EditText that also gets
    // its own click listener.
    view = BindingUtils.findRequiredView(2131296530, source, "field 'edtTranType' and method 'onClick'");
    target.edtTranType = BindingUtils.castView(view, 2131296530, "field 'edtTranType'", EditText.class);
    view.setOnClickListener(new ForexFormTranTypeClickListener(target));
    target.txvCurrency = BindingUtils.castView(BindingUtils.findRequiredView(2131297138, source, "field 'txvCurrency'"), 2131297138, "field 'txvCurrency'", TextView.class);
    view = BindingUtils.findRequiredView(2131296507, source, "field 'edtCurrency' and method 'onClick'");
    target.edtCurrency = BindingUtils.castView(view, 2131296507, "field 'edtCurrency'", EditText.class);
    view.setOnClickListener(new ForexFormCurrencyClickListener(target));
    target.txvBeneficiary = BindingUtils.castView(BindingUtils.findRequiredView(2131297273, source, "field 'txvBeneficiary'"), 2131297273, "field 'txvBeneficiary'", TextView.class);
    view = BindingUtils.findRequiredView(2131296541, source, "field 'edtBeneficiary' and method 'onClick'");
    target.edtBeneficiary = BindingUtils.castView(view, 2131296541, "field 'edtBeneficiary'", EditText.class);
    view.setOnClickListener(new ForexFormBeneficiaryClickListener(target));
    target.txvRate = BindingUtils.castView(BindingUtils.findRequiredView(2131297220, source, "field 'txvRate'"), 2131297220, "field 'txvRate'", TextView.class);
    target.edtRate = BindingUtils.castView(BindingUtils.findRequiredView(2131296518, source, "field 'edtRate'"), 2131296518, "field 'edtRate'", NoMenuEditText.class);
    target.txvNote = BindingUtils.castView(BindingUtils.findRequiredView(2131297201, source, "field 'txvNote'"), 2131297201, "field 'txvNote'", TextView.class);
    target.txv_mobile_number_label = BindingUtils.castView(BindingUtils.findRequiredView(2131297328, source, "field 'txv_mobile_number_label'"), 2131297328, "field 'txv_mobile_number_label'", TextView.class);
    target.edt_mobile_number = BindingUtils.castView(BindingUtils.findRequiredView(2131296559, source, "field 'edt_mobile_number'"), 2131296559, "field 'edt_mobile_number'", NoMenuEditText.class);
    // The buy/sell group and its three radio buttons are stored without any listener in this
    // binding.
    target.rgBuySell = BindingUtils.castView(BindingUtils.findRequiredView(2131296912, source, "field 'rgBuySell'"), 2131296912, "field 'rgBuySell'", RadioGroup.class);
    target.rbBuy = BindingUtils.castView(BindingUtils.findRequiredView(2131296887, source, "field 'rbBuy'"), 2131296887, "field 'rbBuy'", RadioButton.class);
    target.rbSell = BindingUtils.castView(BindingUtils.findRequiredView(2131296891, source, "field 'rbSell'"), 2131296891, "field 'rbSell'", RadioButton.class);
    target.rbUploadImage = BindingUtils.castView(BindingUtils.findRequiredView(2131296894, source, "field 'rbUploadImage'"), 2131296894, "field 'rbUploadImage'", RadioButton.class);
    // The cross image is both a field and a click target, like the buttons above.
    view = BindingUtils.findRequiredView(2131296690, source, "field 'ivCrossImage' and method 'onClick'");
    target.ivCrossImage = BindingUtils.castView(view, 2131296690, "field 'ivCrossImage'", ImageView.class);
    view.setOnClickListener(new ForexFormCrossImageClickListener(target));
    // The home click goes to a view that is stored in no field and whose id differs from
    // imvHome's.
    BindingUtils.findRequiredView(2131296667, source, "method 'onClick'").setOnClickListener(new ForexFormHomeClickListener(target));
  }

  /**
   * Empty: after unbind the target's fields still hold their views and all listeners stay
   * attached.
   */
  public void unbind() {
  }
}
