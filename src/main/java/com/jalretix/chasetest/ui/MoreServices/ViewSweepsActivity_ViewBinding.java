/*
 * Connects a ViewSweepsActivity to its title, list and home image views and routes one view's
 * click to the activity's onClick through ViewSweepsClickListener. It keeps no references, so
 * unbind has nothing to clear.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.BindingUtils;

public class ViewSweepsActivity_ViewBinding implements Unbinder {
   @UiThread
   public ViewSweepsActivity_ViewBinding(ViewSweepsActivity target, View view) {
      target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, view, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
      target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(2131296929, view, "field 'rvList'"), 2131296929, "field 'rvList'", RecyclerView.class);
      target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, view, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
      BindingUtils.findRequiredView(2131296667, view, "method 'onClick'").setOnClickListener(new ViewSweepsClickListener(target));
   }

   /**
    * Does nothing: the fields and the click listener set by the constructor stay in place after
    * unbind is called.
    */
   @Override
   public void unbind() {
   }
}
