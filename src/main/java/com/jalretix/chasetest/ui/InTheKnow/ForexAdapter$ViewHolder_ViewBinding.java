/*
 * Stores the row's TextView, found in source by R.id.txvName, in the ViewHolder's txvName field;
 * ForexAdapter.ViewHolder's own constructor also assigns that same field.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.R;

import unnamed.BindingUtils;

public class ForexAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ForexAdapter$ViewHolder_ViewBinding(ForexAdapter.ViewHolder target, View source) {
    target.txvName = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvName, source, "field 'txvName'"), R.id.txvName, "field 'txvName'", TextView.class);
  }

  public void unbind() {
  }
}
