package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.BindingUtils;

/**
 * Binds the title, list and back image. Only the back image gets a listener.
 */
public class OtherServicesActivity_ViewBinding implements Unbinder {
    @UiThread
    public OtherServicesActivity_ViewBinding(OtherServicesActivity otherServicesActivity, View view) {
        View titleView = BindingUtils.findRequiredView(2131297361, view, "field 'txvTitle'");
        otherServicesActivity.txvTitle = BindingUtils.castView(titleView, 2131297361, "field 'txvTitle'", TextView.class);
        View listView = BindingUtils.findRequiredView(2131296929, view, "field 'rvList'");
        otherServicesActivity.rvList = BindingUtils.castView(listView, 2131296929, "field 'rvList'", RecyclerView.class);
        View backView = BindingUtils.findRequiredView(2131296667, view, "field 'imvBack' and method 'onClick'");
        otherServicesActivity.imvBack = BindingUtils.castView(backView, 2131296667, "field 'imvBack'", ImageView.class);
        // This listener calls the activity's no-argument onClick(), unlike the feedback and reset
        // forms.
        backView.setOnClickListener(new OtherServicesBackClickListener(otherServicesActivity));
    }
}
