package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

/**
 * Binds title and list. imvBack gets only a listener, and no activity field holds it.
 */
public class PreLoginPrepaidCardActivity_ViewBinding implements Unbinder {
  @UiThread
  public PreLoginPrepaidCardActivity_ViewBinding(PreLoginPrepaidCardActivity target,
      View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"), R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The view is used inline. The imvBack id must still be present in source.
    BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'").setOnClickListener(new PrepaidCardBackClickListener(target));
  }
}
