/*
 * Connects a ViewStandingOrder screen to its inflated views. The constructor fills the title, list
 * and home image fields and wires one view's click to the screen's onClick. unbind later nulls
 * those fields and removes the listener. The binding keeps both the target and the clicked view so
 * that unbind can reach them.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.BindingUtils;

public class ViewStandingOrder_ViewBinding implements Unbinder {
   private ViewStandingOrder target;

   /**
    * Kept so that unbind can remove the listener the constructor installs.
    */
   private View view2131296667;

   @UiThread
   public ViewStandingOrder_ViewBinding(ViewStandingOrder target, View view) {
      this.target = target;
      target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, view, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
      target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(2131296929, view, "field 'rvList'"), 2131296929, "field 'rvList'", RecyclerView.class);
      target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, view, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
      view2131296667 = BindingUtils.findRequiredView(2131296667, view, "method 'onClick'");
      view2131296667.setOnClickListener(new ViewStandingOrderClickListener(target));
   }

   @Override
   @UiThread
   public void unbind() {
      ViewStandingOrder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is cleared before the fields, so a second unbind call fails with the exception
      // above instead of clearing again.
      this.target = null;

      target.txvTitle = null;
      target.rvList = null;
      target.imvHome = null;

      view2131296667.setOnClickListener(null);
      view2131296667 = null;
   }
}
