/*
 * Binds the debit-card application screen. The constructor fills six activity fields: title, back
 * image, two description texts, submit button and card image. Back and submit clicks go through
 * DebouncedClickListener subclasses to the activity's onClick(View). Unlike the other card
 * bindings, it stores the activity in target so unbind can detach both listeners and null every
 * bound field once.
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

public class PreLoginApplyDebitCardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a null value marks that unbind has
     * already run.
     */
    private PreLoginApplyDebitCardActivity target;

    @UiThread
    public PreLoginApplyDebitCardActivity_ViewBinding(final PreLoginApplyDebitCardActivity activity, View root) {
        this.target = activity;
        activity.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, root, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        final View view = BindingUtils.findRequiredView(R.id.imvBack, root, "field 'imvBack' and method 'onClick'");
        activity.imvBack = BindingUtils.castView(view, R.id.imvBack, "field 'imvBack'", ImageView.class);
        view.setOnClickListener(new BackClickListener(activity));
        activity.txvDesc1 = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDesc1, root, "field 'txvDesc1'"), R.id.txvDesc1, "field 'txvDesc1'", TextView.class);
        activity.txvDesc2 = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvDesc2, root, "field 'txvDesc2'"), R.id.txvDesc2, "field 'txvDesc2'", TextView.class);
        final View view1 = BindingUtils.findRequiredView(R.id.btnSubmit, root, "field 'btnSubmit' and method 'onClick'");
        activity.btnSubmit = BindingUtils.castView(view1, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view1.setOnClickListener(new SubmitClickListener(activity));
        activity.iv_card = BindingUtils.castView(BindingUtils.findRequiredView(R.id.iv_card, root, "field 'iv_card'"), R.id.iv_card, "field 'iv_card'", ImageView.class);
    }

    /**
     * Calling this twice throws IllegalStateException on the second call instead of nulling fields
     * on an already cleared activity.
     */
    @Override
    public void unbind() {
        final PreLoginApplyDebitCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a failure later in unbind still counts as
        // unbound.
        this.target = null;
        // Listeners are removed through the fields, so these two lines must come before imvBack
        // and btnSubmit are set to null or they would dereference null.
        target.imvBack.setOnClickListener(null);
        target.btnSubmit.setOnClickListener(null);
        target.txvTitle = null;
        target.imvBack = null;
        target.txvDesc1 = null;
        target.txvDesc2 = null;
        target.btnSubmit = null;
        target.iv_card = null;
    }

    /**
     * The listener holds the activity in a final field, so removing it from the view in unbind is
     * what releases that reference.
     */
    public static final class BackClickListener extends DebouncedClickListener {
        private final PreLoginApplyDebitCardActivity activity;

        public BackClickListener(final PreLoginApplyDebitCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(final View view) {
            this.activity.onClick(view);
        }
    }

    public static final class SubmitClickListener extends DebouncedClickListener {
        private final PreLoginApplyDebitCardActivity activity;

        public SubmitClickListener(final PreLoginApplyDebitCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(final View view) {
            // Same onClick as the back listener; the view passed in is btnSubmit.
            this.activity.onClick(view);
        }

    }
}
