/*
 * Sets a FormMenuAdapter.ViewHolder's txvName to the text view found by id in the item view;
 * unbind() nulls that field again.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.BindingUtils;

public class FormMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private final FormMenuAdapter.ViewHolder target;

    @UiThread
    public FormMenuAdapter$ViewHolder_ViewBinding(FormMenuAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        View nameView = BindingUtils.findRequiredView(2131297332, view, "field 'txvName'");
        viewHolder.txvName = BindingUtils.castView(nameView, 2131297332, "field 'txvName'", TextView.class);
    }

    @Override
    public void unbind() {
        // There is no null guard because target is final and set in the constructor, so a repeat
        // call just nulls the field again.
        target.txvName = null;
    }
}
