/*
 * Binds an OtherServicesActivity's title text, list RecyclerView and back image to views found by
 * id. It attaches a listener to the back image that calls the activity's no-argument onClick().
 * unbind() clears the three fields and detaches that listener, and it throws if called a second
 * time.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.BindingUtils;

public class OtherServicesActivity_ViewBinding implements Unbinder {
    private OtherServicesActivity target;
    /**
     * Kept so unbind() can remove the back listener; the other views get no listener and need no
     * handle here.
     */
    private View backView;

    @UiThread
    public OtherServicesActivity_ViewBinding(OtherServicesActivity otherServicesActivity, View view) {
        this.target = otherServicesActivity;
        View titleView = BindingUtils.findRequiredView(2131297361, view, "field 'txvTitle'");
        otherServicesActivity.txvTitle = BindingUtils.castView(titleView, 2131297361, "field 'txvTitle'", TextView.class);
        View listView = BindingUtils.findRequiredView(2131296929, view, "field 'rvList'");
        otherServicesActivity.rvList = BindingUtils.castView(listView, 2131296929, "field 'rvList'", RecyclerView.class);
        View backView = BindingUtils.findRequiredView(2131296667, view, "field 'imvBack' and method 'onClick'");
        otherServicesActivity.imvBack = BindingUtils.castView(backView, 2131296667, "field 'imvBack'", ImageView.class);
        this.backView = backView;
        backView.setOnClickListener(new OtherServicesBackClickListener(otherServicesActivity));
    }

    @Override
    public void unbind() {
        OtherServicesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txvTitle = null;
        target.rvList = null;
        target.imvBack = null;
        // This runs after target is nulled but before backView is; a repeat call throws above
        // before it can reach this dereference.
        backView.setOnClickListener(null);
        backView = null;
    }
}
