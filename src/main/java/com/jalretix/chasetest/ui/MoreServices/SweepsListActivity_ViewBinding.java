/*
 * Binds the list activity's title, list and home image, and forwards taps on one more view to the
 * activity's no-argument onClick(). It keeps the activity and that view so that unbind can later
 * clear the fields and detach the listener.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class SweepsListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value afterwards marks the bindings as
   * cleared.
   */
  private SweepsListActivity target;

  /**
   * Kept only so that unbind can remove its listener; the activity has no field for this view.
   */
  private View view2131296667;

  @UiThread
  public SweepsListActivity_ViewBinding(final SweepsListActivity activity, View view) {
    this.target = activity;
    activity.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, view, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
    activity.rvList = BindingUtils.castView(BindingUtils.findRequiredView(2131296929, view, "field 'rvList'"), 2131296929, "field 'rvList'", RecyclerView.class);
    activity.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, view, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
    view2131296667 = BindingUtils.findRequiredView(2131296667, view, "method 'onClick'");
    view2131296667.setOnClickListener(new DebouncedClickListener() {
          @Override
          public final void doClick(View clicked) {
            // onClick takes no argument, so the activity cannot tell which view was tapped; only
            // this one view is wired to it.
            activity.onClick();
          }
        });
  }

  @Override
  public void unbind() {
    SweepsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of clearing
    // twice.
    this.target = null;

    target.txvTitle = null;
    target.rvList = null;
    target.imvHome = null;

    // Removing the listener drops the anonymous listener's hold on the activity before the view
    // reference itself is released.
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
