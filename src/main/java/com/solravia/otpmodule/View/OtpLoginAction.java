/*
 * Bundles two navigation-result callbacks for the OTP login screen: the constructor stores the
 * OtpLogin, a SerializableValueHolder and an index, and invoke passes both stored objects to the
 * return method that the index picks.
 */
package com.solravia.otpmodule.View;

import unnamed.NoArgSupplier;
import unnamed.SerializableValueHolder;

public final class OtpLoginAction implements NoArgSupplier {
    public final int index;
    public final OtpLogin login;
    public final SerializableValueHolder state;

    public OtpLoginAction(OtpLogin otpLogin, SerializableValueHolder serializableValueHolder, int index) {
        this.index = index;
        this.login = otpLogin;
        this.state = serializableValueHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return OtpLogin$onCreate$1$1$1.returnNavigationResultDefault(this.login, this.state);
            default:
                // Every index except 0 calls returnNavigationResult rather than the default
                // variant.
                return OtpLogin$onCreate$1$1$1.returnNavigationResult(this.login, this.state);
        }
    }
}
