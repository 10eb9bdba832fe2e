/*
 * Binds the title, rvList and home image of the view-salary-advance screen to target's fields,
 * each found in source by id and cast to its field's type. Clicks on submit_btn and back_ll go
 * through DebouncedClickListener.doClick to target.onClick(v). Because both share that one method,
 * target tells them apart by v.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class ViewSalaryAdvance_ViewBinding implements Unbinder {
  @UiThread
  public ViewSalaryAdvance_ViewBinding(ViewSalaryAdvance target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.title_txv, source, "field 'txvTitle'"), R.id.title_txv, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"), R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.home_imv, source, "field 'imvHome'"), R.id.home_imv, "field 'imvHome'", ImageView.class);
    View view;
    // submit_btn is looked up once into view, so the same instance is stored in btn_submit and
    // given the listener.
    view = BindingUtils.findRequiredView(R.id.submit_btn, source, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = BindingUtils.castView(view, R.id.submit_btn, "field 'btn_submit'", Button.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back_ll is found only for its listener and is not stored in any field.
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
