package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks on the currency field to the screen's onClick handler.
 */
public final class CreateGoalCurrencyClickListener extends DebouncedClickListener {

  public final CreateGoal goal;

  public CreateGoalCurrencyClickListener(CreateGoal goal) {
    this.goal = goal;
  }

  /**
   * The currency field shares onClick with six other controls, so the handler must tell them apart
   * by the view.
   */
  @Override
  public final void doClick(View view) {
    goal.onClick(view);
  }
}
