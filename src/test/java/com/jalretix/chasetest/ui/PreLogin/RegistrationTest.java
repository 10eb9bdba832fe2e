/*
 * Covers both self-registration paths. The chooser opened from the activation screen's
 * registration tile decides, by radio button id, which form opens next. The account holder test
 * follows the agreement text's link to the local server and checks that it serves an HTML page. It
 * then submits a matching record, a mismatching mobile number and a malformed email in turn on the
 * same form. The card test fills fields through the view binding and expects a national id that is
 * too short to be rejected.
 */
package com.jalretix.chasetest.ui.PreLogin;

import static com.jalretix.chasetest.ui.LoggedInTest.next;
import static com.jalretix.chasetest.ui.LoggedInTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.PreLoginCardRegistrationActivityNew;
import com.jalretix.chasetest.ui.PreLogin.newui.PreloginSelfRegistrationActivityNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SelfRegister;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;

/** Self registration (account holders) and card self registration, from the activation screen's tile. */
public class RegistrationTest extends PreLoginTest {

    /**
     * Opens the activation screen, taps registration, checks the radio button with the given id
     * and proceeds. The screen returned is whichever one the chooser starts, typed by the caller.
     */
    private <T extends Activity> T chosen(int option) throws Exception {
        CustomerActivcationNew activation = Robolectric.buildActivity(CustomerActivcationNew.class).setup().get();
        activation.acRegistrationLayout.performClick();
        SelfRegister chooser = open(next(activation));
        chooser.radioGroup.check(option);
        chooser.proceedButton.performClick();
        return open(next(chooser));
    }

    @Test
    public void accountHolderRegistersForMobileBanking() throws Exception {
        PreloginSelfRegistrationActivityNew form = chosen(R.id.sbm);
        // The agreement text must be a Spanned that carries URL spans; the first span is the terms
        // link.
        URLSpan[] terms = ((Spanned) form.agreementView.getText()).getSpans(0, form.agreementView.length(), URLSpan.class);
        assertEquals(server.baseUrl() + "terms", terms[0].getURL()); // the bank's terms page, which answers
        // A real HTTP request to the test server shows that the link resolves, not only that the
        // text holds the address.
        HttpURLConnection page = (HttpURLConnection) new URL(terms[0].getURL()).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        form.fullNameField.setText("Grace Achieng");
        form.accountNumberField.setText("0100300001000");
        form.mobileField.setText("0733000222");
        form.emailField.setText("grace@example.com");
        form.addressField.setText("21/11/1995");
        form.submitButton.performClick();
        assertTrue(dialogText().startsWith("Your registration request"));
        assertEquals("PL_SELFREG_MB_REQ", server.bank.requests.get(server.bank.requests.size() - 1).get("code"));

        // The same form is reused. Changing only the mobile makes the server report a mismatch,
        // and the dialog shows the server's message word for word.
        form.mobileField.setText("0712345678");
        form.submitButton.performClick();
        assertEquals("The account number and mobile number do not match our records", dialogText());
        // With the mismatching mobile still in place, the malformed email is caught on the device
        // by a toast before any dialog.
        form.emailField.setText("grace");
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.valid_email_id), toast());
    }

    @Test
    public void cardCustomerRegisters() throws Exception {
        PreLoginCardRegistrationActivityNew form = chosen(R.id.credit_card);
        form.binding.cif.setText("100003");
        form.binding.nationalId.setText("30123456");
        form.binding.mobileNumber.setText("0733000222");
        form.binding.email.setText("grace@example.com");
        form.binding.dob.setText("21/11/1995");
        // The activity's nationalId field is assigned directly with the birth date in
        // year-month-day form, while the dob box holds day/month/year.
        form.nationalId = "1995-11-21";
        form.binding.submit.performClick();
        assertTrue(dialogText().startsWith("Your registration request"));

        // A three-digit id fails the device-side id check and shows the invalid-national-id toast.
        form.binding.nationalId.setText("000");
        form.binding.submit.performClick();
        assertEquals(app.getString(R.string.invalid_national_id), toast());
    }
}
