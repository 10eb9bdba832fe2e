/*
 * Robolectric tests for the forgotten M-PIN path. The helper saves the mobile in session storage,
 * builds the login screen, clicks forgot PIN, submits the number on the first form and opens the
 * security question form. The reset test answers both questions, enters the server's OTP and
 * checks that the stub bank marks the M-PIN for change and no longer holds the old one. The other
 * test covers empty input, an unregistered number and a wrong answer.
 */
package com.jalretix.chasetest.ui.PreLogin;

import static com.jalretix.chasetest.ui.LoggedInTest.next;
import static com.jalretix.chasetest.ui.LoggedInTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.Bank;
import unnamed.SessionStorage;

/** Forgot M-PIN from the login screen: number, two security answers, the OTP, a temporary M-PIN. */
public class ForgotMpinTest extends PreLoginTest {
    /**
     * The stub bank starts this customer with M-PIN "1234", and the tests use that value to tell a
     * reset from no reset.
     */
    static final String MOBILE = "0712345678";

    private ForgotPasswordForm2Activity questions() throws Exception {
        SessionStorage.saveValue(app, "CMOBILE", MOBILE);
        SecondTimeLoginNew login = Robolectric.buildActivity(SecondTimeLoginNew.class).setup().get();
        login.forgotPinView.performClick();
        ForgotPasswordForm1Activity form1 = open(next(login));
        form1.mobileEdit.setText(MOBILE);
        form1.submitButton.performClick();
        return open(next(form1));
    }

    @Test
    public void answersAndOtpResetTheMpin() throws Exception {
        ForgotPasswordForm2Activity form2 = questions();
        // The first question text must come from this customer's data in the stub bank.
        assertEquals("In which town were you born?", form2.question1View.getText().toString());
        form2.answer1Input.setText("Nakuru");
        form2.answer2Input.setText("Simba");
        form2.submitButton.performClick();
        PreLoginOTPActivity otp = open(next(form2));
        otp.otpFragment.pinView.setText(server.lastOtp(MOBILE));
        otp.otpFragment.submitButton.performClick();
        assertTrue(dialogText().startsWith("Your temporary M-PIN has been sent"));
        Bank.Customer jane = server.bank.customerByMobile(MOBILE);
        assertTrue(jane.mpinToChange);
        // Only inequality with the old M-PIN is checked, since the test does not know the
        // temporary one.
        assertTrue(!"1234".equals(jane.mpin));
    }

    @Test
    public void formsCheckTheNumberAndTheAnswers() throws Exception {
        // Built directly, without the login screen, the first form starts with an empty number and
        // must reject a bare submit.
        ForgotPasswordForm1Activity form1 = Robolectric.buildActivity(ForgotPasswordForm1Activity.class).setup().get();
        form1.submitButton.performClick();
        assertEquals(app.getString(R.string.txtEmpty), toast());
        form1.mobileEdit.setText("0700000009");
        form1.submitButton.performClick();
        assertTrue(dialogText().contains("not registered"));

        ForgotPasswordForm2Activity form2 = questions();
        form2.submitButton.performClick();
        assertEquals(app.getString(R.string.txtEmpty), toast());
        // A wrong first answer with a correct second must bring some dialog while the M-PIN stays
        // "1234", so no partial reset happens.
        form2.answer1Input.setText("Mombasa");
        form2.answer2Input.setText("Simba");
        form2.submitButton.performClick();
        assertTrue(dialogText().length() > 0);
        assertEquals("1234", server.bank.customerByMobile(MOBILE).mpin);
    }
}
