/*
 * Wires the views of the transaction PIN screen into a TransactionMPINActivity and releases them
 * again. The constructor looks up six views under source, casts each to its widget type and stores
 * it on the activity, then puts a click listener on the imv_back view. unbind reverses both steps
 * and may run only once per instance.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.ActivityClickListener;
import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class TransactionMPINActivity_ViewBinding implements Unbinder {
  private TransactionMPINActivity target;

  /**
   * Holds the imv_back view only so unbind can remove its listener later; the activity has no
   * field for it.
   */
  private View view2131296667;

  @UiThread
  public TransactionMPINActivity_ViewBinding(TransactionMPINActivity target, View source) {
    this.target = target;
    target.txv_title = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txv_title'"), R.id.txv_title, "field 'txv_title'", TextView.class);
    target.edt_pin = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_pin, source, "field 'edt_pin'"), R.id.edt_pin, "field 'edt_pin'", NoMenuEditText.class);
    target.txv_tpin_label = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_tpin_label, source, "field 'txv_tpin_label'"), R.id.txv_tpin_label, "field 'txv_tpin_label'", TextView.class);
    target.txv_message = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_message, source, "field 'txv_message'"), R.id.txv_message, "field 'txv_message'", TextView.class);
    target.imv_home = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imv_home'"), R.id.imv_home, "field 'imv_home'", ImageView.class);
    target.btn_submit = BindingUtils.castView(BindingUtils.findRequiredView(R.id.btn_submit, source, "field 'btn_submit'"), R.id.btn_submit, "field 'btn_submit'", Button.class);
    // This view gets a listener but no field. Its handler is the back action (kind 2) that the
    // activity's onCreate sets on the same view.
    view2131296667 = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    view2131296667.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        // A new ActivityClickListener is built on every click, carrying the activity and the kind
        // 2, and handles that click at once.
        new ActivityClickListener(target, 2).onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionMPINActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call nulls it before
    // clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txv_title = null;
    target.edt_pin = null;
    target.txv_tpin_label = null;
    target.txv_message = null;
    target.imv_home = null;
    target.btn_submit = null;

    // Removing the listener drops the anonymous listener that captured the activity, so the back
    // view no longer refers to it.
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
