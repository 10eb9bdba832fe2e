/*
 * Binds an ApplyforMobileToBankActivity form to the views under source. Each label TextView and
 * input field is looked up by resource id, type-checked through findRequiredViewAsType and stored
 * on the target. Seven views receive listeners that route clicks to the activity's onClick(View).
 * Four of those are NoMenuEditText inputs (edtHaveBusinessAccount, edtType, edtActiveMpin,
 * edtTermsConditions), so their taps also go to the activity. The other inputs are stored without
 * listeners.
 */
package com.jalretix.chasetest.ui.ApplyNow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class ApplyforMobileToBankActivity_ViewBinding implements Unbinder {
  /**
   * Intended for the UI thread. Every id here is requested as required, so source must hold the
   * whole form, including imvBack.
   */
  @UiThread
  public ApplyforMobileToBankActivity_ViewBinding(ApplyforMobileToBankActivity target,
      View source) {
    // Holds the current clickable view so that its field and its listener share one lookup. It is
    // overwritten before each of the seven listeners.
    View view;
    target.txvTitle = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.txvBusinessName = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvBusinessName, source, "field 'txvBusinessName'"), R.id.txvBusinessName, "field 'txvBusinessName'", TextView.class);
    target.edtBusinessName = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.edtBusinessName, source, "field 'edtBusinessName'"), R.id.edtBusinessName, "field 'edtBusinessName'", NoMenuEditText.class);
    target.txvMobileNumberLabel = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvMobileNumberLabel, source, "field 'txvMobileNumberLabel'"), R.id.txvMobileNumberLabel, "field 'txvMobileNumberLabel'", TextView.class);
    target.edtMobileNumber = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.edtMobileNumber, source, "field 'edtMobileNumber'"), R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
    target.txvRegNumber = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvRegNumber, source, "field 'txvRegNumber'"), R.id.txvRegNumber, "field 'txvRegNumber'", TextView.class);
    target.edtAccountNumber = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.edtAccountNumber, source, "field 'edtAccountNumber'"), R.id.edtAccountNumber, "field 'edtAccountNumber'", NoMenuEditText.class);
    target.txvHaveBusinessAccount = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvHaveBusinessAccount, source, "field 'txvHaveBusinessAccount'"), R.id.txvHaveBusinessAccount, "field 'txvHaveBusinessAccount'", TextView.class);
    // The lookup's description names both the field and the onClick method because this view is
    // stored and is also clickable.
    view = BindingUtils.findRequiredView(R.id.edtHaveBusinessAccount, source, "field 'edtHaveBusinessAccount' and method 'onClick'");
    target.edtHaveBusinessAccount = BindingUtils.findRequiredViewAsType(view, R.id.edtHaveBusinessAccount, "field 'edtHaveBusinessAccount'", NoMenuEditText.class);
    // Each listener keeps the target, so its doClick reaches target.onClick with this same
    // edtHaveBusinessAccount view.
    view.setOnClickListener(new MobileToBankHaveBusinessAccountClick(target));
    target.txvBusinessAccNo = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvBusinessAccNo, source, "field 'txvBusinessAccNo'"), R.id.txvBusinessAccNo, "field 'txvBusinessAccNo'", TextView.class);
    // Unlike edtHaveBusinessAccount above, edtBusinessAccNo is only stored and takes no click
    // listener from this binding.
    target.edtBusinessAccNo = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.edtBusinessAccNo, source, "field 'edtBusinessAccNo'"), R.id.edtBusinessAccNo, "field 'edtBusinessAccNo'", NoMenuEditText.class);
    target.txvType = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvType, source, "field 'txvType'"), R.id.txvType, "field 'txvType'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edtType, source, "field 'edtType' and method 'onClick'");
    target.edtType = BindingUtils.findRequiredViewAsType(view, R.id.edtType, "field 'edtType'", NoMenuEditText.class);
    // MobileToBankTypeClick calls the same onClick(View) as the six other listeners here, passing
    // edtType as the view.
    view.setOnClickListener(new MobileToBankTypeClick(target));
    target.txvCompanyAddress = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvCompanyAddress, source, "field 'txvCompanyAddress'"), R.id.txvCompanyAddress, "field 'txvCompanyAddress'", TextView.class);
    target.edtCompanyAddress = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.edtCompanyAddress, source, "field 'edtCompanyAddress'"), R.id.edtCompanyAddress, "field 'edtCompanyAddress'", NoMenuEditText.class);
    target.txvTillNumber = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvTillNumber, source, "field 'txvTillNumber'"), R.id.txvTillNumber, "field 'txvTillNumber'", TextView.class);
    target.edtTillNumber = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.edtTillNumber, source, "field 'edtTillNumber'"), R.id.edtTillNumber, "field 'edtTillNumber'", NoMenuEditText.class);
    target.txvActiveMpin = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvActiveMpin, source, "field 'txvActiveMpin'"), R.id.txvActiveMpin, "field 'txvActiveMpin'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edtActiveMpin, source, "field 'edtActiveMpin' and method 'onClick'");
    target.edtActiveMpin = BindingUtils.findRequiredViewAsType(view, R.id.edtActiveMpin, "field 'edtActiveMpin'", NoMenuEditText.class);
    // edtActiveMpin follows the same pattern, and the terms-conditions input below does too.
    view.setOnClickListener(new MobileToBankActiveMpinClick(target));
    target.txvTermsConditions = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvTermsConditions, source, "field 'txvTermsConditions'"), R.id.txvTermsConditions, "field 'txvTermsConditions'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edtTermsConditions, source, "field 'edtTermsConditions' and method 'onClick'");
    target.edtTermsConditions = BindingUtils.findRequiredViewAsType(view, R.id.edtTermsConditions, "field 'edtTermsConditions'", NoMenuEditText.class);
    view.setOnClickListener(new MobileToBankTermsConditionsClick(target));
    // btnCancel and btnSubmit are stored as Button fields and are also routed, through their own
    // listener classes, to the shared onClick.
    view = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.findRequiredViewAsType(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new MobileToBankCancelClick(target));
    view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.findRequiredViewAsType(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new MobileToBankSubmitClick(target));
    target.imvHome = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
    // imvBack gets only the MobileToBankBackClick listener and no field. imvHome just above is
    // stored but gets no listener here.
    view = BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'");
    view.setOnClickListener(new MobileToBankBackClick(target));
  }

  /**
   * Empty: none of the fields are cleared, and all seven listeners remain set on their views after
   * unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
