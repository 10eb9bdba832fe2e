/*
 * Stores the contact screen's title, list and back icon on the activity and sends back-icon clicks
 * to its no-argument onClick.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class ContactUsActivity_ViewBinding implements Unbinder {
    @UiThread
    public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
        target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"), R.id.rvList, "field 'rvList'", RecyclerView.class);
        View view;
        // imvBack is both stored as a field and given the listener, so the same view object serves
        // both.
        view = BindingUtils.findRequiredView(R.id.imvBack, source, "field 'imvBack' and method 'onClick'");
        target.imvBack = BindingUtils.castView(view, R.id.imvBack, "field 'imvBack'", ImageView.class);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is dropped because onClick here takes no argument.
                target.onClick();
            }
        });
    }

    /**
     * Empty: txvTitle, rvList and imvBack keep their views, and the listener stays attached.
     */
    @Override
    public void unbind() {
    }
}
