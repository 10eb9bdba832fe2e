/*
 * Fills PostLoginApplyCreditCardActivity's widget fields from the inflated source view. Each id is
 * looked up under source, cast to the field's widget type and stored on the target. The back image
 * and the submit button also get listeners that both end in the activity's single onClick, so any
 * difference between them has to come from the view that onClick receives. The constructor is
 * marked @UiThread and needs the layout to already contain every listed id.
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

public class PostLoginApplyCreditCardActivity_ViewBinding implements Unbinder {

  @UiThread
  public PostLoginApplyCreditCardActivity_ViewBinding(PostLoginApplyCreditCardActivity target,
      View source) {
    target.txvTitle =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'",
            TextView.class);
    target.txvFeatures =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvFeatures, source, "field 'txvFeatures'"), R.id.txvFeatures,
            "field 'txvFeatures'", TextView.class);
    // The back view is looked up once and used for both the field and the listener, so imvBack is
    // exactly the view that gets clicked.
    View view =
        BindingUtils.findRequiredView(R.id.imvBack, source, "field 'imvBack' and method 'onClick'");
    target.imvBack = BindingUtils.castView(view, R.id.imvBack, "field 'imvBack'", ImageView.class);
    view.setOnClickListener(new ApplyCreditCardBackClickListener(target));

    target.txvDesc2 =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDesc2, source, "field 'txvDesc2'"), R.id.txvDesc2, "field 'txvDesc2'",
            TextView.class);
    View view1 =
        BindingUtils.findRequiredView(R.id.btnSubmit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.castView(view1, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view1.setOnClickListener(new ApplyCreditCardSubmitClickListener(target));

    target.imvHome =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'",
            ImageView.class);
    target.iv_card =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.iv_card, source, "field 'iv_card'"), R.id.iv_card, "field 'iv_card'",
            ImageView.class);
  }

  /**
   * unbind is empty, so the fields stay assigned and both listeners stay attached after it is
   * called.
   */
  @Override
  public void unbind() {
  }
}
