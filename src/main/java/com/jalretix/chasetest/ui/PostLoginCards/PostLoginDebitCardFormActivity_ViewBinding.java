/*
 * Fills PostLoginDebitCardFormActivity's fields from the inflated source view. Each id is looked
 * up under source, cast to its widget type and stored on the target: a title, four NoMenuEditText
 * inputs with their label TextViews, a description and a home image. The back image, cancel button
 * and submit button each get their own listener class, yet all three call the activity's single
 * onClick, so that method must tell them apart by the view it is handed. The constructor is marked
 * @UiThread and expects every listed id to be present.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class PostLoginDebitCardFormActivity_ViewBinding implements Unbinder {

  @UiThread
  public PostLoginDebitCardFormActivity_ViewBinding(PostLoginDebitCardFormActivity target,
      View source) {
    target.txvTitle =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'",
            TextView.class);
    // A single lookup of imvBack serves both the field and the listener, so the stored field is
    // the view that is clicked.
    View view =
        BindingUtils.findRequiredView(R.id.imvBack, source, "field 'imvBack' and method 'onClick'");
    target.imvBack = BindingUtils.castView(view, R.id.imvBack, "field 'imvBack'", ImageView.class);
    view.setOnClickListener(new DebitCardFormBackClickListener(target));

    // The four inputs are cast to NoMenuEditText, so the layout must give the name, mobile number,
    // email and comment ids that widget type or a compatible one.
    target.edtName =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtName, source, "field 'edtName'"), R.id.edtName, "field 'edtName'",
            NoMenuEditText.class);
    target.edtMobileNumber =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtMobileNumber, source, "field 'edtMobileNumber'"), R.id.edtMobileNumber, "field 'edtMobileNumber'", NoMenuEditText.class);
    target.edtEmail =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtEmail, source, "field 'edtEmail'"), R.id.edtEmail, "field 'edtEmail'",
            NoMenuEditText.class);
    target.edtComment =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtComment, source, "field 'edtComment'"), R.id.edtComment,
            "field 'edtComment'", NoMenuEditText.class);
    // Cancel and submit each reuse the view from their one lookup for both the field and the
    // listener.
    View view1 =
        BindingUtils.findRequiredView(R.id.btnCancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.castView(view1, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view1.setOnClickListener(new DebitCardFormCancelClickListener(target));

    View view2 =
        BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view2, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2.setOnClickListener(new DebitCardFormSubmitClickListener(target));

    // The txvDesc field is read from the view with id txvDesc1; a change to that id in the layout
    // has to be matched here.
    target.txvDesc =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDesc1, source, "field 'txvDesc'"), R.id.txvDesc1, "field 'txvDesc'",
            TextView.class);
    target.txvNameLabel =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvNameLabel, source, "field 'txvNameLabel'"), R.id.txvNameLabel,
            "field 'txvNameLabel'", TextView.class);
    target.txvMobileNumberLabel =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvMobileNumberLabel, source, "field 'txvMobileNumberLabel'"), R.id.txvMobileNumberLabel, "field 'txvMobileNumberLabel'", TextView.class);
    target.txvEmailLabel =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvEmailLabel, source, "field 'txvEmailLabel'"), R.id.txvEmailLabel,
            "field 'txvEmailLabel'", TextView.class);
    target.txvCommentLabel =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvCommentLabel, source, "field 'txvCommentLabel'"), R.id.txvCommentLabel, "field 'txvCommentLabel'", TextView.class);
    target.imvHome =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'",
            ImageView.class);
  }

  /**
   * unbind is empty, so the fields and the three listeners remain after it runs.
   */
  @Override
  public void unbind() {
  }
}
