/*
 * Binds three views from the activity's layout into its fields and wires the back arrow to the
 * activity's onClick(), which takes no argument here, unlike the form bindings. The constructor
 * does every lookup at once. unbind later nulls the three fields, and only its first call does any
 * work.
 */
package com.jalretix.chasetest.ui.BillPayments.PrepaidCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class PrepaidCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how later unbind calls know to
   * return at once.
   */
  private PrepaidCardActivity target;

  @UiThread
  public PrepaidCardActivity_ViewBinding(PrepaidCardActivity target, View source) {
    this.target = target;

    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rv_list, source, "field 'rvList'"), R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    // Back is looked up only for its listener, so no field holds it and unbind leaves that
    // listener attached.
    BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'").setOnClickListener(new BackClickListener(target));
  }

  @Override
  public void unbind() {
    PrepaidCardActivity target = this.target;
    if (target == null) return;
    this.target = null;
    target.txvTitle = null;
    target.rvList = null;
    target.imvHome = null;
  }

  public static final class BackClickListener extends DebouncedClickListener {
    public final PrepaidCardActivity activity;

    public BackClickListener(PrepaidCardActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onClick();
    }
  }
}
