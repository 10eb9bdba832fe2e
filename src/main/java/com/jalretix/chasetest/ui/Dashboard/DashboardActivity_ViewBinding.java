/*
 * Binds the dashboard's own views onto a DashboardActivity, on top of the navigation and drawer
 * views that the base binding sets. The constructor first runs the base constructor, then looks up
 * each view under source by a numeric id, casts it to its widget type and stores it on the
 * activity. Three views pass their clicks through a DebouncedClickListener to the activity's
 * single onClick, which receives the clicked view as v. There is no unbind here, so the one
 * inherited from the base class is used.
 */
package com.jalretix.chasetest.ui.Dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class DashboardActivity_ViewBinding extends PostLoginBaseActivity_ViewBinding {
  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    // Java requires this call first, so the base views are bound before any dashboard view;
    // because the base constructor takes a PostLoginBaseActivity, DashboardActivity must be one.
    super(target, source);

    target.txvName = BindingUtils.castView(BindingUtils.findRequiredView(2131297332, source, "field 'txvName'"), 2131297332, "field 'txvName'", TextView.class);
    target.txvLastLogin = BindingUtils.castView(BindingUtils.findRequiredView(2131297322, source, "field 'txvLastLogin'"), 2131297322, "field 'txvLastLogin'", TextView.class);
    target.txvAccTypeLabel = BindingUtils.castView(BindingUtils.findRequiredView(2131297255, source, "field 'txvAccTypeLabel'"), 2131297255, "field 'txvAccTypeLabel'", TextView.class);
    target.txvAccStatus = BindingUtils.castView(BindingUtils.findRequiredView(2131297254, source, "field 'txvAccStatus'"), 2131297254, "field 'txvAccStatus'", TextView.class);
    target.txvAccountNumber = BindingUtils.castView(BindingUtils.findRequiredView(2131297256, source, "field 'txvAccountNumber'"), 2131297256, "field 'txvAccountNumber'", TextView.class);
    target.txvFullName = BindingUtils.castView(BindingUtils.findRequiredView(2131297315, source, "field 'txvFullName'"), 2131297315, "field 'txvFullName'", TextView.class);
    target.txvBalance = BindingUtils.castView(BindingUtils.findRequiredView(2131297268, source, "field 'txvBalance'"), 2131297268, "field 'txvBalance'", TextView.class);
    // The local view is reused: each of the two views that get both a field and a listener is
    // looked up once, then cast and given its listener through the same reference.
    View view = BindingUtils.findRequiredView(2131297285, source, "field 'txvCheckBalance' and method 'onClick'");
    target.txvCheckBalance = BindingUtils.castView(view, 2131297285, "field 'txvCheckBalance'", TextView.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = BindingUtils.findRequiredView(2131297342, source, "field 'txvOverDraft' and method 'onClick'");
    target.txvOverDraft = BindingUtils.castView(view, 2131297342, "field 'txvOverDraft'", TextView.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvDashboard = BindingUtils.castView(BindingUtils.findRequiredView(2131296928, source, "field 'rvDashboard'"), 2131296928, "field 'rvDashboard'", RecyclerView.class);
    target.txvMessage = BindingUtils.castView(BindingUtils.findRequiredView(2131297325, source, "field 'txvMessage'"), 2131297325, "field 'txvMessage'", TextView.class);
    target.mPager = BindingUtils.castView(BindingUtils.findRequiredView(2131296851, source, "field 'mPager'"), 2131296851, "field 'mPager'", ViewPager.class);
    target.SliderDots = BindingUtils.castView(BindingUtils.findRequiredView(2131296267, source, "field 'SliderDots'"), 2131296267, "field 'SliderDots'", LinearLayout.class);
    // This view is not stored on the activity and is used only to attach a listener, which shares
    // onClick with txvCheckBalance and txvOverDraft.
    BindingUtils.findRequiredView(2131296756, source, "method 'onClick'").setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
