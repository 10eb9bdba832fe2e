package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

/**
 * Binds the prepaid card list screen. Only imvBack gets a listener, and it has no field on target.
 */
public class PostLoginPrepaidCardListActivity_ViewBinding implements Unbinder {
    @UiThread
    public PostLoginPrepaidCardListActivity_ViewBinding(final PostLoginPrepaidCardListActivity target,
            View source) {
        target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"), R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
        View view;
        view = BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'");
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is dropped and onClick() takes no argument, so a second view
                // wired here could not be told apart from imvBack.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
