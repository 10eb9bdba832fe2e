package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

/**
 * Binds the card products list screen. imvBack is used only for its click listener.
 */
public class CardProductsActivity_ViewBinding implements Unbinder {
    @UiThread
    public CardProductsActivity_ViewBinding(final CardProductsActivity target, View source) {
        target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rvList, source, "field 'rvList'"), R.id.rvList, "field 'rvList'", RecyclerView.class);
        View view;
        view = BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'");
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                // No view is passed on; the no-argument onClick fits a screen with one wired view.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
