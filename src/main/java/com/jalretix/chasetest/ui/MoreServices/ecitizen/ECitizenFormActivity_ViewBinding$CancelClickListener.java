/*
 * Listener for the cancel button in the e-citizen form: doClick passes the clicked view straight
 * to the activity's shared onClick(View) handler.
 */
package com.jalretix.chasetest.ui.MoreServices.ecitizen;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ECitizenFormActivity_ViewBinding$CancelClickListener extends DebouncedClickListener {
  public final ECitizenFormActivity activity;

  public ECitizenFormActivity_ViewBinding$CancelClickListener(ECitizenFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
