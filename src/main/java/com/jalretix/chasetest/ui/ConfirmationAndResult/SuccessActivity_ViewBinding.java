/*
 * Binds SuccessActivity's message, account, amount, transfer type, reference and layout fields
 * from a source view. It also wires three clickable views to the activity's onClick(View).
 * btn_done is both a field and a listener target, while ll_top and ll_share get listeners only.
 * Each clickable view is kept in its own field so that unbind can remove its listener later.
 * unbind must follow the constructor exactly once, because a second call throws.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  /**
   * These three fields hold the exact view objects that received listeners. ll_top and ll_share
   * have no activity field to reach them through.
   */
  private View viewBtnDone;

  private View viewLlTop;

  private View viewLlShare;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target, View source) {
    this.target = target;

    target.txvMessage = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_message, source, "field 'txvMessage'"), R.id.txv_message, "field 'txvMessage'", TextView.class);
    target.txvFromAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_from_acc, source, "field 'txvFromAccount'"), R.id.txv_from_acc, "field 'txvFromAccount'", TextView.class);
    target.txvToAccount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_to_acc, source, "field 'txvToAccount'"), R.id.txv_to_acc, "field 'txvToAccount'", TextView.class);
    target.txvAmount = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_amount, source, "field 'txvAmount'"), R.id.txv_amount, "field 'txvAmount'", TextView.class);
    target.txvTransferType = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_transfer_type, source, "field 'txvTransferType'"), R.id.txv_transfer_type, "field 'txvTransferType'", TextView.class);
    View view;
    view = BindingUtils.findRequiredView(R.id.btn_done, source, "field 'btnDone' and method 'onClick'");
    target.btnDone = BindingUtils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    // Stored before the listener is set, so that unbind can later clear the listener on this same
    // view.
    viewBtnDone = view;
    view.setOnClickListener(new DoneClickListener(target));
    target.txvDownload = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_download, source, "field 'txvDownload'"), R.id.txv_download, "field 'txvDownload'", TextView.class);
    target.txvShare = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_share, source, "field 'txvShare'"), R.id.txv_share, "field 'txvShare'", TextView.class);
    target.txvRefId = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_ref_id, source, "field 'txvRefId'"), R.id.txv_ref_id, "field 'txvRefId'", TextView.class);
    target.llScreenshot = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_screenshot, source, "field 'llScreenshot'"), R.id.ll_screenshot, "field 'llScreenshot'", RelativeLayout.class);
    target.llBottom = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_bottom, source, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // ll_top and ll_share are found only for their listeners. txvDownload and txvShare are bound
    // as plain text fields with no listener.
    view = BindingUtils.findRequiredView(R.id.ll_top, source, "method 'onClick'");
    viewLlTop = view;
    view.setOnClickListener(new TopClickListener(target));
    view = BindingUtils.findRequiredView(R.id.ll_share, source, "method 'onClick'");
    viewLlShare = view;
    view.setOnClickListener(new ShareClickListener(target));
  }

  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    // Throws on a second call, since the first one nulled target. This also keeps the nulled
    // listener-view fields below from being dereferenced again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the eleven fields assigned in the constructor is nulled here.
    target.txvMessage = null;
    target.txvFromAccount = null;
    target.txvToAccount = null;
    target.txvAmount = null;
    target.txvTransferType = null;
    target.btnDone = null;
    target.txvDownload = null;
    target.txvShare = null;
    target.txvRefId = null;
    target.llScreenshot = null;
    target.llBottom = null;

    // Removing each listener drops the view's reference to the listener and, through it, to the
    // activity. The stored view field is then nulled as well.
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewLlTop.setOnClickListener(null);
    viewLlTop = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
  }
}
