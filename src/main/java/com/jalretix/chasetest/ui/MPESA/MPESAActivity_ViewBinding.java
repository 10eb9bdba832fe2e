/*
 * Wires MPESAActivity to its layout. The constructor finds the title text, the list and the home
 * image by id inside source, casts each one to its field's type and stores it on target. It then
 * makes the back image call target.onClick(). unbind releases nothing, so target keeps these
 * references afterwards.
 */
package com.jalretix.chasetest.ui.MPESA;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class MPESAActivity_ViewBinding implements Unbinder {
  @UiThread
  public MPESAActivity_ViewBinding(MPESAActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"), R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
    // The back image gets a listener but no field. The no-argument onClick cannot tell which view
    // fired, so this must stay the only view routed to it.
    BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'").setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
