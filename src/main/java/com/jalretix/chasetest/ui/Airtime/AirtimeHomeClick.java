/*
 * Forwards every doClick call, with its view, to AirtimeSelfActivity.onClick; the airtime view
 * binding attaches it to imvBack, not imvHome.
 */
package com.jalretix.chasetest.ui.Airtime;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class AirtimeHomeClick extends DebouncedClickListener {
  public final AirtimeSelfActivity activity;

  public AirtimeHomeClick(AirtimeSelfActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
