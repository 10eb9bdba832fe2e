package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks on the tenure field to the screen's onClick handler.
 */
public final class CreateGoalTenureClickListener extends DebouncedClickListener {

  public final CreateGoal goal;

  public CreateGoalTenureClickListener(CreateGoal goal) {
    this.goal = goal;
  }

  /**
   * The tenure field shares onClick with six other controls, so the handler must tell them apart
   * by the view.
   */
  @Override
  public final void doClick(View view) {
    goal.onClick(view);
  }
}
