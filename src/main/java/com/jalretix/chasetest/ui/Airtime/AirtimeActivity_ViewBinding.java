/*
 * Binds AirtimeActivity's title, list and home-icon fields from the root view by resource id and
 * wires the imgHome click to the activity. Unlike the listeners on the other screens, the nested
 * HomeClickListener calls the no-argument activity.onClick(), so the clicked view is not passed
 * on.
 */
package com.jalretix.chasetest.ui.Airtime;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class AirtimeActivity_ViewBinding implements Unbinder {
    @UiThread
    public AirtimeActivity_ViewBinding(final AirtimeActivity airtimeActivity, View view) {
        airtimeActivity.title = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvTitle, view, "field 'title'"), R.id.txvTitle, "field 'title'", TextView.class);
        airtimeActivity.recyclerView = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.rvList, view, "field 'recyclerView'"), R.id.rvList, "field 'recyclerView'", RecyclerView.class);
        airtimeActivity.homeIcon = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.imvHome, view, "field 'homeIcon'"), R.id.imvHome, "field 'homeIcon'", ImageView.class);
        // The simple name resolves to the nested HomeClickListener below, not the package-level
        // class, whose constructor takes an AirtimeOtherActivity instead.
        BindingUtils.findRequiredView(R.id.imgHome, view, "method 'onClick'").setOnClickListener(new HomeClickListener(airtimeActivity));
    }

    /**
     * Empty, so the bound fields and the home listener stay in place.
     */
    public void unbind() {
    }

    /**
     * Static, so it holds only the activity reference and no link to the binding object.
     */
    public static final class HomeClickListener extends DebouncedClickListener {
        public final AirtimeActivity activity;

        public HomeClickListener(final AirtimeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(final View view) {
            activity.onClick();
        }
    }
}
