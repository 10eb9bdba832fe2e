package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.BindingUtils;

public class PreLoginOTPActivity_ViewBinding implements Unbinder {
    @UiThread
    public PreLoginOTPActivity_ViewBinding(PreLoginOTPActivity preLoginOTPActivity, View view) {
        View titleView = BindingUtils.findRequiredView(2131297361, view, "field 'txvTitle'");
        preLoginOTPActivity.txvTitle = BindingUtils.castView(titleView, 2131297361, "field 'txvTitle'", TextView.class);
        // imvHome is bound as a field but gets no listener here.
        View homeView = BindingUtils.findRequiredView(2131296668, view, "field 'imvHome'");
        preLoginOTPActivity.imvHome = BindingUtils.castView(homeView, 2131296668, "field 'imvHome'", ImageView.class);
        // Back is wired by click only and is not kept as a field. Its handler is the no-argument
        // onClick().
        BindingUtils.findRequiredView(2131296667, view, "method 'onClick'").setOnClickListener(new PreLoginOTPBackClickListener(preLoginOTPActivity));
    }
}
