package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks on the cancel button to the screen's onClick handler.
 */
public final class CreateGoalCancelClickListener extends DebouncedClickListener {

  public final CreateGoal goal;

  public CreateGoalCancelClickListener(CreateGoal goal) {
    this.goal = goal;
  }

  /**
   * Cancel shares onClick with six other controls, so the handler must tell them apart by the
   * view.
   */
  @Override
  public final void doClick(View view) {
    goal.onClick(view);
  }
}
