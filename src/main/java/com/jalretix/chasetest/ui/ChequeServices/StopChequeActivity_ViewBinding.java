/*
 * Fills StopChequeActivity's view fields from a source view and wires up its click handlers, and
 * unbind clears those fields again. Each field is found by resource id through
 * BindingUtils.findRequiredView and cast to its declared type with BindingUtils.castView, with a
 * string naming the field or method for that call. Four views get listeners that all route back to
 * the activity's single onClick(View): the cancel button, the submit button, the source-account
 * field and a view found by a literal id. The constructor must run before unbind, since unbind
 * works from the stored target.
 */
package com.jalretix.chasetest.ui.ChequeServices;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class StopChequeActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the activity's fields. unbind sets it to null, which marks
   * the bindings as released.
   */
  private StopChequeActivity target;

  @UiThread
  public StopChequeActivity_ViewBinding(StopChequeActivity target, View source) {
    this.target = target;
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    // Reused for each view that needs both a field and a listener, so the same found view object
    // is cast into the field and then given its listener.
    View view;
    // The description names both the field and onClick because this single view feeds the
    // btnCancel field and the cancel listener.
    view = BindingUtils.findRequiredView(R.id.btn_cancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // CancelClickListener, SubmitClickListener and the others used here resolve to this package's
    // classes, which take a StopChequeActivity.
    view.setOnClickListener(new CancelClickListener(target));
    view = BindingUtils.findRequiredView(R.id.btn_submit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new SubmitClickListener(target));
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_source_acc, source, "field 'txvSourceAccount'"), R.id.txv_source_acc, "field 'txvSourceAccount'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_source_acc, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, R.id.edt_source_acc, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new SourceAccountClickListener(target));
    target.txvChequeNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_cheque_number, source, "field 'txvChequeNumber'"), R.id.txv_cheque_number, "field 'txvChequeNumber'", TextView.class);
    target.edtChequeNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_cheque_number, source, "field 'edtChequeNumber'"), R.id.edt_cheque_number, "field 'edtChequeNumber'", NoMenuEditText.class);
    target.txvCommentLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_comment_label, source, "field 'txvCommentLabel'"), R.id.txv_comment_label, "field 'txvCommentLabel'", TextView.class);
    target.edtComment = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_comment, source, "field 'edtComment'"), R.id.edt_comment, "field 'edtComment'", NoMenuEditText.class);
    // This view is looked up by a literal id and gets only a listener, with no field. imv_home is
    // bound separately as the imvHome field and receives no listener here.
    view = BindingUtils.findRequiredView(2131296667, source, "method 'onClick'");
    view.setOnClickListener(new HomeClickListener(target));
  }

  @Override
  public void unbind() {
    StopChequeActivity target = this.target;
    // A repeated unbind returns here without effect, because the first call has already nulled
    // target.
    if (target == null) return;
    this.target = null;
    // Each of the ten fields assigned in the constructor is nulled here, so adding a bound field
    // means adding a line in both places.
    target.txvTitle = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.imvHome = null;
    target.txvSourceAccount = null;
    target.edtSourceAccount = null;
    target.txvChequeNumber = null;
    target.edtChequeNumber = null;
    target.txvCommentLabel = null;
    target.edtComment = null;
  }
}
