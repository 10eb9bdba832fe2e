/*
 * Binds the prepaid-card application screen. It fetches and casts the title, features text, back
 * image, description and submit button into the activity. The back image and the submit button
 * each get a DebouncedClickListener subclass that forwards the clicked view to one shared
 * onClick(View). The binding keeps no reference to the activity, so unbind has nothing to clear
 * and the fields stay set.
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

public class PreLoginApplyPrePaidCardActivity_ViewBinding implements Unbinder {
    @UiThread
    public PreLoginApplyPrePaidCardActivity_ViewBinding(final PreLoginApplyPrePaidCardActivity activity, View root) {
        activity.txvTitle    = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, root, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        activity.txvFeatures = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvFeatures, root, "field 'txvFeatures'"), R.id.txvFeatures, "field 'txvFeatures'", TextView.class);
        // Fetched once, stored as the ImageView field, then given the back listener; both uses
        // refer to the same view.
        final View view = BindingUtils.findRequiredView(R.id.imvBack, root, "field 'imvBack' and method 'onClick'");
        activity.imvBack     = BindingUtils.castView(view, R.id.imvBack, "field 'imvBack'", ImageView.class);
        view.setOnClickListener(new BackClickListener(activity));
        activity.txvDesc     = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDesc, root, "field 'txvDesc'"), R.id.txvDesc, "field 'txvDesc'", TextView.class);
        // The Button field and the clickable view are the same object, found by a single lookup.
        final View view1 = BindingUtils.findRequiredView(R.id.btnSubmit, root, "field 'btnSubmit' and method 'onClick'");
        activity.btnSubmit   = BindingUtils.castView(view1, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view1.setOnClickListener(new SubmitClickListener(activity));
    }

    @Override
    @UiThread
    public void unbind() {
    }

    /**
     * Forwards the clicked view so the shared onClick can tell back from submit.
     */
    public static final class BackClickListener extends DebouncedClickListener {
        private final PreLoginApplyPrePaidCardActivity activity;

        public BackClickListener(final PreLoginApplyPrePaidCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(final View view) {
            this.activity.onClick(view);
        }
    }

    /**
     * Identical in behaviour to the back listener; only the view it is attached to differs.
     */
    public static final class SubmitClickListener extends DebouncedClickListener {
        private final PreLoginApplyPrePaidCardActivity activity;

        public SubmitClickListener(final PreLoginApplyPrePaidCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(final View view) {
            this.activity.onClick(view);
        }
    }
}
