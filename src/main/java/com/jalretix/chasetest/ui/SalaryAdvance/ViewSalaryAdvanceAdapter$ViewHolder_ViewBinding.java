/*
 * Fills a ViewSalaryAdvanceAdapter.ViewHolder's tvKey and tvValue by finding each id in the row
 * view source and casting it to TextView. No listeners are set here; the adapter adds the row's
 * click handling when it binds data.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class ViewSalaryAdvanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ViewSalaryAdvanceAdapter$ViewHolder_ViewBinding(
      ViewSalaryAdvanceAdapter.ViewHolder target, View source) {
    target.tvKey = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tvKey, source, "field 'tvKey'"), R.id.tvKey, "field 'tvKey'", TextView.class);
    target.tvValue = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tvValue, source, "field 'tvValue'"), R.id.tvValue, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
