/*
 * Drives three pre-login forms to submission. Each form is first submitted with one bad field, to
 * check the app's validation toast, and then corrected so that the success dialog shows. After
 * that, the newest request recorded by the server's bank is inspected. Screens are reached as a
 * user would reach them: a tile or list tap, then next() to take the started intent and open() to
 * build that activity.
 */
package com.jalretix.chasetest.ui.PreLogin;

import static com.jalretix.chasetest.ui.LoggedInTest.next;
import static com.jalretix.chasetest.ui.LoggedInTest.open;
import static com.jalretix.chasetest.ui.LoggedInTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginApplyDebitCardActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginDebitCardFormActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginDebitCardListActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The forms filed before login: feedback, the pay merchant application, a card application. */
public class PreLoginFormsTest extends PreLoginTest {

    /**
     * Returns the newest recorded request as a field map. The assertions that use it hold only for
     * the latest submit, so call it after dialogText() has waited for the reply.
     */
    private Map<String, String> lastRequest() {
        return server.bank.requests.get(server.bank.requests.size() - 1);
    }

    @Test
    public void feedbackIsSentFromTheActivationScreen() throws Exception {
        CustomerActivcationNew activation = Robolectric.buildActivity(CustomerActivcationNew.class).setup().get();
        activation.feedbackLayout.performClick();
        FeedBackActivity feedback = open(next(activation));
        feedback.nameEdit.setText("Grace Achieng");
        feedback.mobileEdit.setText("0733000222");
        // The address has no @ or domain, so the submit must stop at the email-format check and
        // show the valid-email toast.
        feedback.emailEdit.setText("grace");
        feedback.commentEdit.setText("Great app");
        feedback.submitButton.performClick();
        assertEquals(app.getString(R.string.valid_email_id), toast());
        // Once the email is emptied the form goes through, so an empty email passes where a
        // malformed one is refused.
        feedback.emailEdit.setText("");
        feedback.submitButton.performClick();
        assertTrue(dialogText().startsWith("Thank you"));
        // Both reads use the same newest request, the feedback call, which carries the typed
        // comment under the COMMENT key.
        assertEquals("PL_FEEDBACK_REQ", lastRequest().get("code"));
        assertEquals("Great app", lastRequest().get("COMMENT"));
    }

    @Test
    public void payMerchantApplicationFromOtherServices() throws Exception {
        OtherServicesActivity services = Robolectric.buildActivity(OtherServicesActivity.class).setup().get();
        tap(services.serviceList, 1);
        ApplyforPayMerchantActivity form = open(next(services));
        form.businessNameInput.setText("Grace Groceries");
        form.mobileNumberInput.setText("0733000222");
        form.accountNumberInput.setText("0100300001000");
        form.businessAccNoInput.setText("0100300001000");
        form.companyAddressInput.setText("Kisumu");
        form.tillNumberInput.setText("55555");
        // choose opens each field's picker dialog and clicks the given row, so these indexes
        // follow the order of each dialog's items.
        choose(form.haveBusinessAccountInput, 0);
        choose(form.typeInput, 2);
        choose(form.activeMpinInput, 0);
        // Row 1 of the terms picker must block the submit with the accept-terms toast; row 0 is
        // picked next and lets the form through.
        choose(form.termsInput, 1);
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.accept_terms_conditions), toast());
        choose(form.termsInput, 0);
        form.submitButton.performClick();
        assertTrue(dialogText().startsWith("Thank you"));
        // The type picked with row 2 is what the server receives as MERCHANT_TYPE.
        assertEquals("Issue me a Pay Bill", lastRequest().get("MERCHANT_TYPE"));
    }

    @Test
    public void debitCardApplicationFromTheCardProducts() throws Exception {
        CardProductsActivity products = Robolectric.buildActivity(CardProductsActivity.class).setup().get();
        // Index 0 is taken at each level: the product group, then the card, then its apply screen,
        // whose submit opens the form.
        tap(products.recyclerList, 0);
        PreLoginDebitCardListActivity cards = open(next(products));
        tap(cards.rvList, 0);
        PreLoginApplyDebitCardActivity card = open(next(cards));
        card.submitButton.performClick();
        PreLoginDebitCardFormActivity form = open(next(card));
        form.edtName.setText("Grace Achieng");
        // Five digits are too few for a mobile number, so the first submit stops with the
        // valid-mobile toast.
        form.edtMobileNumber.setText("07330");
        form.edtEmail.setText("grace@example.com");
        form.edtComment.setText("Please call me");
        form.btnSubmit.performClick();
        assertEquals(app.getString(R.string.valid_mobile_number), toast());
        form.edtMobileNumber.setText("0733000222");
        form.btnSubmit.performClick();
        assertTrue(dialogText().startsWith("Thank you"));
        assertEquals("PRE_DB_VC_REQ", lastRequest().get("code"));
    }
}
