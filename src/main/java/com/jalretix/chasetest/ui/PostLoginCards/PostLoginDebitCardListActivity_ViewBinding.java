/*
 * Binds PostLoginDebitCardListActivity's titleView, cardList and homeIcon fields from the
 * snake_case ids txv_title, rv_list and imv_home. The back image imv_back is looked up only to
 * attach DebitCardListBackClickListener, and it is never stored in a field.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class PostLoginDebitCardListActivity_ViewBinding implements Unbinder {

  @UiThread
  public PostLoginDebitCardListActivity_ViewBinding(PostLoginDebitCardListActivity target,
      View source) {
    target.titleView =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'titleView'"), R.id.txv_title, "field 'titleView'",
            TextView.class);
    target.cardList =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.rv_list, source, "field 'cardList'"), R.id.rv_list, "field 'cardList'",
            RecyclerView.class);
    target.homeIcon =
        BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'homeIcon'"), R.id.imv_home, "field 'homeIcon'",
            ImageView.class);
    // Only the onClick method is named in the description, since this view feeds no field.
    View view =
        BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
    view.setOnClickListener(new DebitCardListBackClickListener(target));
  }

  /**
   * unbind leaves the bound fields and the back listener as they are.
   */
  @Override
  public void unbind() {
  }
}
