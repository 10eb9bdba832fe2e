/*
 * Binds a SetPINActivity's title, home image, three PIN labels with their NoMenuEditText inputs,
 * submit button and back image. It also lets unbind undo all of it. The binding keeps the activity
 * and the two views that carry listeners, so unbind can clear every field it set and detach both
 * listeners. unbind may be called at most once per instance.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class SetPINActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private SetPINActivity target;

  /**
   * Kept only so unbind can remove the listeners that the submit button and back image hold.
   */
  private View viewBtnSubmit;

  private View viewImvBack;

  @UiThread
  public SetPINActivity_ViewBinding(SetPINActivity target, View source) {
    this.target = target;

    target.txvTitle = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.imvHome = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    target.txvCurrentPin = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_current_pin, source, "field 'txvCurrentPin'"), R.id.txv_current_pin, "field 'txvCurrentPin'", TextView.class);
    target.edtCurrentPin = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.edt_current_pin, source, "field 'edtCurrentPin'"), R.id.edt_current_pin, "field 'edtCurrentPin'", NoMenuEditText.class);
    target.txvNewPin = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_new_pin, source, "field 'txvNewPin'"), R.id.txv_new_pin, "field 'txvNewPin'", TextView.class);
    target.edtNewPin = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.edt_new_pin, source, "field 'edtNewPin'"), R.id.edt_new_pin, "field 'edtNewPin'", NoMenuEditText.class);
    target.txvConfirmPin = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_confirm_pin, source, "field 'txvConfirmPin'"), R.id.txv_confirm_pin, "field 'txvConfirmPin'", TextView.class);
    target.edtConfirmPin = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.edt_confirm_pin, source, "field 'edtConfirmPin'"), R.id.edt_confirm_pin, "field 'edtConfirmPin'", NoMenuEditText.class);
    View view;
    view = BindingUtils.findView(R.id.btn_submit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.findViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // The submit view is remembered so unbind can remove its SetPINFirstClickForwarder later.
    viewBtnSubmit = view;
    view.setOnClickListener(new SetPINFirstClickForwarder(target));
    // Here imv_back is both a field, imvBack, and a click target.
    view = BindingUtils.findView(R.id.imv_back, source, "field 'imvBack' and method 'onClick'");
    target.imvBack = BindingUtils.findViewAsType(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    viewImvBack = view;
    view.setOnClickListener(new SetPINSecondClickForwarder(target));
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before anything else, so a second unbind
    // call throws IllegalStateException instead of clearing again.
    SetPINActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.imvHome = null;
    target.txvCurrentPin = null;
    target.edtCurrentPin = null;
    target.txvNewPin = null;
    target.edtNewPin = null;
    target.txvConfirmPin = null;
    target.edtConfirmPin = null;
    target.btnSubmit = null;
    target.imvBack = null;

    // Removing the listeners drops the forwarders, each of which holds the activity in its target
    // field, so the two views no longer point back to it.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewImvBack.setOnClickListener(null);
    viewImvBack = null;
  }
}
