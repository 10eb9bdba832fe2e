/*
 * Fills InTheKnowActivity's titleView, menuList and homeImage from source using named R.id
 * constants. Clicks on the back image go through InTheKnowActivityHomeClickListener, which builds
 * a new NavigationClickListener for each click.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.R;

import unnamed.BindingUtils;

public class InTheKnowActivity_ViewBinding implements Unbinder {
  @UiThread
  public InTheKnowActivity_ViewBinding(InTheKnowActivity target, View source) {
    // Field names differ from id names, as titleView from txv_title; the label string names the
    // field, while the same R.id constant goes to both the lookup and the cast.
    target.titleView = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'titleView'"), R.id.txv_title, "field 'titleView'", TextView.class);
    target.menuList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rv_list, source, "field 'menuList'"), R.id.rv_list, "field 'menuList'", RecyclerView.class);
    target.homeImage = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'homeImage'"), R.id.imv_home, "field 'homeImage'", ImageView.class);
    // The back image is only given a listener, and homeImage comes from a different id. unbind
    // clears nothing.
    BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'").setOnClickListener(new InTheKnowActivityHomeClickListener(target));
  }

  public void unbind() {
  }
}
