/*
 * Binds the web view screen. It stores the title, progress bar and WebView in the activity and
 * gives the back image a DebouncedClickListener subclass that calls onClick(). The binding keeps
 * the activity and the back view in fields, so unbind can null the three activity fields and
 * remove the listener.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class WebviewActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind.
     */
    private WebviewActivity target;
    /**
     * Kept only so unbind can reach the listener later.
     */
    private View viewImvBack;

    @UiThread
    public WebviewActivity_ViewBinding(final WebviewActivity activity, View root) {
        this.target = activity;
        activity.txvTitle     = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle,    root, "field 'txvTitle'"),    R.id.txvTitle, "field 'txvTitle'", TextView.class);
        activity.progressBar  = BindingUtils.castView(BindingUtils.findRequiredView(R.id.progressBar, root, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        activity.web          = BindingUtils.castView(BindingUtils.findRequiredView(R.id.web,         root, "field 'web'"),         R.id.web, "field 'web'", WebView.class);

        // imvBack only gets a listener and no activity field keeps it, so the activity cannot reach this
        // view through the binding.
        viewImvBack = BindingUtils.findRequiredView(R.id.imvBack, root, "method 'onClick'");
        viewImvBack.setOnClickListener(new BackClickListener(activity));
    }

    @Override
    @UiThread
    public void unbind() {
        // No null check here, so unbind must run once and only after construction.
        WebviewActivity target = this.target;
        this.target = null;
        target.txvTitle = null;
        target.progressBar = null;
        target.web = null;
        // Removing the listener drops the view's reference to the activity held by
        // BackClickListener.
        viewImvBack.setOnClickListener(null);
        viewImvBack = null;
    }

    /**
     * Forwards back clicks to onClick() and discards the view argument.
     */
    public static final class BackClickListener extends DebouncedClickListener {
        private final WebviewActivity activity;

        public BackClickListener(final WebviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(final View view) {
            this.activity.onClick();
        }
    }
}
