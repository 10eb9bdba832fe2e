/*
 * Connects the salary advance list activity to its layout by finding each view in source by id,
 * casting it to its field's type and storing it on target. Only back_ll gets a listener. Its
 * doClick calls target.onClick() with no argument, so the clicked view is not passed on.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class SalaryAdvanceListActivity_ViewBinding implements Unbinder {
  @UiThread
  public SalaryAdvanceListActivity_ViewBinding(SalaryAdvanceListActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.title_txv, source, "field 'txvTitle'"), R.id.title_txv, "field 'txvTitle'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.home_imv, source, "field 'imvHome'"), R.id.home_imv, "field 'imvHome'", ImageView.class);
    // The apply and view rows are stored as LinearLayout fields. This class attaches no click
    // handling to them.
    target.llApplySalaryAdvance = BindingUtils.castView(BindingUtils.findRequiredView(R.id.llApplySalaryAdvance, source, "field 'llApplySalaryAdvance'"), R.id.llApplySalaryAdvance, "field 'llApplySalaryAdvance'", LinearLayout.class);
    target.llViewSalaryAdvance = BindingUtils.castView(BindingUtils.findRequiredView(R.id.llViewSalaryAdvance, source, "field 'llViewSalaryAdvance'"), R.id.llViewSalaryAdvance, "field 'llViewSalaryAdvance'", LinearLayout.class);
    target.tv_open = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tv_open, source, "field 'tv_open'"), R.id.tv_open, "field 'tv_open'", TextView.class);
    target.tv_view = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tv_view, source, "field 'tv_view'"), R.id.tv_view, "field 'tv_view'", TextView.class);
    target.tv_target = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tv_target, source, "field 'tv_target'"), R.id.tv_target, "field 'tv_target'", TextView.class);
    View view;
    // back_ll is looked up only for its listener and is not kept in a field.
    view = BindingUtils.findRequiredView(R.id.back_ll, source, "method 'onClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        // Since back_ll is the only view routed here, the no-argument onClick does not need to
        // know which view was tapped.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
