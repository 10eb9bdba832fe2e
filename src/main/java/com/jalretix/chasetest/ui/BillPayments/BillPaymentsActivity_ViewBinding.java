/*
 * Binds the BillPaymentsActivity title text, list and home image into titleView, listView and
 * ivHome. Each is found under source by its R.id constant and cast to the field's type. The back
 * icon gets this package's BackClickListener, whose doClick calls onBackPressed on the activity.
 */
package com.jalretix.chasetest.ui.BillPayments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.ui.R;

import unnamed.BindingUtils;

public class BillPaymentsActivity_ViewBinding implements Unbinder {
  @UiThread
  public BillPaymentsActivity_ViewBinding(BillPaymentsActivity target, View source) {
    // R.id.txv_title is used both as the lookup id and as the id passed on to castView; the two
    // must stay the same.
    target.titleView = BindingUtils.castView(BindingUtils.findChildView(R.id.txv_title, source, "field 'titleView'"), R.id.txv_title, "field 'titleView'", TextView.class);
    target.listView = BindingUtils.castView(BindingUtils.findChildView(R.id.rv_list, source, "field 'listView'"), R.id.rv_list, "field 'listView'", RecyclerView.class);
    target.ivHome = BindingUtils.castView(BindingUtils.findChildView(R.id.imv_home, source, "field 'ivHome'"), R.id.imv_home, "field 'ivHome'", ImageView.class);
    // This view is not stored in a field. Only its click listener is attached, and it goes back.
    BindingUtils.findChildView(R.id.imv_back, source, "method 'onClick'").setOnClickListener(new BackClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
