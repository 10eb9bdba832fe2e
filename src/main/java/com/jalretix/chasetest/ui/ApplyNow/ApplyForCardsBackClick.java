package com.jalretix.chasetest.ui.ApplyNow;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ApplyForCardsBackClick extends DebouncedClickListener {
  public final ApplyForCardsActivity activity;

  public ApplyForCardsBackClick(ApplyForCardsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The activity's onClick takes no argument, so the clicked view is dropped.
    activity.onClick();
  }
}
