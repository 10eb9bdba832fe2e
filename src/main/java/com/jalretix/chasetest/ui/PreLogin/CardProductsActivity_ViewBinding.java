/*
 * Stores the card products title and RecyclerView on the activity and makes the back view call the
 * activity's no-argument onClick.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class CardProductsActivity_ViewBinding implements Unbinder {
    @UiThread
    public CardProductsActivity_ViewBinding(final CardProductsActivity target, View source) {
        // Field names differ from the ids: title comes from txvTitle and recyclerList from rvList.
        target.title = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'title'"), R.id.txvTitle, "field 'title'", TextView.class);
        target.recyclerList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rvList, source, "field 'recyclerList'"), R.id.rvList, "field 'recyclerList'", RecyclerView.class);
        View view;
        // imvBack is found only to attach the listener and gets no field.
        view = BindingUtils.findRequiredView(R.id.imvBack, source, "method 'onClick'");
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is not passed on, since onClick here takes no argument.
                target.onClick();
            }
        });
    }

    /**
     * Nothing is cleared; both fields stay set.
     */
    @Override
    public void unbind() {
    }
}
