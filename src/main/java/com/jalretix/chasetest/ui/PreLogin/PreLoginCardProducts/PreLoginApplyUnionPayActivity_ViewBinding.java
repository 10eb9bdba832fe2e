/*
 * Binds the UnionPay card application screen. It fills the activity's title, features, back image,
 * second description and submit button fields from the root. The back image and the submit button
 * each get a DebouncedClickListener subclass, and both call onClick(View) with the clicked view.
 * This binding fetches no first description and no card image. unbind clears nothing.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class PreLoginApplyUnionPayActivity_ViewBinding implements Unbinder {
    @UiThread
    public PreLoginApplyUnionPayActivity_ViewBinding(final PreLoginApplyUnionPayActivity activity, View root) {
        activity.txvTitle    = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, root, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        activity.txvFeatures = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvFeatures, root, "field 'txvFeatures'"), R.id.txvFeatures, "field 'txvFeatures'", TextView.class);
        // One lookup covers the field and the listener, so imvBack in the activity is the
        // clickable view.
        final View view = BindingUtils.findRequiredView(R.id.imvBack, root, "field 'imvBack' and method 'onClick'");
        activity.imvBack     = BindingUtils.castView(view, R.id.imvBack, "field 'imvBack'", ImageView.class);
        view.setOnClickListener(new  BackClickListener(activity));
        activity.txvDesc2    = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDesc2, root, "field 'txvDesc2'"), R.id.txvDesc2, "field 'txvDesc2'", TextView.class);
        // btnSubmit is both stored and made clickable from this single lookup.
        final View view1 = BindingUtils.findRequiredView(R.id.btnSubmit, root, "field 'btnSubmit' and method 'onClick'");
        activity.btnSubmit   = BindingUtils.castView(view1, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view1.setOnClickListener(new SubmitClickListener(activity));
    }

    @Override
    public void unbind() {
    }

    /**
     * Reads activity without this., which is the same final field as in the sibling listeners.
     */
    public static final class BackClickListener extends DebouncedClickListener {
        private final PreLoginApplyUnionPayActivity activity;

        public BackClickListener(final PreLoginApplyUnionPayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(final View view) {
            activity.onClick(view);
        }
    }

    /**
     * Sends the submit click to the same onClick as the back listener, passing btnSubmit as the
     * view.
     */
    public static final class SubmitClickListener extends DebouncedClickListener {
        private final PreLoginApplyUnionPayActivity activity;

        public SubmitClickListener(final PreLoginApplyUnionPayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(final View view) {
            activity.onClick(view);
        }
    }
}
