/*
 * Binds AddBeneficiaryActivity's title text, RecyclerView list and home image to views in source
 * by resource id, and gives btnBack a listener that calls the activity's onClick(). Every lookup
 * goes through BindingUtils.findRequiredView and castRequiredView, and unbind() has an empty body.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class AddBeneficiaryActivity_ViewBinding implements Unbinder {
  @UiThread
  public AddBeneficiaryActivity_ViewBinding(AddBeneficiaryActivity target, View source) {
    target.txvTitle = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"), R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castRequiredView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
    // btnBack is not stored in a field; this local exists only to install the listener, whose call
    // drops the view argument.
    View view = BindingUtils.findRequiredView(R.id.btnBack, source, "method 'onClick'");
    view.setOnClickListener(new AddBeneficiaryActivity_ViewBinding$BackClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
