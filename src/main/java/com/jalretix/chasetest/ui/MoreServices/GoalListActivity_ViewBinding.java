/*
 * Fills eighteen fields of GoalListActivity from views found under source by id, casting each to
 * its field's type. It then attaches a GoalListClickListener to one further view found by a raw
 * numeric id. Each binding is a findRequiredView call with id and label, wrapped in a castView
 * call with the same id, the same label and the expected class. Every lookup reads from source, so
 * source must already contain all of these ids when the constructor runs on the UI thread.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

/**
 * Keeps no fields of its own; everything it finds is written into the target activity.
 */
public class GoalListActivity_ViewBinding implements Unbinder {
    @UiThread
    public GoalListActivity_ViewBinding(final GoalListActivity target, View source) {
        // Keep the id and the label the same in both calls, since castView receives the same pair
        // findRequiredView was given.
        target.txvTitle =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txvTitle, source, "field 'txvTitle'"),
                        R.id.txvTitle,
                        "field 'txvTitle'",
                        TextView.class);

        target.imvHome =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.imvHome, source, "field 'imvHome'"),
                        R.id.imvHome,
                        "field 'imvHome'",
                        ImageView.class);

        // The bindings from here to the layouts below differ only in id, label and target class;
        // each is independent, so their order does not matter.
        target.tv_header1 =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.tv_header1, source, "field 'tv_header1'"),
                        R.id.tv_header1,
                        "field 'tv_header1'",
                        TextView.class);

        target.tv_interest =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.tv_interest, source, "field 'tv_interest'"),
                        R.id.tv_interest,
                        "field 'tv_interest'",
                        TextView.class);

        target.tv_kes =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.tv_kes, source, "field 'tv_kes'"),
                        R.id.tv_kes,
                        "field 'tv_kes'",
                        TextView.class);

        target.tv_withdrawal =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.tv_withdrawal, source, "field 'tv_withdrawal'"),
                        R.id.tv_withdrawal,
                        "field 'tv_withdrawal'",
                        TextView.class);
        target.tv_target =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.tv_target, source, "field 'tv_target'"),
                        R.id.tv_target,
                        "field 'tv_target'",
                        TextView.class);

        target.txv_desc =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txv_desc, source, "field 'txv_desc'"),
                        R.id.txv_desc,
                        "field 'txv_desc'",
                        TextView.class);

        target.txv_desc2 =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.txv_desc2, source, "field 'txv_desc2'"),
                        R.id.txv_desc2,
                        "field 'txv_desc2'",
                        TextView.class);

        target.tv_open =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.tv_open, source, "field 'tv_open'"),
                        R.id.tv_open,
                        "field 'tv_open'",
                        TextView.class);

        target.tv_view =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.tv_view, source, "field 'tv_view'"),
                        R.id.tv_view,
                        "field 'tv_view'",
                        TextView.class);

        // The KES and USD currency views are bound as separate fields, and this constructor sets
        // no text, visibility or listener on any of them.
        target.tvCurrencyKES =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.tvCurrencyKES, source, "field 'tvCurrencyKES'"),
                        R.id.tvCurrencyKES,
                        "field 'tvCurrencyKES'",
                        TextView.class);

        target.tvCurrencyUSD =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.tvCurrencyUSD, source, "field 'tvCurrencyUSD'"),
                        R.id.tvCurrencyUSD,
                        "field 'tvCurrencyUSD'",
                        TextView.class);

        // The _usd views are plain TextView fields like their unsuffixed counterparts and follow
        // the identical lookup-then-cast pattern.
        target.tv_interest_usd =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.tv_interest_usd, source, "field 'tv_interest_usd'"),
                        R.id.tv_interest_usd,
                        "field 'tv_interest_usd'",
                        TextView.class);

        target.tv_usd =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.tv_usd, source, "field 'tv_usd'"),
                        R.id.tv_usd,
                        "field 'tv_usd'",
                        TextView.class);

        target.tv_withdrawal_usd =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.tv_withdrawal_usd, source, "field 'tv_withdrawal_usd'"),
                        R.id.tv_withdrawal_usd,
                        "field 'tv_withdrawal_usd'",
                        TextView.class);

        // llOpenPlatinumSaver is cast to LinearLayout rather than TextView to match its field
        // type; it is stored but gets no click listener here.
        target.llOpenPlatinumSaver =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.llOpenPlatinumSaver, source, "field 'llOpenPlatinumSaver'"),
                        R.id.llOpenPlatinumSaver,
                        "field 'llOpenPlatinumSaver'",
                        LinearLayout.class);

        // llViewPlatinumSaver is likewise a LinearLayout bound without a listener; any click
        // handling on it would need adding separately.
        target.llViewPlatinumSaver =
                BindingUtils.castView(
                        BindingUtils.findRequiredView(R.id.llViewPlatinumSaver, source, "field 'llViewPlatinumSaver'"),
                        R.id.llViewPlatinumSaver,
                        "field 'llViewPlatinumSaver'",
                        LinearLayout.class);
        // This is the only listener set in this constructor, on a view kept in no field.
        // GoalListClickListener calls onClick without arguments, so the activity learns only that
        // this view was clicked.
        BindingUtils.findRequiredView(2131296667, source, "method 'onClick'").setOnClickListener(new GoalListClickListener(target));
    }

    /**
     * CallSuper obliges any override of unbind to call this implementation.
     */
    @CallSuper
    public void unbind() {
    }
}
