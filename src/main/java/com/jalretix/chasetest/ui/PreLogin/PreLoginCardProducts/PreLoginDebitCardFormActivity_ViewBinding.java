/*
 * Wires the debit card form's views into PreLoginDebitCardFormActivity. The constructor finds each
 * view by id under source, casts it through BindingUtils to its widget type, and stores it in an
 * activity field. The back image and the cancel and submit buttons also receive listeners that all
 * forward to the activity's onClick(View). The clicked view passed along is what separates the
 * three actions there.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class PreLoginDebitCardFormActivity_ViewBinding implements Unbinder {
  /**
   * Must run on the UI thread because it reads views and attaches listeners. Every id below is
   * searched for under source.
   */
  @UiThread
  public PreLoginDebitCardFormActivity_ViewBinding(PreLoginDebitCardFormActivity target,
      View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    // Reused for each clickable control, so the instance stored in the field is the one that gets
    // the listener.
    View view;
    // Looked up once and used twice, as field imvBack and as the target of the back listener,
    // which the label records.
    view = BindingUtils.findRequiredView(R.id.imvBack, source, "field 'imvBack' and method 'onClick'");
    target.imvBack = BindingUtils.castView(view, R.id.imvBack, "field 'imvBack'", ImageView.class);
    // Attached before view is reassigned. Placed after the btnCancel lookup, the back listener
    // would end up on the cancel button.
    view.setOnClickListener(new DebitCardFormBackClickListener(target));
    target.edtName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtName, source, "field 'edtName'"), R.id.edtName, "field 'edtName'", NoMenuEditText.class);
    target.edtMobileNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtMobileNumber, source, "field 'edtMobileNumber'"), R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
    target.edtEmail = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtEmail, source, "field 'edtEmail'"), R.id.edtEmail, "field 'edtEmail'", NoMenuEditText.class);
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtComment, source, "field 'edtComment'"), R.id.edtComment, "field 'edtComment'", NoMenuEditText.class);
    // Cancel binding follows the same lookup, cast, then listener order. It completes before view
    // is reused for btnSubmit.
    view = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new DebitCardFormCancelClickListener(target));
    // Last clickable control; after its listener is set, view is no longer used.
    view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebitCardFormSubmitClickListener(target));
    // The layout id txvDesc is stored in the activity field txvDescription, and the label string
    // carries the field name.
    target.txvDescription = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDesc, source, "field 'txvDescription'"), R.id.txvDesc, "field 'txvDescription'", TextView.class);
    target.txvNameLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvNameLabel, source, "field 'txvNameLabel'"), R.id.txvNameLabel, "field 'txvNameLabel'", TextView.class);
    target.txvMobileNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvMobileNumberLabel, source, "field 'txvMobileNumberLabel'"), R.id.txvMobileNumberLabel, "field 'txvMobileNumberLabel'", TextView.class);
    target.txvEmailLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvEmailLabel, source, "field 'txvEmailLabel'"), R.id.txvEmailLabel, "field 'txvEmailLabel'", TextView.class);
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvCommentLabel, source, "field 'txvCommentLabel'"), R.id.txvCommentLabel, "field 'txvCommentLabel'", TextView.class);
  }

  @Override
  @UiThread
  public void unbind() {
  }
}
