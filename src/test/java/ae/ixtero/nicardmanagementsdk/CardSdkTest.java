/*
 * Runs the card SDK's set-PIN, verify-PIN, card-details and view-PIN screens under Robolectric
 * against a BankServer that each test starts and stops. setup builds the NIInput from a token the
 * server issues for card CRD1001, and tests then read the card's stored PIN back from the server
 * to check what the screens sent. The screens answer asynchronously, so waitFor keeps stepping the
 * main looper until a condition holds.
 */
package ae.ixtero.nicardmanagementsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ae.ixtero.nicardmanagementsdk.api.interfaces.SuccessErrorCancelResponse;
import ae.ixtero.nicardmanagementsdk.api.models.input.CardElementsConfig;
import ae.ixtero.nicardmanagementsdk.api.models.input.NIConnectionProperties;
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput;
import ae.ixtero.nicardmanagementsdk.api.models.input.NIPinFormType;
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources;
import ae.ixtero.nicardmanagementsdk.presentation.ui.card_details.CardDetailsActivity;
import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.PinFragmentBase;
import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinFragment;
import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SuccessErrorFragment;
import ae.ixtero.nicardmanagementsdk.presentation.ui.verify_pin.VerifyPinFragment;
import ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin.activity.ViewPinActivity;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.BankServer;
import stubs.card.CardRoutes;

