/*
 * Fills PostLoginApplyPrePaidCardActivity's widget fields from the inflated source view. Each id
 * is looked up under source, cast to the field's widget type and stored on the target. This screen
 * uses a single txvDesc view. The back image and the submit button also get listeners that both
 * end in the activity's single onClick, so that method has to tell them apart by the view it is
 * given. The constructor is marked @UiThread.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class PostLoginApplyPrePaidCardActivity_ViewBinding implements Unbinder {

  @UiThread
  public PostLoginApplyPrePaidCardActivity_ViewBinding(PostLoginApplyPrePaidCardActivity target,
      View source) {
    target.txvTitle =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'",
            TextView.class);
    // The back view is fetched once, and the same view becomes the imvBack field and the listener
    // target.
    View view =
        BindingUtils.findRequiredView(R.id.imvBack, source, "field 'imvBack' and method 'onClick'");
    target.imvBack = BindingUtils.castView(view, R.id.imvBack, "field 'imvBack'", ImageView.class);
    view.setOnClickListener(new ApplyPrePaidCardBackClickListener(target));

    target.txvDesc =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDesc, source, "field 'txvDesc'"), R.id.txvDesc, "field 'txvDesc'",
            TextView.class);
    // The submit button follows the same pattern of one lookup, a cast for the field and a
    // listener on that view.
    View view1 =
        BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view1, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view1.setOnClickListener(new ApplyPrePaidCardSubmitClickListener(target));

    target.imvHome =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'",
            ImageView.class);
    target.txvFeatures =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvFeatures, source, "field 'txvFeatures'"), R.id.txvFeatures,
            "field 'txvFeatures'", TextView.class);
    target.iv_card =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.iv_card, source, "field 'iv_card'"), R.id.iv_card, "field 'iv_card'",
            ImageView.class);
  }

  /**
   * unbind is empty and leaves every field and listener in place.
   */
  @Override
  public void unbind() {
  }
}
