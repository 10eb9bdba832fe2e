package com.jalretix.chasetest.ui.ApplyNow;

import android.view.View;

import unnamed.ApplyCardsClickListener;
import unnamed.DebouncedClickListener;

public final class ApplyForCardsBackClick extends DebouncedClickListener {
  public final ApplyForCardsActivity activity;

  public ApplyForCardsBackClick(ApplyForCardsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The same back action that the activity's onCreate sets on the back icon.
    new ApplyCardsClickListener(activity, 1).onClick(view);
  }
}
