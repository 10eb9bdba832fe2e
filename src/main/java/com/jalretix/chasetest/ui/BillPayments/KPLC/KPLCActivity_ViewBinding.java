/*
 * Wires a KPLCActivity to its inflated layout. It looks up the title, list and home views by id,
 * casts each one into the activity's fields, and attaches a BackClickListener to the back icon,
 * which calls onBackPressed on the activity.
 */
package com.jalretix.chasetest.ui.BillPayments.KPLC;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class KPLCActivity_ViewBinding implements Unbinder {
  @UiThread
  public KPLCActivity_ViewBinding(KPLCActivity target, View source) {
    View view;
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rv_list, source, "field 'rvList'"), R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    // The back icon is looked up only to receive the listener, and no field of the activity holds
    // it.
    view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    view.setOnClickListener(new BackClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
