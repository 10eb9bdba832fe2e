/*
 * Finds ForexActivity's title, description, list, home image and submit button in source by
 * numeric id. It casts each one to its widget class and stores it in the target's field, then
 * attaches ForexActivityHomeClickListener to one more view.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.BindingUtils;

public class ForexActivity_ViewBinding implements Unbinder {
  @UiThread
  public ForexActivity_ViewBinding(ForexActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, source, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
    target.txvDesc = BindingUtils.castView(BindingUtils.findRequiredView(2131297145, source, "field 'txvDesc'"), 2131297145, "field 'txvDesc'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(2131296929, source, "field 'rvList'"), 2131296929, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, source, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
    target.btnSubmit = BindingUtils.castView(BindingUtils.findRequiredView(2131296389, source, "field 'btnSubmit'"), 2131296389, "field 'btnSubmit'", Button.class);
    // This id differs from the one bound to imvHome, so the clicked view is kept in no field; only
    // the new listener holds a reference to the target.
    BindingUtils.findRequiredView(2131296667, source, "method 'onClick'").setOnClickListener(new ForexActivityHomeClickListener(target));
  }

  public void unbind() {
  }
}
