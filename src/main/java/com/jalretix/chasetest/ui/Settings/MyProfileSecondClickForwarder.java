/*
 * Click listener that MyProfileActivity_ViewBinding sets on btn_done; doClick passes the clicked
 * view straight to the held activity's onClick.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class MyProfileSecondClickForwarder extends DebouncedClickListener {
  public final MyProfileActivity target;

  public MyProfileSecondClickForwarder(MyProfileActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
