/*
 * Stores the txv_name TextView of a slide menu row on the SlideMenuAdapter ViewHolder; unbind
 * releases nothing.
 */
package com.jalretix.chasetest.ui.Dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.R;

import unnamed.BindingUtils;

public class SlideMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SlideMenuAdapter$ViewHolder_ViewBinding(SlideMenuAdapter.ViewHolder target,
      View source) {
    // Only one view is bound, matching the single title each row shows.
    target.txvName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_name, source, "field 'txvName'"), R.id.txv_name, "field 'txvName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
