/*
 * Fills an ApplyForCardsActivity's title, list and home-image fields from source by resource id
 * and gives the back image a click listener. The ids here use underscores while the field names
 * differ; for example, R.id.txv_title feeds titleText.
 */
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

public class ApplyForCardsActivity_ViewBinding implements Unbinder {
  @UiThread
  public ApplyForCardsActivity_ViewBinding(ApplyForCardsActivity target, View source) {
    View view;
    target.titleText = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'titleText'"), R.id.txv_title, "field 'titleText'", TextView.class);
    target.recyclerView = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.rv_list, source, "field 'recyclerView'"), R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.homeImage = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'homeImage'"), R.id.imv_home, "field 'homeImage'", ImageView.class);
    // imv_back is bound for its click only and gets no field on the target.
    view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    view.setOnClickListener(new ApplyForCardsBackClick(target));
  }

  /**
   * Empty, so the fields and the back listener remain after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
