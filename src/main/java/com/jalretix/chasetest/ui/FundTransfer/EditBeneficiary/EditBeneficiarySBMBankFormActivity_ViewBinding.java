/*
 * Wires the SBM beneficiary edit form's views into EditBeneficiarySBMBankFormActivity. The
 * constructor looks up each required view in the source layout, casts it into an activity field,
 * and gives the cancel, submit and home views listeners that call the activity's onClick(View).
 * unbind() undoes this once, nulling the fields and detaching those three listeners.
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
 * Binds views for one activity instance and keeps what unbind() needs in order to undo that
 * binding.
 */
public class EditBeneficiarySBMBankFormActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value is how a second unbind() call is
   * detected.
   */
  private EditBeneficiarySBMBankFormActivity target;

  /**
   * The three clickable views are kept only so that unbind() can remove their listeners.
   */
  private View viewCancel;

  private View viewSubmit;

  private View viewHome;

  /**
   * Runs on the UI thread. Each view is looked up and cast into its field; a clickable view is
   * then also stored here and given its listener.
   */
  @UiThread
  public EditBeneficiarySBMBankFormActivity_ViewBinding(EditBeneficiarySBMBankFormActivity target,
      View source) {
    this.target = target;
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
    target.txvNamelabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvNamelabel, source, "field 'txvNamelabel'"), R.id.txvNamelabel, "field 'txvNamelabel'", TextView.class);
    target.edtName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtName, source, "field 'edtName'"), R.id.edtName, "field 'edtName'", NoMenuEditText.class);
    target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvAccountNumber, source, "field 'txvAccountNumber'"), R.id.txvAccountNumber, "field 'txvAccountNumber'", TextView.class);
    target.edtAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtAccountNumber, source, "field 'edtAccountNumber'"), R.id.edtAccountNumber, "field 'edtAccountNumber'", NoMenuEditText.class);
    target.txvMobileNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvMobileNumberLabel, source, "field 'txvMobileNumberLabel'"), R.id.txvMobileNumberLabel, "field 'txvMobileNumberLabel'", TextView.class);
    target.edtMobileNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtMobileNumber, source, "field 'edtMobileNumber'"), R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
    // One local is reused, so the same looked-up view both fills the field and receives the
    // listener.
    View view;
    view = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new EditBeneficiarySBMBankFormCancelClickListener(target));
    view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new EditBeneficiarySBMBankFormSubmitClickListener(target));
    // Found by a raw numeric id and bound to no activity field. Only its listener and the viewHome
    // reference are kept.
    view = BindingUtils.findRequiredView(2131296667, source, "method 'onClick'");
    viewHome = view;
    view.setOnClickListener(new EditBeneficiarySBMBankFormHomeClickListener(target));
  }

  @Override
  public void unbind() {
    EditBeneficiarySBMBankFormActivity target = this.target;
    // A second unbind() throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views.
    target.txvTitle = null;
    target.imvHome = null;
    target.txvNamelabel = null;
    target.edtName = null;
    target.txvAccountNumber = null;
    target.edtAccountNumber = null;
    target.txvMobileNumberLabel = null;
    target.edtMobileNumber = null;
    target.btnCancel = null;
    target.btnSubmit = null;

    // Removing the listeners also drops their reference to the activity, which each listener
    // stores in its activity field.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
