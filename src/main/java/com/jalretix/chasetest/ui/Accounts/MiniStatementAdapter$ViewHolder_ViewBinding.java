/*
 * Fills the four TextView fields of a MiniStatementAdapter.ViewHolder from one inflated row view,
 * looking each up by resource id and casting it to TextView. The holder's constructor sets
 * typefaces on these same fields right after its ButterKnife call, so they have to be bound before
 * that point.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class MiniStatementAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MiniStatementAdapter$ViewHolder_ViewBinding(final MiniStatementAdapter.ViewHolder viewHolder, final View view) {
        viewHolder.txvBg = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvBg, view, "field 'txvBg'"), R.id.txvBg, "field 'txvBg'", TextView.class);
        viewHolder.txvDesc = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvDesc, view, "field 'txvDesc'"), R.id.txvDesc, "field 'txvDesc'", TextView.class);
        viewHolder.txvDate = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvDate, view, "field 'txvDate'"), R.id.txvDate, "field 'txvDate'", TextView.class);
        viewHolder.txvAmount = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvAmount, view, "field 'txvAmount'"), R.id.txvAmount, "field 'txvAmount'", TextView.class);
    }

    /**
     * Does nothing, so the holder's fields keep pointing at the row's views.
     */
    public void unbind() {
    }
}
