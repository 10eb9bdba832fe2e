/*
 * Listener on btn_submit, installed and later removed by SetSecurityQuestionsActivity_ViewBinding;
 * doClick passes the clicked view to the activity's onClick.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SetSecurityQuestionsFourthClickForwarder extends DebouncedClickListener {
  public final SetSecurityQuestionsActivity target;

  public SetSecurityQuestionsFourthClickForwarder(SetSecurityQuestionsActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
