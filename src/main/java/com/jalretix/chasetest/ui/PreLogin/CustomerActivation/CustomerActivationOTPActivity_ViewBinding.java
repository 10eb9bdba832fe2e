/*
 * Binds the OTP activation screen: it casts and stores the title TextView in the activity and
 * routes back-image clicks through a DebouncedClickListener subclass to the activity's no-argument
 * onClick. No reference is kept, so unbind has nothing to clear.
 */
package com.jalretix.chasetest.ui.PreLogin.CustomerActivation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class CustomerActivationOTPActivity_ViewBinding implements Unbinder {
    @UiThread
    public CustomerActivationOTPActivity_ViewBinding(final CustomerActivationOTPActivity activity, View root) {
        activity.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, root, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);

        // The back image is not stored anywhere, only given a listener.
        BindingUtils.findRequiredView(R.id.imvBack, root, "method 'onClick'")
                .setOnClickListener(new BackClickListener(activity));
    }

    @Override
    @UiThread
    public void unbind() {
    }

    /**
     * Keeps the activity for the view's lifetime and calls onClick() without passing the view.
     */
    public static final class BackClickListener extends DebouncedClickListener {
        private final CustomerActivationOTPActivity activity;

        public BackClickListener(final CustomerActivationOTPActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(final View view) {
            this.activity.onClick();
        }
    }
}
