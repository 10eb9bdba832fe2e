package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks on the start date field to the screen's onClick handler.
 */
public final class CreateGoalStartDateClickListener extends DebouncedClickListener {

  public final CreateGoal goal;

  public CreateGoalStartDateClickListener(CreateGoal goal) {
    this.goal = goal;
  }

  /**
   * The start date field shares onClick with six other controls, so the handler must tell them
   * apart by the view.
   */
  @Override
  public final void doClick(View view) {
    goal.onClick(view);
  }
}
