/*
 * Looks up the title and data text views in source and stores them on the about activity. Clicks
 * on the back view are routed through an ActionClickListener built with the activity.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.ActionClickListener;
import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

/**
 * Binds the title and content text of the about screen. imv_back has no field and only forwards
 * clicks.
 */
public class AboutMfukoniActivity_ViewBinding implements Unbinder {
    @UiThread
    public AboutMfukoniActivity_ViewBinding(final AboutMfukoniActivity target, View source) {
        target.titleView = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'titleView'"), R.id.txv_title, "field 'titleView'", TextView.class);
        target.dataView = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_data, source, "field 'dataView'"), R.id.txv_data, "field 'dataView'", TextView.class);
        View view;
        view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Each click creates a fresh ActionClickListener from target and 0 and passes it
                // the clicked view. The binding keeps no reference to the listener.
                new ActionClickListener(target, 0).onClick(clickedView);
            }
        });
    }

    /**
     * No state is released; titleView and dataView stay set.
     */
    @Override
    public void unbind() {
    }
}
