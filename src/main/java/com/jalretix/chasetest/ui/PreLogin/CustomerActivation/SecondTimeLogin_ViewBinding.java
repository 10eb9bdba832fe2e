/*
 * Binds the returning-user login screen. The constructor fetches ten views from the root by id and
 * casts each to its field's type: title, mobile and password inputs, forgot-PIN and register
 * texts, an activate button, the fingerprint image with its layout and label, and a version text.
 * It writes each one into the SecondTimeLogin instance. It adds no click listeners, so any click
 * handling has to be set up by SecondTimeLogin itself. Nothing is stored in the binding.
 */
package com.jalretix.chasetest.ui.PreLogin.CustomerActivation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditTextLogin;

import unnamed.BindingUtils;

public class SecondTimeLogin_ViewBinding implements Unbinder {
    @UiThread
    public SecondTimeLogin_ViewBinding(SecondTimeLogin login, View root) {
        login.txvTitle          = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvTitle, root, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        // Both inputs are cast to NoMenuEditTextLogin, so the layout must declare that class for
        // these ids or castView receives a mismatched view.
        login.edtMobileno       = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtMobileno, root, "field 'edtMobileno'"), R.id.edtMobileno, "field 'edtMobileno'", NoMenuEditTextLogin.class);
        login.edtPassword       = BindingUtils.castView(BindingUtils.findRequiredView(R.id.edtPassword, root, "field 'edtPassword'"), R.id.edtPassword, "field 'edtPassword'", NoMenuEditTextLogin.class);
        login.txvForgotPin      = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvForgotPin,root, "field 'txvForgotPin'"),R.id.txvForgotPin, "field 'txvForgotPin'", TextView.class);
        login.activate          = BindingUtils.castView(BindingUtils.findRequiredView(R.id.activate, root, "field 'activate'"), R.id.activate, "field 'activate'", Button.class);
        login.txvRegister       = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txvRegister, root, "field 'txvRegister'"), R.id.txvRegister, "field 'txvRegister'", TextView.class);
        // The fingerprint image, its container layout and the "or" label are bound as three
        // separate fields.
        login.ivFingerprint     = BindingUtils.castView(BindingUtils.findRequiredView(R.id.ivFingerprint, root, "field 'ivFingerprint'"), R.id.ivFingerprint, "field 'ivFingerprint'", ImageView.class);
        login.txv_or_label      = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_or_label, root, "field 'txv_or_label'"), R.id.txv_or_label, "field 'txv_or_label'", TextView.class);
        // This lookup has no spaces between its arguments but works the same as the others.
        login.llFingerPrint     = BindingUtils.castView(BindingUtils.findRequiredView(R.id.llFingerPrint,root,"field 'llFingerPrint'"),R.id.llFingerPrint,"field 'llFingerPrint'", LinearLayout.class);
        login.tvVersion         = BindingUtils.castView(BindingUtils.findRequiredView(R.id.tvVersion,root,"field 'tvVersion'"),R.id.tvVersion,"field 'tvVersion'", TextView.class);
    }

    /**
     * Empty: nothing is cleared, so the SecondTimeLogin fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
