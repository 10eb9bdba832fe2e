package com.jalretix.chasetest.ui.ApplyNow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

/**
 * Binds the title, list and home icon of ApplyForCardsActivity, and sets a click listener on the
 * back icon only.
 */
public class ApplyForCardsActivity_ViewBinding implements Unbinder {
  @UiThread
  public ApplyForCardsActivity_ViewBinding(ApplyForCardsActivity target, View source) {
    View view;
    target.txvTitle = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"), R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
    // imvBack gets a listener and no field, so its description names just the method.
    view = BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'");
    view.setOnClickListener(new ApplyForCardsBackClick(target));
  }

  /**
   * Releases nothing. Overrides must still call super.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
