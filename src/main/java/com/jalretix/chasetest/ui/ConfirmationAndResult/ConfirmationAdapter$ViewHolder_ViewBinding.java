/*
 * Binds the seven view fields of a ConfirmationAdapter row holder from a source view and releases
 * them in unbind. Each field is found by id through BindingUtils.findRequiredView and cast with
 * BindingUtils.castView. No listeners are set, so this binding gives rows no click handling.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class ConfirmationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder until unbind. A null value means the bindings were already cleared.
   */
  private ConfirmationAdapter.ViewHolder target;

  @UiThread
  public ConfirmationAdapter$ViewHolder_ViewBinding(
    ConfirmationAdapter.ViewHolder target, View source) {
    this.target = target;

    // txvField is bound to the id txv_title, the same id the screen bindings use for their titles,
    // rather than to an id named after the field.
    target.txvField = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvField'"), R.id.txv_title, "field 'txvField'", TextView.class);
    target.txvValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_value, source, "field 'txvValue'"), R.id.txv_value, "field 'txvValue'", TextView.class);
    target.txvField2 = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_field_2, source, "field 'txvField2'"), R.id.txv_field_2, "field 'txvField2'", TextView.class);
    target.txvValue2 = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_value_2, source, "field 'txvValue2'"), R.id.txv_value_2, "field 'txvValue2'", TextView.class);
    // llParent, ll_left and ll_right are the row containers. onBindViewHolder shows one of the two
    // halves and hides the other.
    target.llParent = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_parent, source, "field 'llParent'"), R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.ll_left = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_left, source, "field 'll_left'"), R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_right = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_right, source, "field 'll_right'"), R.id.ll_right, "field 'll_right'", LinearLayout.class);
  }

  @Override
  @UiThread
  public void unbind() {
    ConfirmationAdapter.ViewHolder target = this.target;
    // Unlike the activity bindings, a second unbind throws IllegalStateException instead of
    // returning, so each holder must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields set in the constructor are cleared, in the same order they were bound.
    target.txvField = null;
    target.txvValue = null;
    target.txvField2 = null;
    target.txvValue2 = null;
    target.llParent = null;
    target.ll_left = null;
    target.ll_right = null;
  }
}
