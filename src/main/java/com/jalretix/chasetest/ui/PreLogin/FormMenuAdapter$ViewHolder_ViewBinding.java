package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.BindingUtils;

/**
 * Binds the row's name TextView into FormMenuAdapter.ViewHolder.txvName.
 */
public class FormMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public FormMenuAdapter$ViewHolder_ViewBinding(FormMenuAdapter.ViewHolder viewHolder, View view) {
        View nameView = BindingUtils.findRequiredView(2131297332, view, "field 'txvName'");
        viewHolder.txvName = BindingUtils.castView(nameView, 2131297332, "field 'txvName'", TextView.class);
    }
}
