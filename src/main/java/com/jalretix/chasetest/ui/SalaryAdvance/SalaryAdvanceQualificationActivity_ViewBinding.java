/*
 * Connects the salary advance qualification activity to its layout: each view is found in source
 * by id, cast to its field's type and stored on target. submit_btn, cancel_btn and back_ll get
 * DebouncedClickListeners, and all three pass the clicked view to target.onClick(v). Target must
 * therefore tell the three apart by that view.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class SalaryAdvanceQualificationActivity_ViewBinding implements Unbinder {
  @UiThread
  public SalaryAdvanceQualificationActivity_ViewBinding(SalaryAdvanceQualificationActivity target,
      View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.title_txv, source, "field 'txvTitle'"), R.id.title_txv, "field 'txvTitle'", TextView.class);
    target.tvDesc = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tvDesc, source, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // rvList is bound as a RecyclerView; no adapter or layout manager is set on it here.
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"), R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.home_imv, source, "field 'imvHome'"), R.id.home_imv, "field 'imvHome'", ImageView.class);
    View view;
    // Each of the two buttons is looked up once into view, so the same instance is cast into its
    // field and given its listener.
    view = BindingUtils.findRequiredView(R.id.submit_btn, source, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = BindingUtils.castView(view, R.id.submit_btn, "field 'btn_submit'", Button.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = BindingUtils.findRequiredView(R.id.cancel_btn, source, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = BindingUtils.castView(view, R.id.cancel_btn, "field 'btn_cancel'", Button.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_submit_layout is bound after the buttons and gets no listener.
    target.ll_submit_layout = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ll_submit_layout, source, "field 'll_submit_layout'"), R.id.ll_submit_layout, "field 'll_submit_layout'", LinearLayout.class);
    // back_ll has no field; only its listener is set.
    view = BindingUtils.findRequiredView(R.id.back_ll, source, "method 'onClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
