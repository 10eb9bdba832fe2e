/*
 * Fills the two TextView fields of a sweep list row, name and frequency. Each is found by id
 * inside the row view and cast. No listeners are attached, and unbind has an empty body.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class DeleteSweepsAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public DeleteSweepsAdapter$ViewHolder_ViewBinding(DeleteSweepsAdapter.ViewHolder target, View view) {
    // The description string names the holder field that each lookup fills.
    target.txvName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_name, view, "field 'txvName'"), R.id.txv_name, "field 'txvName'", TextView.class);
    target.txv_freq = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_freq, view, "field 'txv_freq'"), R.id.txv_freq, "field 'txv_freq'", TextView.class);
  }

  @Override
  @CallSuper
  @UiThread
  public void unbind() {
  }
}
