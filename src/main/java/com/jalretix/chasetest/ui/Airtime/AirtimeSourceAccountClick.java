/*
 * Forwards every doClick call, with its view, to AirtimeSelfActivity.onClick; the airtime view
 * binding attaches it to the edtSourceAccount input field.
 */
package com.jalretix.chasetest.ui.Airtime;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class AirtimeSourceAccountClick extends DebouncedClickListener {
  public final AirtimeSelfActivity activity;

  public AirtimeSourceAccountClick(AirtimeSelfActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
