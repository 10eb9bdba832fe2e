/*
 * Binds a customer-activation PIN screen's layout to its activity. The constructor fetches each
 * view by id from the given root with findRequiredView, casts it with castView to the widget type
 * of the matching activity field, and stores it there. It then gives the back image a
 * DebouncedClickListener subclass that calls the activity's no-argument onClick. The binding holds
 * no state, so unbind leaves the activity's fields and the listener in place.
 */
package com.jalretix.chasetest.ui.PreLogin.CustomerActivation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class CustomerActivationMPINActivity_ViewBinding implements Unbinder {
    @UiThread
    public CustomerActivationMPINActivity_ViewBinding(final CustomerActivationMPINActivity activity, View root) {
        activity.txvTitle   = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, root, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        activity.pinView    = BindingUtils.castView(BindingUtils.findRequiredView(R.id.pinView,  root, "field 'pinView'"), R.id.pinView, "field 'pinView'", NoMenuEditText.class);
        activity.btnSubmit  = BindingUtils.castView(BindingUtils.findRequiredView(R.id.btnSubmit, root, "field 'btnSubmit'"), R.id.btnSubmit, "field 'btnSubmit'", Button.class);

        // imvBack has no activity field, so this lookup is used only to attach the listener.
        BindingUtils.findRequiredView(R.id.imvBack, root, "method 'onClick'")
                .setOnClickListener(new BackClickListener(activity));
    }

    @Override
    @UiThread
    public void unbind() {
        // This binding keeps no references, so there is nothing to release.
    }

    /**
     * Holds the activity strongly and drops the clicked view, because the activity's onClick takes
     * no arguments.
     */
    public static final class BackClickListener extends DebouncedClickListener {
        private final CustomerActivationMPINActivity activity;

        public BackClickListener(final CustomerActivationMPINActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(final View view) {
            this.activity.onClick();
        }
    }
}
