package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

/**
 * Binds the title and content text of the about screen. imvBack has no field and only forwards
 * clicks.
 */
public class AboutMfukoniActivity_ViewBinding implements Unbinder {
    @UiThread
    public AboutMfukoniActivity_ViewBinding(final AboutMfukoniActivity target, View source) {
        target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        target.txvData = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvData, source, "field 'txvData'"), R.id.txvData, "field 'txvData'", TextView.class);
        View view;
        view = BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'");
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The no-argument onClick works only while imvBack is the single view wired to it.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
