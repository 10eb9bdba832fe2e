/*
 * Binds a ShareActivity's title text, list RecyclerView and back image to views found by id. It
 * sets a listener on the back image that calls the activity's no-argument onClick(). The back view
 * is also kept in a field of its own, so unbind() can detach that listener after clearing the
 * activity's three fields. A second unbind() throws IllegalStateException.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.BindingUtils;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;
    private View backView;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity shareActivity, View view) {
        this.target = shareActivity;
        View titleView = BindingUtils.findRequiredView(2131297361, view, "field 'txvTitle'");
        shareActivity.txvTitle = BindingUtils.castView(titleView, 2131297361, "field 'txvTitle'", TextView.class);
        View listView = BindingUtils.findRequiredView(2131296929, view, "field 'rvList'");
        shareActivity.rvList = BindingUtils.castView(listView, 2131296929, "field 'rvList'", RecyclerView.class);
        View backView = BindingUtils.findRequiredView(2131296667, view, "field 'imvBack' and method 'onClick'");
        shareActivity.imvBack = BindingUtils.castView(backView, 2131296667, "field 'imvBack'", ImageView.class);
        // The looked-up view is kept here as well, so unbind() can still reach it after imvBack on
        // the activity is nulled.
        this.backView = backView;
        backView.setOnClickListener(new ShareBackClickListener(shareActivity));
    }

    @Override
    public void unbind() {
        ShareActivity shareActivity = this.target;
        if (shareActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        shareActivity.txvTitle = null;
        shareActivity.rvList = null;
        shareActivity.imvBack = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
