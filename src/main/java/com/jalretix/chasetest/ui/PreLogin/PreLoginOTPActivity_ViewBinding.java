/*
 * Binds a PreLoginOTPActivity's title text and home image to views found by id. The back view gets
 * a listener that calls the activity's no-argument onClick(), and that view is kept here instead
 * of on the activity. unbind() nulls the two fields and removes the back listener, and it throws
 * if the binding was already cleared.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.BindingUtils;

public class PreLoginOTPActivity_ViewBinding implements Unbinder {
    private PreLoginOTPActivity target;

    /**
     * This is the only handle on the back view, and unbind() needs it to detach the listener.
     */
    private View backView;

    @UiThread
    public PreLoginOTPActivity_ViewBinding(PreLoginOTPActivity preLoginOTPActivity, View view) {
        this.target = preLoginOTPActivity;
        View titleView = BindingUtils.findRequiredView(2131297361, view, "field 'txvTitle'");
        preLoginOTPActivity.txvTitle = BindingUtils.castView(titleView, 2131297361, "field 'txvTitle'", TextView.class);
        View homeView = BindingUtils.findRequiredView(2131296668, view, "field 'imvHome'");
        preLoginOTPActivity.imvHome = BindingUtils.castView(homeView, 2131296668, "field 'imvHome'", ImageView.class);
        backView = BindingUtils.findRequiredView(2131296667, view, "method 'onClick'");
        backView.setOnClickListener(new PreLoginOTPBackClickListener(preLoginOTPActivity));
    }

    @Override
    public void unbind() {
        PreLoginOTPActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txvTitle = null;
        target.imvHome = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
