/*
 * Tests the account screens reached by row index from the dashboard drawer, each against the
 * server's bank. A profile photo is stored in shared preferences and then removed. Fingerprint
 * login is enabled, an account number is validated and then linked, and online banking is
 * activated after the M-PIN. The contact list is counted. The last test logs out through the
 * drawer, checks that the server dropped the session, logs in again and advances the main looper
 * by the session timeout to get the expiry dialog. Row numbers follow the drawer's item order, so
 * reordering the drawer changes which screen each test reaches.
 */
package com.jalretix.chasetest.ui.Settings;

import static com.jalretix.chasetest.ui.PreLogin.PreLoginTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.jalretix.chasetest.ui.ConfirmationAndResult.TransactionMPINActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.SBMApp;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.SessionStore;

/** The drawer's account screens: profile photo, touch ID, add account, online banking, contact us; logout and the session timeout. */
public class AccountSettingsTest extends SettingsScreenTest {

    @Test
    public void profilePhotoIsKeptAndRemoved() throws Exception {
        MyProfileActivity profile = fromDrawer(1);
        assertEquals("Jane Wanjiru", profile.nameText.getText().toString());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Calls the result handler directly with a bitmap under the data extra, the form a camera
        // thumbnail comes back in, so no camera is started.
        profile.onActivityResult(MyProfileActivity.REQUEST_CODE_CAMERA, Activity.RESULT_OK, photo);
        // The photo is kept in the screen's own preferences file under image_data; the null
        // default makes the assertion fail if nothing was written.
        assertNotNull(profile.getSharedPreferences(profile.prefsFileName, 0).getString("image_data", null));
        // Opens the picker dialog directly so that its remove option can be tapped.
        profile.showImagePickerDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.remove_photo).performClick();
        assertNull(profile.getSharedPreferences(profile.prefsFileName, 0).getString("image_data", null));
    }

    @Test
    public void touchIdIsTurnedOn() throws Exception {
        // Enrolled fingerprints are set before the screen opens, so any check it makes on creation
        // already sees one.
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setHasEnrolledFingerprints(true);
        TouchIDActivity touch = fromDrawer(4);
        touch.switch_touch.setChecked(true);
        touch.btn_submit.performClick();
        assertEquals("Fingerprint login has been enabled", dialogText());
        assertTrue(server.bank.customerByMobile(MOBILE).fingerprint);
        // Both sides must agree: the server's customer flag and the device's FingerPrintEnabled
        // value.
        assertTrue(SessionStore.getBoolean(app, "FingerPrintEnabled"));
    }

    @Test
    public void accountIsAddedToMobileBanking() throws Exception {
        // Jane's account that mobile banking does not show yet; the form wants its 13 digits
        AddAccountActivity add = fromDrawer(0);
        add.chAccountNo.setText("0100100004");
        add.submit.performClick();
        assertEquals(app.getString(R.string.valid_sbm_acc_no), ShadowToast.getTextOfLatestToast());
        add.chAccountNo.setText("0100100004000");
        add.submit.performClick();
        assertEquals("Account 0100100004000 has been added to mobile banking", dialogText());
        // The effect checked is the linked flag on the server's account record, not only the
        // dialog text.
        assertTrue(server.bank.account("0100100004000").linked);
    }

    @Test
    public void onlineBankingIsActivatedWithTheMpin() throws Exception {
        ActivateOnlineBankinActivity online = fromDrawer(2);
        online.edtac.setText("jane.w");
        online.submit.performClick();
        // On this dialog the view with id cancel is the one that goes on to the M-PIN screen,
        // which the next line expects.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        TransactionMPINActivity mpin = open(next(online));
        assertEquals(app.getString(R.string.ACTVATION_OB_REQ), mpin.getIntent().getStringExtra("RequestService"));
        mpin.edt_pin.setText("1234");
        mpin.btn_submit.performClick();
        // The request goes out only after the PIN is submitted, so the test waits until the server
        // has recorded one; index 0 relies on it being the only request in this test.
        waitFor(() -> server.bank.requests.size() > 0);
        assertEquals("jane.w", server.bank.requests.get(0).get("PreferdUID"));
    }

    @Test
    public void bankContactsAfterLogin() throws Exception {
        BankContactUsActivity contacts = fromDrawer(6);
        assertEquals(4, contacts.contactList.getAdapter().getItemCount());
    }

    @Test
    public void logoutAndSessionTimeoutLeadToTheLogin() throws Exception {
        DashboardActivity dashboard = open(new Intent(app, DashboardActivity.class).putExtra("currentActivity", "Home"));
        String session = SessionStore.getString(app, "SessionID");
        // Row 8 is logout, and the done button on its dialog ends the session.
        drawer(dashboard, 8);
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        assertEquals(SecondTimeLoginNew.class.getName(), next(dashboard).getComponent().getClassName());
        // The old session id must be gone from the server, not only from the device.
        assertFalse(server.bank.sessions.containsKey(session));

        logIn();
        DashboardActivity again = open(new Intent(app, DashboardActivity.class).putExtra("currentActivity", "Home"));
        SBMApp.refresh();
        // The main looper is advanced by exactly SESSION_TIMEOUT, so an expiry posted for that
        // delay runs and shows the expired dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SBMApp.SESSION_TIMEOUT));
        assertEquals(app.getString(R.string.SESSION_EXPIRED), dialogText());
    }
}
