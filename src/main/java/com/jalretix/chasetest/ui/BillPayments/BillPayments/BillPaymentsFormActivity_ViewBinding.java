/*
 * Wires the BillPaymentsFormActivity form: each widget is found under source by numeric id, cast
 * to its field's type and stored on the target. Five views also get click listeners: cancel,
 * submit, source account, balance refresh and the back icon. Each of those listeners hands the
 * click, with the tapped view, to the activity's single onClick(View). Of the five, only the back
 * icon is not stored in a field. A view that is both a field and a click target is looked up once
 * into the shared local view, then cast, then given its listener.
 */
package com.jalretix.chasetest.ui.BillPayments.BillPayments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class BillPaymentsFormActivity_ViewBinding implements Unbinder {
  @UiThread
  public BillPaymentsFormActivity_ViewBinding(BillPaymentsFormActivity target, View source) {
    // The ids are int literals, so each must equal the id of the intended view under source; the
    // same literal is used for the same field in CreditCardOtherFormActivity_ViewBinding.
    target.txvTitle = BindingUtils.castView(BindingUtils.findChildView(2131297361, source, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
    target.edtBillerNumber = BindingUtils.castView(BindingUtils.findChildView(2131296542, source, "field 'edtBillerNumber'"), 2131296542, "field 'edtBillerNumber'", NoMenuEditText.class);
    // Reused for every view that needs both a field and a listener, so each such view is looked up
    // only once.
    View view;
    view = BindingUtils.findChildView(2131296385, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, 2131296385, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new CancelClickListener(target));

    view = BindingUtils.findChildView(2131296389, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, 2131296389, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new SubmitClickListener(target));

    target.txvBillerNumberLabel = BindingUtils.castView(BindingUtils.findChildView(2131297275, source, "field 'txvBillerNumberLabel'"), 2131297275, "field 'txvBillerNumberLabel'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findChildView(2131296668, source, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findChildView(2131297263, source, "field 'txvAmountLabel'"), 2131297263, "field 'txvAmountLabel'", TextView.class);
    target.edtAmount = BindingUtils.castView(BindingUtils.findChildView(2131296536, source, "field 'edtAmount'"), 2131296536, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findChildView(2131297351, source, "field 'txvSourceAccount'"), 2131297351, "field 'txvSourceAccount'", TextView.class);
    // edtSourceAccount is an edit field but also gets a click listener, so taps on it reach
    // onClick the way button taps do.
    view = BindingUtils.findChildView(2131296572, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, 2131296572, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new SourceAccountClickListener(target));

    target.txvAvailableBalanceHint = BindingUtils.castView(BindingUtils.findChildView(2131297267, source, "field 'txvAvailableBalanceHint'"), 2131297267, "field 'txvAvailableBalanceHint'", TextView.class);
    target.txvAvailableBalance = BindingUtils.castView(BindingUtils.findChildView(2131297266, source, "field 'txvAvailableBalance'"), 2131297266, "field 'txvAvailableBalance'", TextView.class);
    target.txvAccountNumber = BindingUtils.castView(BindingUtils.findChildView(2131297256, source, "field 'txvAccountNumber'"), 2131297256, "field 'txvAccountNumber'", TextView.class);
    target.txvAccountType = BindingUtils.castView(BindingUtils.findChildView(2131297258, source, "field 'txvAccountType'"), 2131297258, "field 'txvAccountType'", TextView.class);
    target.imvLogo = BindingUtils.castView(BindingUtils.findChildView(2131296672, source, "field 'imvLogo'"), 2131296672, "field 'imvLogo'", ImageView.class);
    target.txvBankName = BindingUtils.castView(BindingUtils.findChildView(2131297271, source, "field 'txvBankName'"), 2131297271, "field 'txvBankName'", TextView.class);
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findChildView(2131297287, source, "field 'txvCommentLabel'"), 2131297287, "field 'txvCommentLabel'", TextView.class);
    // edtComment is cast with TextView.class, unlike the other edt fields, which use
    // NoMenuEditText; changing the field's type means changing this class argument as well.
    target.edtComment = BindingUtils.castView(BindingUtils.findChildView(2131296547, source, "field 'edtComment'"), 2131296547, "field 'edtComment'", TextView.class);
    target.cbRemember = BindingUtils.castView(BindingUtils.findChildView(2131296410, source, "field 'cbRemember'"), 2131296410, "field 'cbRemember'", CheckBox.class);
    view = BindingUtils.findChildView(2131297269, source, "field 'txvBalanceRefresh' and method 'onClick'");
    target.txvBalanceRefresh = BindingUtils.castView(view, 2131297269, "field 'txvBalanceRefresh'", TextView.class);
    view.setOnClickListener(new BalanceRefreshClickListener(target));

    // Back icon, kept in no field: FormBackClickListener forwards to onClick instead of calling
    // onBackPressed, as the list screen's back listener does.
    BindingUtils.findChildView(2131296667, source, "method 'onClick'").setOnClickListener(new FormBackClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
