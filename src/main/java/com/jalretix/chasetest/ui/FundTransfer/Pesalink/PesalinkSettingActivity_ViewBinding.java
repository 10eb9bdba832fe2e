/*
 * Binds PesalinkSettingActivity's title, list and home views and forwards back-image clicks to the
 * activity's no-argument onClick(). unbind nulls those three fields, removes the back listener
 * through the stored viewBack and drops both references.
 */
package com.jalretix.chasetest.ui.FundTransfer.Pesalink;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class PesalinkSettingActivity_ViewBinding implements Unbinder {
  private PesalinkSettingActivity target;

  /**
   * Held so unbind can detach the back listener; it is null after the first unbind.
   */
  private View viewBack;

  @UiThread
  public PesalinkSettingActivity_ViewBinding(PesalinkSettingActivity target, View source) {
    this.target = target;
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rv_list, source, "field 'rvList'"), R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    View view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PesalinkSettingActivity target = this.target;
    // A repeated call does nothing here, rather than throwing as the other Pesalink bindings do.
    // The early return also keeps the call from reaching viewBack, which the first unbind already
    // set to null.
    if (target == null) return;
    this.target = null;

    target.txvTitle = null;
    target.rvList = null;
    target.imvHome = null;

    // Detaching the listener removes the view's hold on the activity that the anonymous class
    // captured.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
