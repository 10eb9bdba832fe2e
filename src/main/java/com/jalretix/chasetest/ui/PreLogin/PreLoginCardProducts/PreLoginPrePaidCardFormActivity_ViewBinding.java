/*
 * Wires the prepaid card form's views into PreLoginPrePaidCardFormActivity and undoes the wiring
 * on unbind. The constructor finds each view by id under source, casts it through BindingUtils,
 * and stores it in an activity field. The back image and the cancel and submit buttons get
 * listeners that forward to the activity's onClick(View). unbind may run only once: it detaches
 * those three listeners, then nulls every field the constructor set.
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

public class PreLoginPrePaidCardFormActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields. It is null once unbind has run.
   */
  private PreLoginPrePaidCardFormActivity target;
  /**
   * Runs on the UI thread. source must be the view that contains every id searched below.
   */
  @UiThread
  public PreLoginPrePaidCardFormActivity_ViewBinding(PreLoginPrePaidCardFormActivity target,
      View source) {
    this.target = target;
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    View view;
    // One lookup serves both the imvBack field and the back listener, as the label says.
    view = BindingUtils.findRequiredView(R.id.imvBack, source, "field 'imvBack' and method 'onClick'");
    target.imvBack = BindingUtils.castView(view, R.id.imvBack, "field 'imvBack'", ImageView.class);
    // Must precede the reassignment of view to btnCancel. Otherwise the back listener would be set
    // on the wrong control.
    view.setOnClickListener(new PrePaidCardFormBackClickListener(target));
    target.edtName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtName, source, "field 'edtName'"), R.id.edtName, "field 'edtName'", NoMenuEditText.class);
    target.edtMobileNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtMobileNumber, source, "field 'edtMobileNumber'"), R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
    target.edtEmail = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtEmail, source, "field 'edtEmail'"), R.id.edtEmail, "field 'edtEmail'", NoMenuEditText.class);
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtComment, source, "field 'edtComment'"), R.id.edtComment, "field 'edtComment'", NoMenuEditText.class);
    // Cancel uses the same lookup, cast and listener order; its listener is set before view moves
    // to btnSubmit.
    view = BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new PrePaidCardFormCancelClickListener(target));
    // After this listener is set, all three clickable controls that unbind detaches have been
    // wired.
    view = BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new PrePaidCardFormSubmitClickListener(target));
    // Description and label views are stored only and receive no listener.
    target.txvDesc = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDesc, source, "field 'txvDesc'"), R.id.txvDesc, "field 'txvDesc'", TextView.class);
    target.txvNameLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvNameLabel, source, "field 'txvNameLabel'"), R.id.txvNameLabel, "field 'txvNameLabel'", TextView.class);
    target.txvMobileNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvMobileNumberLabel, source, "field 'txvMobileNumberLabel'"), R.id.txvMobileNumberLabel, "field 'txvMobileNumberLabel'", TextView.class);
    target.txvEmailLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvEmailLabel, source, "field 'txvEmailLabel'"), R.id.txvEmailLabel, "field 'txvEmailLabel'", TextView.class);
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvCommentLabel, source, "field 'txvCommentLabel'"), R.id.txvCommentLabel, "field 'txvCommentLabel'", TextView.class);
  }

  @Override
  @UiThread
  public void unbind() {
    PreLoginPrePaidCardFormActivity target = this.target;
    // The first call nulls this.target just below. A second call finds null and throws
    // IllegalStateException, instead of dereferencing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are detached through the target's fields before those fields are nulled. In the
    // reverse order, target.imvBack, btnCancel and btnSubmit would be null here and throw.
    target.imvBack.setOnClickListener(null);
    target.btnCancel.setOnClickListener(null);
    target.btnSubmit.setOnClickListener(null);
    // Nulls every field the constructor assigned, 13 in all, so the activity no longer refers to
    // the form's views through them.
    target.txvTitle = null;
    target.imvBack = null;
    target.edtName = null;
    target.edtMobileNumber = null;
    target.edtEmail = null;
    target.edtComment = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.txvDesc = null;
    target.txvNameLabel = null;
    target.txvMobileNumberLabel = null;
    target.txvEmailLabel = null;
    target.txvCommentLabel = null;
  }
}
