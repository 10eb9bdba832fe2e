/*
 * Looks up StandingOrderActivity's title text, list and image views under source, casts each to
 * its field's type and stores it. It then gives a view found by a raw numeric id a
 * StandingOrderClickListener.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class StandingOrderActivity_ViewBinding implements Unbinder {
    @UiThread
    public StandingOrderActivity_ViewBinding(final StandingOrderActivity target, View source) {
        target.txvTitle =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"),
                        R.id.txvTitle,
                        "field 'txvTitle'",
                        TextView.class);
        // The list is stored as a RecyclerView only; this constructor configures nothing on it,
        // such as an adapter.
        target.rvList =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"),
                        R.id.rvList,
                        "field 'rvList'",
                        RecyclerView.class);

        target.imvHome =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"),
                        R.id.imvHome,
                        "field 'imvHome'",
                        ImageView.class);

        // This view is not bound to any field and exists here only to receive the listener, whose
        // onClick takes no view.
        BindingUtils.findRequiredView(2131296667, source, "method 'onClick'").setOnClickListener(new StandingOrderClickListener(target));
    }

    /**
     * Overrides of unbind must call this implementation, as CallSuper requires.
     */
    @CallSuper
    public void unbind() {
    }
}
