/*
 * Binds the PesaLinkDelinkActivity layout: the constructor looks up each view under source, casts
 * it to the field's type and stores it on the activity. It also attaches click forwarding to
 * onClick(View) on six views. The activity is kept in target so that unbind can later null the
 * fifteen view fields the constructor assigned. unbind can succeed once per instance; a second
 * call finds target already null and throws IllegalStateException.
 */
package com.jalretix.chasetest.ui.FundTransfer.Pesalink;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class PesaLinkDelinkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses its null state to detect a
   * repeated call.
   */
  private PesaLinkDelinkActivity target;

  @UiThread
  public PesaLinkDelinkActivity_ViewBinding(PesaLinkDelinkActivity target, View source) {
    // Stored before any lookup so unbind can reach the activity; the listeners below capture the
    // parameter directly instead of this field.
    this.target = target;
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    View view = BindingUtils.findRequiredView(R.id.btn_cancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = BindingUtils.findRequiredView(R.id.btn_submit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    target.txvSourceAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_source_account, source, "field 'txvSourceAccount'"), R.id.txv_source_account, "field 'txvSourceAccount'", TextView.class);
    // The source-account input is both a field and a click target, so one View serves the cast and
    // the listener.
    view = BindingUtils.findRequiredView(R.id.edt_source_account, source, "field 'edtSourceAccount' and method 'onClick'");
    target.edtSourceAccount = BindingUtils.castView(view, R.id.edt_source_account, "field 'edtSourceAccount'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtMobileNumber = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edt_mobile_number, source, "field 'edtMobileNumber'"), R.id.edt_mobile_number, "field 'edtMobileNumber'", NoMenuEditText.class);
    target.txvMobileNumberLabel = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_mobile_number_label, source, "field 'txvMobileNumberLabel'"), R.id.txv_mobile_number_label, "field 'txvMobileNumberLabel'", TextView.class);
    target.txvBank = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_bank, source, "field 'txvBank'"), R.id.txv_bank, "field 'txvBank'", TextView.class);
    view = BindingUtils.findRequiredView(R.id.edt_bank, source, "field 'edtBank' and method 'onClick'");
    target.edtBank = BindingUtils.castView(view, R.id.edt_bank, "field 'edtBank'", NoMenuEditText.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both LinearLayout containers are bound only as fields, with no listener attached.
    target.linearSubmitLayout = BindingUtils.castView(BindingUtils.findRequiredView(R.id.linear_submit_layout, source, "field 'linearSubmitLayout'"), R.id.linear_submit_layout, "field 'linearSubmitLayout'", LinearLayout.class);
    target.linearNextLayout = BindingUtils.castView(BindingUtils.findRequiredView(R.id.linear_next_layout, source, "field 'linearNextLayout'"), R.id.linear_next_layout, "field 'linearNextLayout'", LinearLayout.class);
    // btnNext forwards to the same onClick(View) as cancel and submit, so the activity tells them
    // apart only by the view it receives.
    view = BindingUtils.findRequiredView(R.id.btn_next, source, "field 'btnNext' and method 'onClick'");
    target.btnNext = BindingUtils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox and its label keep the underscore field names the activity declares, and the
    // description strings repeat those names.
    target.terms_conditions = BindingUtils.castView(BindingUtils.findRequiredView(R.id.terms_conditions, source, "field 'terms_conditions'"), R.id.terms_conditions, "field 'terms_conditions'", CheckBox.class);
    target.tv_terms = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tv_terms, source, "field 'tv_terms'"), R.id.tv_terms, "field 'tv_terms'", TextView.class);
    // The back image gets only a listener, so unbind has no field for it to clear.
    view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing this.target before nulling the fields means any later
    // call sees null and throws.
    PesaLinkDelinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fifteen assignments mirror the fields set in the constructor; the click listeners on the
    // views are not removed here.
    target.txvTitle = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.imvHome = null;
    target.txvSourceAccount = null;
    target.edtSourceAccount = null;
    target.edtMobileNumber = null;
    target.txvMobileNumberLabel = null;
    target.txvBank = null;
    target.edtBank = null;
    target.linearSubmitLayout = null;
    target.linearNextLayout = null;
    target.btnNext = null;
    target.terms_conditions = null;
    target.tv_terms = null;
  }
}
