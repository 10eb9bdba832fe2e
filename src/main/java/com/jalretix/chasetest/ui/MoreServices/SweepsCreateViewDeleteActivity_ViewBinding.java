/*
 * Binds the sweeps screen's title, list and home image to SweepsCreateViewDeleteActivity fields,
 * using the same view ids as the standing order list binding. Back-image taps are routed through a
 * SweepsMenuClickListener built for the target.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;
import unnamed.SweepsMenuClickListener;

public class SweepsCreateViewDeleteActivity_ViewBinding implements Unbinder {
  @UiThread
  public SweepsCreateViewDeleteActivity_ViewBinding(SweepsCreateViewDeleteActivity target,
      View source) {
    target.titleView = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'titleView'"), R.id.txv_title, "field 'titleView'", TextView.class);
    target.recyclerList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rv_list, source, "field 'recyclerList'"), R.id.rv_list, "field 'recyclerList'", RecyclerView.class);
    target.homeButton = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'homeButton'"), R.id.imv_home, "field 'homeButton'", ImageView.class);
    // The back image is found only to hang a listener on it. Taps go to the back action the
    // activity sets on the same view.
    View view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        // A new SweepsMenuClickListener is built on each tap from the target and the value 1, and
        // the tapped view is handed to its onClick. Nothing is kept between taps.
        new SweepsMenuClickListener(target, 1).onClick(v);
      }
    });
  }

  /**
   * unbind leaves the three fields set and the back listener attached.
   */
  @Override
  public void unbind() {
  }
}