/** The card SDK's own screens against the stand-in bank's card routes (card CRD1001, PIN 4455). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardSdkTest {
    /** A host the PIN screens report to. */
    public static class Host extends FragmentActivity
            implements SetPinFragment.OnFragmentInteractionListener, VerifyPinFragment.OnFragmentInteractionListener {
        /**
         * Null until a PIN screen reports its outcome; the mismatch test relies on it staying
         * null.
         */
        SuccessErrorCancelResponse result;

        @Override public void onSetPinFragmentCompletion(SuccessErrorCancelResponse r) { result = r; }
        @Override public void onVerifyPinFragmentCompletion(SuccessErrorCancelResponse r) { result = r; }
    }

    private BankServer server;
    private NIInput input;
    private final PinManagementResources english = new PinManagementResources("en");

    @Before public void start() throws Exception {
        // Port 0 takes any free port, so the real address is read back through baseUrl() and
        // published in the property.
        server = BankServer.start(0);
        System.setProperty("bank.base.url", server.baseUrl());
        input = new NIInput("BANK", "CRD1001", "CARD", new NIConnectionProperties(CardRoutes.token(server.bank.card("CRD1001"))));
    }

    /**
     * Stopping the server after each test keeps one test's card state and port from carrying into
     * the next.
     */
    @After public void stop() { server.stop(); }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms of real time so server and network threads can progress, and
        // idles 10 ms of looper time so their callbacks run on the main thread; after 15000 ms of
        // wall clock it fails with "timed out".
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Shows a PIN screen, keys in each PIN then done, and closes the outcome with OK. */
    private SuccessErrorCancelResponse keyIn(PinFragmentBase screen, String... pins) throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        screen.show(host.getSupportFragmentManager(), "pin");
        // Idling runs the pending fragment transaction, without which requireView would find no
        // view yet.
        shadowOf(Looper.getMainLooper()).idle();
        View keypad = screen.requireView();
        // A button's index equals its digit, so keys[c - '0'] maps '7' to sevenButton; a non-digit
        // character would fall outside the array.
        int[] keys = {R.id.zeroButton, R.id.oneButton, R.id.twoButton, R.id.threeButton, R.id.fourButton,
                R.id.fiveButton, R.id.sixButton, R.id.sevenButton, R.id.eightButton, R.id.nineButton};
        for (String pin : pins) {
            for (char c : pin.toCharArray()) keypad.findViewById(keys[c - '0']).performClick();
            // Done is pressed after every PIN, so the set-PIN screen gets an entry and then its
            // confirmation.
            keypad.findViewById(R.id.doneImageButton).performClick();
        }
        // The outcome fragment is added to the screen's child manager only after the server
        // answers, hence the wait.
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("SuccessErrorFragment") != null);
        SuccessErrorFragment outcome = (SuccessErrorFragment) screen.getChildFragmentManager().findFragmentByTag("SuccessErrorFragment");
        ((ViewGroup) outcome.requireView()).getChildAt(2).performClick();
        return host.result;
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test public void pinSetThroughTheSdkIsTheOneItVerifies() throws Exception {
        // Setting the PIN needs the same digits entered twice, after which the server's card holds
        // 1357; verifying then takes the new PIN and rejects the old 4455.
        assertNotNull(keyIn(SetPinFragment.newInstance(input, NIPinFormType.FOUR_DIGITS, english, 0), "1357", "1357").isSuccess());
        assertEquals("1357", server.bank.card("CRD1001").pin);
        assertNotNull(keyIn(VerifyPinFragment.newInstance(input, NIPinFormType.FOUR_DIGITS, english, 0), "1357").isSuccess());
        assertNotNull(keyIn(VerifyPinFragment.newInstance(input, NIPinFormType.FOUR_DIGITS, english, 0), "4455").isError());
    }

    @Test public void detailsShownOfTheCardAskedFor() throws Exception {
        Activity details = Robolectric.buildActivity(CardDetailsActivity.class, CardDetailsActivity.Companion.intent(
                ApplicationProvider.getApplicationContext(), input, null, null, new CardElementsConfig(), 0)).setup().get();
        // Waiting for the holder's name shows the server's details have arrived before the toggle
        // is pressed.
        waitFor(() -> text(details, R.id.cardHolderNameTextView).equals("JANE WANJIRU"));
        // The number and CVV are read only after this click on the show/hide holder.
        details.findViewById(R.id.hideShowDetailsImageViewHolder).performClick();
        assertEquals("4111 1100 0000 1001", text(details, R.id.cardNumberTextView));
        assertEquals("123", text(details, R.id.cvvCodeTextView));
    }

    @Test public void pinShownIsTheCards() throws Exception {
        Activity view = Robolectric.buildActivity(ViewPinActivity.class, ViewPinActivity.Companion.intent(
                ApplicationProvider.getApplicationContext(), input, NIPinFormType.FOUR_DIGITS, english, 0)).setup().get();
        View pin = view.findViewById(R.id.fourDigitPinView);
        // The fourth digit is the last of a four-digit PIN, so once it has text the whole PIN 4455
        // is on screen.
        waitFor(() -> ((TextView) pin.findViewById(R.id.pinForthDigit)).getText().length() > 0);
        assertEquals("4", ((TextView) pin.findViewById(R.id.pinFirstDigit)).getText().toString());
        assertEquals("5", ((TextView) pin.findViewById(R.id.pinForthDigit)).getText().toString());
    }

    @Test public void aConfirmationThatDiffersStartsOverAndSetsNothing() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SetPinFragment screen = SetPinFragment.newInstance(input, NIPinFormType.FOUR_DIGITS, english, 0);
        screen.show(host.getSupportFragmentManager(), "pin");
        shadowOf(Looper.getMainLooper()).idle();
        View keypad = screen.requireView();
        // 1234 then 4321, each followed by done: a confirmation that differs from the first entry.
        for (int key : new int[] {R.id.oneButton, R.id.twoButton, R.id.threeButton, R.id.fourButton, R.id.doneImageButton,
                R.id.fourButton, R.id.threeButton, R.id.twoButton, R.id.oneButton, R.id.doneImageButton}) {
            keypad.findViewById(key).performClick();
        }
        // The title shows the mismatch message, while the server's PIN stays 4455 and the host
        // never receives a completion.
        assertEquals(host.getString(R.string.set_pin_description_pin_not_match_en),
                ((TextView) keypad.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("4455", server.bank.card("CRD1001").pin);
        assertNull(host.result);
    }
}
