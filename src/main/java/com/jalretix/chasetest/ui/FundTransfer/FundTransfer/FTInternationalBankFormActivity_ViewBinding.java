/*
 * Binds FTInternationalBankFormActivity's form views: labels, amount and comment inputs, balance
 * and account details, the logo, the bank name, an upload radio button, and action buttons. Some
 * inputs are pickers rather than plain text: source account, beneficiary, transaction currency and
 * purpose each get a listener, as do cancel, submit, balance refresh, the cross image and a home
 * view. Every listener calls the activity's one onClick(View), so that method must branch on the
 * view it receives.
 */
package com.jalretix.chasetest.ui.FundTransfer.FundTransfer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

/**
 * Keeps no reference to the target, so nothing here can later clear what it set.
 */
public class FTInternationalBankFormActivity_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread. Each view is found, cast into its activity field, and given a listener
   * when it takes taps.
   */
  @UiThread
  public FTInternationalBankFormActivity_ViewBinding(FTInternationalBankFormActivity target,
      View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
    target.txvAmountLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAmountLabel, source, "field 'txvAmountLabel'"), R.id.txvAmountLabel, "field 'txvAmountLabel'", TextView.class);
    target.edtAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtAmount, source, "field 'edtAmount'"), R.id.edtAmount, "field 'edtAmount'", NoMenuEditText.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvSourceAccount, source, "field 'txvSourceAccount'"), R.id.txvSourceAccount, "field 'txvSourceAccount'", TextView.class);
    View view;
    // The source account input is both a field and a click target, so tapping it reaches
    // onClick(View) instead of relying only on typing.
    view = BindingUtils.findRequiredView(R.id.edtSourceAccount, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, R.id.edtSourceAccount, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new FTInternationalBankFormSourceAccountClickListener(target));
    target.txvBeneficiary = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvBeneficiary, source, "field 'txvBeneficiary'"), R.id.txvBeneficiary, "field 'txvBeneficiary'", TextView.class);
    // The beneficiary input follows the same pattern as the source account.
    view = BindingUtils.findRequiredView(R.id.edtBeneficiary, source, "field 'edtBeneficiary' and method 'onClick'");
    target.edtBeneficiary = BindingUtils.castView(view, R.id.edtBeneficiary, "field 'edtBeneficiary'", NoMenuEditText.class);
    view.setOnClickListener(new FTInternationalBankFormBeneficiaryClickListener(target));
    target.txvTranCurrency = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTranCurrency, source, "field 'txvTranCurrency'"), R.id.txvTranCurrency, "field 'txvTranCurrency'", TextView.class);
    // The transaction currency input is also tappable through its own listener.
    view = BindingUtils.findRequiredView(R.id.edtTranCurrency, source, "field 'edtTranCurrency' and method 'onClick'");
    target.edtTranCurrency = BindingUtils.castView(view, R.id.edtTranCurrency, "field 'edtTranCurrency'", NoMenuEditText.class);
    view.setOnClickListener(new FTInternationalBankFormTranCurrencyClickListener(target));
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvCommentLabel, source, "field 'txvCommentLabel'"), R.id.txvCommentLabel, "field 'txvCommentLabel'", TextView.class);
    // The comment input has no listener and is only bound as a field.
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtComment, source, "field 'edtComment'"), R.id.edtComment, "field 'edtComment'", NoMenuEditText.class);
    target.txvAvailableBalanceHint = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAvailableBalanceHint, source, "field 'txvAvailableBalanceHint'"), R.id.txvAvailableBalanceHint, "field 'txvAvailableBalanceHint'", TextView.class);
    target.txvAvailableBalance = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAvailableBalance, source, "field 'txvAvailableBalance'"), R.id.txvAvailableBalance, "field 'txvAvailableBalance'", TextView.class);
    target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAccountNumber, source, "field 'txvAccountNumber'"), R.id.txvAccountNumber, "field 'txvAccountNumber'", TextView.class);
    target.txvAccountType = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAccountType, source, "field 'txvAccountType'"), R.id.txvAccountType, "field 'txvAccountType'", TextView.class);
    target.imvLogo = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvLogo, source, "field 'imvLogo'"), R.id.imvLogo, "field 'imvLogo'", ImageView.class);
    target.txvBankName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvBankName, source, "field 'txvBankName'"), R.id.txvBankName, "field 'txvBankName'", TextView.class);
    // A second local holds the views that are both bound to fields and given listeners from here
    // onward.
    View view2;
    view2 = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view2, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view2.setOnClickListener(new FTInternationalBankFormCancelClickListener(target));
    view2 = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view2, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2.setOnClickListener(new FTInternationalBankFormSubmitClickListener(target));
    // The balance refresh is a TextView that also takes taps.
    view2 = BindingUtils.findRequiredView(R.id.txvBalanceRefresh, source, "field 'txvBalanceRefresh' and method 'onClick'");
    target.txvBalanceRefresh = BindingUtils.castView(view2, R.id.txvBalanceRefresh, "field 'txvBalanceRefresh'", TextView.class);
    view2.setOnClickListener(new FTInternationalBankFormBalanceRefreshClickListener(target));
    // The radio button is bound without a listener, so any response to it must be wired elsewhere.
    target.rbUploadImage = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rbUploadImage, source, "field 'rbUploadImage'"), R.id.rbUploadImage, "field 'rbUploadImage'", RadioButton.class);
    // The cross image is both a field and a click target.
    view2 = BindingUtils.findRequiredView(R.id.ivCrossImage, source, "field 'ivCrossImage' and method 'onClick'");
    target.ivCrossImage = BindingUtils.castView(view2, R.id.ivCrossImage, "field 'ivCrossImage'", ImageView.class);
    view2.setOnClickListener(new FTInternationalBankFormCrossImageClickListener(target));
    // Uses a raw numeric id instead of an R.id constant, for both the lookup and the cast.
    target.txvPurpose = BindingUtils.castView(BindingUtils.findRequiredView(2131297219, source, "field 'txvPurpose'"), 2131297219, "field 'txvPurpose'", TextView.class);
    // The purpose input also uses a raw id and a listener, like the other picker inputs.
    view2 = BindingUtils.findRequiredView(2131296517, source, "field 'edtPurpose' and method 'onClick'");
    target.edtPurpose = BindingUtils.castView(view2, 2131296517, "field 'edtPurpose'", NoMenuEditText.class);
    view2.setOnClickListener(new FTInternationalBankFormPurposeClickListener(target));
    // Bound to no field. Only its listener is attached.
    view2 = BindingUtils.findRequiredView(2131296667, source, "method 'onClick'");
    view2.setOnClickListener(new FTInternationalBankFormHomeClickListener(target));
  }

  /**
   * The body is empty, so every field and listener set by the constructor stays in place.
   */
  @Override
  public void unbind() {
  }
}
