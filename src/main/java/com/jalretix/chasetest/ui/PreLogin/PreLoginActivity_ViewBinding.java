/*
 * Attaches listeners to five views of a PreLoginActivity layout, found by id, and stores none of
 * them in fields. Every listener forwards to the activity's onClick(View). The fifth id comes from
 * the Material library's R class instead of a numeric literal. unbind() is empty, so the listeners
 * stay attached.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.R;

import unnamed.BindingUtils;

public class PreLoginActivity_ViewBinding implements Unbinder {
    @UiThread
    public PreLoginActivity_ViewBinding(PreLoginActivity preLoginActivity, View view) {
        BindingUtils.findRequiredView(2131296765, view, "method 'onClick'").setOnClickListener(new FirstClickListener(preLoginActivity));
        BindingUtils.findRequiredView(2131296770, view, "method 'onClick'").setOnClickListener(new SecondClickListener(preLoginActivity));
        BindingUtils.findRequiredView(2131296762, view, "method 'onClick'").setOnClickListener(new ThirdClickListener(preLoginActivity));
        BindingUtils.findRequiredView(2131296772, view, "method 'onClick'").setOnClickListener(new FourthClickListener(preLoginActivity));
        BindingUtils.findRequiredView(R.id.image, view, "method 'onClick'").setOnClickListener(new ImageClickListener(preLoginActivity));
    }

    @Override
    public void unbind() {
    }
}
