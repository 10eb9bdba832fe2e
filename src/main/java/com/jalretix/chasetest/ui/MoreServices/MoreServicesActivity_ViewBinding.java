/*
 * Binds MoreServicesActivity's title text, list and image views from source by id, casting each to
 * its field's type. It then attaches a MoreServicesClickListener to a view found by a raw numeric
 * id.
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

public class MoreServicesActivity_ViewBinding implements Unbinder {
    @UiThread
    public MoreServicesActivity_ViewBinding(final MoreServicesActivity target, View source) {
        target.txvTitle =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"),
                        R.id.txvTitle,
                        "field 'txvTitle'",
                        TextView.class);
        // rvList is cast to RecyclerView and only stored here; no adapter or layout manager is set
        // by this binding.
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

        // That view is kept in no field, and its listener calls the no-argument onClick, dropping
        // the view.
        BindingUtils.findRequiredView(2131296667, source, "method 'onClick'").setOnClickListener(new MoreServicesClickListener(target));
    }

    /**
     * CallSuper requires any override of unbind to call this implementation.
     */
    @CallSuper
    public void unbind() {
    }
}
