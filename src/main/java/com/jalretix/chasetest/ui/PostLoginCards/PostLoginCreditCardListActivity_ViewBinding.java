package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

/**
 * Binds the credit card list screen: its title, the list and the home image, plus a back tap
 * handler.
 */
public class PostLoginCreditCardListActivity_ViewBinding implements Unbinder {

  @UiThread
  public PostLoginCreditCardListActivity_ViewBinding(PostLoginCreditCardListActivity target,
      View source) {
    target.txvTitle =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'",
            TextView.class);
    target.rvList =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"), R.id.rvList, "field 'rvList'",
            RecyclerView.class);
    target.imvHome =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'",
            ImageView.class);
    // The back image is looked up only to attach a listener. No field keeps it.
    View view =
        BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'");
    view.setOnClickListener(new CreditCardListBackClickListener(target));
  }

  /**
   * This clears nothing, so fields and the listener stay set after it returns.
   */
  @Override
  public void unbind() {
  }
}
