package com.jalretix.chasetest.ui.InTheKnow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.BindingUtils;

public class ForexAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ForexAdapter$ViewHolder_ViewBinding(ForexAdapter.ViewHolder target, View source) {
    target.txvName = BindingUtils.castView(BindingUtils.findRequiredView(2131297332, source, "field 'txvName'"), 2131297332, "field 'txvName'", TextView.class);
  }

  public void unbind() {
  }
}
