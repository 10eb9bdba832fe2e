/*
 * Robolectric tests for the first start of the app. The helper moves the education pager to the
 * last slide, where the done button must show, and opens the activation screen. The main test
 * enters the mobile, types the server's OTP, sets a four-digit M-PIN and waits until the session
 * store holds a mobile. It then checks the stub bank's customer and builds a splash activity that
 * must now start the login screen. The other test walks the checks of each step: missing and zero
 * number, unregistered number, wrong OTP and short M-PIN.
 */
package com.jalretix.chasetest.ui.PreLogin;

import static com.jalretix.chasetest.ui.LoggedInTest.next;
import static com.jalretix.chasetest.ui.LoggedInTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jalretix.chasetest.ui.PreLogin.CustomerActivation.CustomerActivationMPINActivity;
import com.jalretix.chasetest.ui.PreLogin.CustomerActivation.CustomerActivationOTPActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.Bank;
import unnamed.SessionStore;

/** First run: education slides, activation with the OTP, the M-PIN; the next start logs in. */
public class FirstRunTest extends PreLoginTest {
    /**
     * Shared by both tests; the stub bank must know this number, since the OTP and customer
     * lookups use it.
     */
    static final String MOBILE = "0733000222";

    private CustomerActivcationNew activation() throws Exception {
        MfukoniEducationScreenActivity education = Robolectric.buildActivity(MfukoniEducationScreenActivity.class).setup().get();
        // pageCount - 1 is the last slide index, so with three slides the pager goes to index 2,
        // where the done button must be visible.
        education.viewPager.setCurrentItem(education.pageCount - 1);
        assertEquals(View.VISIBLE, education.doneButton.getVisibility());
        education.doneButton.performClick();
        return open(next(education));
    }

    @Test
    public void activationSetsTheMpinAndTheNextStartOpensLogin() throws Exception {
        CustomerActivcationNew activation = activation();
        activation.mobileNumberField.setText(MOBILE);
        activation.activateButton.performClick();
        CustomerActivationOTPActivity otp = open(next(activation));
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        CustomerActivationMPINActivity mpin = open(next(otp));
        mpin.edt_pin.setText("2468");
        mpin.btn_submit.performClick();
        // The M-PIN submit finishes asynchronously, so the test polls until the CMOBILE session
        // entry is non-empty before reading the bank.
        waitFor(() -> !SessionStore.getString(app, "CMOBILE").isEmpty());
        Bank.Customer grace = server.bank.customerByMobile(MOBILE);
        assertTrue(grace.activated);
        assertEquals("2468", grace.mpin);
        // Done on the success dialog must lead straight to the login screen, not back to
        // activation.
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        assertEquals(SecondTimeLoginNew.class.getName(), next(mpin).getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper for two seconds lets the splash screen's delayed start run; with
        // the saved session it must pick login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(SecondTimeLoginNew.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activationChecksTheNumberTheOtpAndTheMpin() throws Exception {
        CustomerActivcationNew activation = activation();
        // No number gives the empty-number toast, "000" the zero-number toast, and a well-formed
        // but unknown number the not-registered dialog.
        activation.activateButton.performClick();
        assertEquals(app.getString(R.string.enter_mobile_number_validation), toast());
        activation.mobileNumberField.setText("000");
        activation.activateButton.performClick();
        assertEquals(app.getString(R.string.mobile_number_zero_validation), toast());
        activation.mobileNumberField.setText("0700000009");
        activation.activateButton.performClick();
        assertEquals("This mobile number is not registered for mobile banking", dialogText());

        activation.mobileNumberField.setText(MOBILE);
        activation.activateButton.performClick();
        CustomerActivationOTPActivity otp = open(next(activation));
        otp.otpFragment.pinView.setText("000000");
        otp.otpFragment.submitButton.performClick();
        // The Invalid OTP toast arrives asynchronously, hence the wait, and the pin view must be
        // cleared for a retry.
        waitFor(() -> "Invalid OTP".equals(toast()));
        assertEquals("", otp.otpFragment.pinView.getText().toString());

        // The M-PIN screen is built directly from the OTP screen's intent, since the wrong OTP
        // never reached it; a two-digit PIN must give the M-PIN validation toast.
        CustomerActivationMPINActivity mpin = Robolectric.buildActivity(CustomerActivationMPINActivity.class, otp.getIntent()).setup().get();
        mpin.edt_pin.setText("12");
        mpin.btn_submit.performClick();
        assertEquals(app.getString(R.string.valid_mpin_error), toast());
    }
}
