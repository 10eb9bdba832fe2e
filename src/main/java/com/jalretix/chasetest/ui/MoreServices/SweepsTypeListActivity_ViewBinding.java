/*
 * Binds the type-list activity's title, list and home image, and sends taps on one more view to
 * the activity's no-argument onClick(). Unlike the list binding, it keeps no references, so its
 * unbind has nothing to clear and leaves the fields and the listener as they are.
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

public class SweepsTypeListActivity_ViewBinding implements Unbinder {
  @UiThread
public SweepsTypeListActivity_ViewBinding(final SweepsTypeListActivity activity, View view) {
    activity.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, view, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
    activity.rvList = BindingUtils.castView(BindingUtils.findRequiredView(2131296929, view, "field 'rvList'"), 2131296929, "field 'rvList'", RecyclerView.class);
    activity.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, view, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
    // This view is used only to hold the listener; no field on the activity receives it.
    BindingUtils.findRequiredView(2131296667, view, "method 'onClick'").setOnClickListener(new DebouncedClickListener() {
          @Override
          public final void doClick(View clicked) {
            activity.onClick();
          }
        });
  }

  @Override
  public void unbind() {
  }
}
