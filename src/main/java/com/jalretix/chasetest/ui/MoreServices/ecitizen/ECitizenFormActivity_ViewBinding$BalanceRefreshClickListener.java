/*
 * Listener for the balance refresh view in the e-citizen form: on doClick it hands the clicked
 * view to the activity's shared onClick(View) handler.
 */
package com.jalretix.chasetest.ui.MoreServices.ecitizen;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * The activity is fixed at construction and held for the listener's lifetime, so every click goes
 * to the same activity instance.
 */
public final class ECitizenFormActivity_ViewBinding$BalanceRefreshClickListener extends DebouncedClickListener {
  public final ECitizenFormActivity activity;

  public ECitizenFormActivity_ViewBinding$BalanceRefreshClickListener(ECitizenFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
