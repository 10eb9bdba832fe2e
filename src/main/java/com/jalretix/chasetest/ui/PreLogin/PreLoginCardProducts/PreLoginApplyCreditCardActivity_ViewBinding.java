/*
 * Binds the credit-card application screen. The constructor fetches and casts the title, two
 * description texts, the back image, the submit button and the card image into the activity's
 * fields. The back image and the submit button each get a DebouncedClickListener subclass, and
 * both listeners call the same activity onClick(View). The activity therefore tells the two clicks
 * apart by the view it receives. unbind clears nothing.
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

public class PreLoginApplyCreditCardActivity_ViewBinding implements Unbinder {
    @UiThread
    public PreLoginApplyCreditCardActivity_ViewBinding(final PreLoginApplyCreditCardActivity activity, View root) {
        activity.txvTitle    = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, root, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        // A single lookup serves both the field and the listener, so the stored ImageView and the
        // clickable view are the same object.
        final View view = BindingUtils.findRequiredView(R.id.imvBack, root, "field 'imvBack' and method 'onClick'");
        activity.imvBack     = BindingUtils.castView(view, R.id.imvBack, "field 'imvBack'", ImageView.class);
        view.setOnClickListener(new BackClickListener(activity));
        activity.txvDesc2    = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDesc2, root, "field 'txvDesc2'"), R.id.txvDesc2, "field 'txvDesc2'", TextView.class);
        activity.txvFeatures = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvFeatures, root, "field 'txvFeatures'"), R.id.txvFeatures, "field 'txvFeatures'", TextView.class);
        // Same pattern as the back image: the Button field and the view that gets the listener are
        // one instance.
        final View view1 = BindingUtils.findRequiredView(R.id.btnSubmit, root, "field 'btnSubmit' and method 'onClick'");
        activity.btnSubmit   = BindingUtils.castView(view1, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view1.setOnClickListener(new SubmitClickListener(activity));
        activity.iv_card     = BindingUtils.castView(BindingUtils.findRequiredView(R.id.iv_card, root, "field 'iv_card'"), R.id.iv_card, "field 'iv_card'", ImageView.class);
    }

    @Override
    public void unbind() {
    }


    /**
     * Back and submit listeners are identical apart from their names; each passes the clicked view
     * through unchanged.
     */
    public static final class BackClickListener extends DebouncedClickListener {
        private final PreLoginApplyCreditCardActivity activity;

        public BackClickListener(final PreLoginApplyCreditCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(final View view) {
            // The view argument lets onClick branch on which control was pressed, for example
            // imvBack versus btnSubmit.
            this.activity.onClick(view);
        }
    }

    public static final class SubmitClickListener extends DebouncedClickListener {
        private final PreLoginApplyCreditCardActivity activity;

        public SubmitClickListener(final PreLoginApplyCreditCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(final View view) {
            this.activity.onClick(view);
        }
    }
}
