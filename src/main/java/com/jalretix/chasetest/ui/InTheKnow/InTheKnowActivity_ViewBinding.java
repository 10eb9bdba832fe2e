package com.jalretix.chasetest.ui.InTheKnow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.BindingUtils;

/**
 * Binds the title, list and home image with the same ids ForexActivity uses, so the layouts must
 * share them.
 */
public class InTheKnowActivity_ViewBinding implements Unbinder {
  @UiThread
  public InTheKnowActivity_ViewBinding(InTheKnowActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, source, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(2131296929, source, "field 'rvList'"), 2131296929, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, source, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
    // The home click view is only given a listener, and imvHome comes from a different id. unbind
    // clears nothing.
    BindingUtils.findRequiredView(2131296667, source, "method 'onClick'").setOnClickListener(new InTheKnowActivityHomeClickListener(target));
  }

  public void unbind() {
  }
}
