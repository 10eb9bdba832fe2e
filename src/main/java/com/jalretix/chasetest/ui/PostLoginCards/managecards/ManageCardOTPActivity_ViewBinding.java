/*
 * Stores the OTP screen's title and home views on the activity and sends back clicks to the
 * activity's no-argument onClick.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class ManageCardOTPActivity_ViewBinding implements Unbinder {
    @UiThread
    public ManageCardOTPActivity_ViewBinding(final ManageCardOTPActivity target, View source) {
        target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
        View view;
        // imvBack is looked up only to attach the listener; the activity gets no field for it, and
        // imvHome gets no listener.
        view = BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'");
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                // onClick takes no argument here, so clickedView is dropped.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
