/*
 * Binds EditInternationalTTActivity's title, home image, beneficiary label and input, and its
 * cancel and submit buttons to fields. Click listeners go on the beneficiary input, both buttons
 * and the back view, and each one calls the activity's onClick(View). No reference to the target
 * is kept after construction.
 */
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
 * Holds no state, so after construction nothing refers back to the activity.
 */
public class EditInternationalTTActivity_ViewBinding implements Unbinder {
  @UiThread
  public EditInternationalTTActivity_ViewBinding(EditInternationalTTActivity target, View source) {
    target.titleView = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'titleView'"), R.id.txv_title, "field 'titleView'", TextView.class);
    target.homeImage = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'homeImage'"), R.id.imv_home, "field 'homeImage'", ImageView.class);
    target.beneficiaryLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_beneficiary, source, "field 'beneficiaryLabel'"), R.id.txv_beneficiary, "field 'beneficiaryLabel'", TextView.class);
    View view;
    // The beneficiary input is both a field and a click target, so the activity can react to a tap
    // on the field itself.
    view = BindingUtils.findRequiredView(R.id.edt_beneficiary, source, "field 'beneficiaryInput' and method 'onClick'");
    target.beneficiaryInput = BindingUtils.castView(view, R.id.edt_beneficiary, "field 'beneficiaryInput'", NoMenuEditText.class);
    view.setOnClickListener(new EditInternationalTTBeneficiaryClickListener(target));
    view = BindingUtils.findRequiredView(R.id.btn_cancel, source, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = BindingUtils.castView(view, R.id.btn_cancel, "field 'cancelButton'", Button.class);
    view.setOnClickListener(new EditInternationalTTCancelClickListener(target));
    view = BindingUtils.findRequiredView(R.id.btn_submit, source, "field 'submitButton' and method 'onClick'");
    target.submitButton = BindingUtils.castView(view, R.id.btn_submit, "field 'submitButton'", Button.class);
    view.setOnClickListener(new EditInternationalTTSubmitClickListener(target));
    // The back view, bound to no field. Its listener calls onClick(View).
    view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    view.setOnClickListener(new EditInternationalTTHomeClickListener(target));
  }

  /**
   * The body is empty, so the fields and listeners set by the constructor stay in place.
   */
  @Override
  @UiThread
  public void unbind() {
  }
}
