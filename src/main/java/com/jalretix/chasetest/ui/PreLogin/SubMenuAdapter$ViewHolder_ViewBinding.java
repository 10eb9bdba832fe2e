/*
 * Binds one sub-menu row: it fetches the name TextView and the ImageView from the row view, casts
 * them and stores them in the given ViewHolder. It keeps no state, so unbind is empty.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class SubMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SubMenuAdapter$ViewHolder_ViewBinding(SubMenuAdapter.ViewHolder viewHolder, View view) {
        // The view parameter here is the row's itemView, not an activity root.
        viewHolder.txvName     = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvName, view, "field 'txvName'"), R.id.txvName, "field 'txvName'", TextView.class);
        viewHolder.imvImage    = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvImage, view, "field 'imvImage'"), R.id.imvImage, "field 'imvImage'", ImageView.class);
    }

    @Override
    @UiThread
    public void unbind() {
    }
}
