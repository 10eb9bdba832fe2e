package com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

/**
 * Binds the international transfer edit form. The beneficiary field takes clicks as well as text,
 * and every click goes to one onClick.
 */
public class EditInternationalTTActivity_ViewBinding implements Unbinder {
  @UiThread
  public EditInternationalTTActivity_ViewBinding(EditInternationalTTActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
    target.txvBeneficiary = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvBeneficiary, source, "field 'txvBeneficiary'"), R.id.txvBeneficiary, "field 'txvBeneficiary'", TextView.class);
    View view;
    // The lookup, the field and the listener all use one view instance, so the stored field is the
    // view that receives taps.
    view = BindingUtils.findRequiredView(R.id.edtBeneficiary, source, "field 'edtBeneficiary' and method 'onClick'");
    target.edtBeneficiary = BindingUtils.castView(view, R.id.edtBeneficiary, "field 'edtBeneficiary'", NoMenuEditText.class);
    view.setOnClickListener(new EditInternationalTTBeneficiaryClickListener(target));
    view = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new EditInternationalTTCancelClickListener(target));
    view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new EditInternationalTTSubmitClickListener(target));
    // Found by a literal id and bound to no field. This view's listener calls both onClick
    // overloads.
    view = BindingUtils.findRequiredView(2131296667, source, "method 'onClick' and method 'onClick'");
    view.setOnClickListener(new EditInternationalTTHomeClickListener(target));
  }

  @Override
  @UiThread
  public void unbind() {
  }
}
