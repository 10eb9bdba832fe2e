/*
 * Robolectric tests for the pre-login contact screen, reached from the activation screen's contact
 * tile, and for the screens its rows open: the bank contact list, the about page, the share page
 * and its web view. Each test starts from the private helper. Every later screen is reached by
 * tapping a row, then passing next(...) of the current screen to open(...), so each tap must come
 * before the next call that reads the started intent.
 */
package com.jalretix.chasetest.ui.PreLogin;

import static com.jalretix.chasetest.ui.LoggedInTest.next;
import static com.jalretix.chasetest.ui.LoggedInTest.open;
import static com.jalretix.chasetest.ui.LoggedInTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Settings.BankContactUsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Contact us before login: the bank's numbers, about, the share page and its web pages. */
public class ContactUsTest extends PreLoginTest {

    /**
     * Builds and sets up a fresh activation activity, so each test gets its own contact screen;
     * the click must come before next(activation), which reads what the click started.
     */
    private ContactUsActivity contactUs() throws Exception {
        CustomerActivcationNew activation = Robolectric.buildActivity(CustomerActivcationNew.class).setup().get();
        activation.contactLayout.performClick();
        return open(next(activation));
    }

    @Test
    public void contactListShowsTheBanksNumbersAndAddresses() throws Exception {
        ContactUsActivity contactUs = contactUs();
        // Row 0 is the row that leads to the bank contacts screen, where four entries are
        // expected, the first with that exact number.
        tap(contactUs.recyclerList, 0);
        BankContactUsActivity contacts = open(next(contactUs));
        assertEquals(4, contacts.contactList.getAdapter().getItemCount());
        TextView first = contacts.contactList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_number);
        assertEquals("0700000100", first.getText().toString());
        // Visibility GONE is the expected state of the home icon on this screen before login.
        assertEquals(android.view.View.GONE, contacts.homeImage.getVisibility());
    }

    @Test
    public void emailRowWithoutAMailAppKeepsTheList() throws Exception {
        ContactUsActivity contactUs = contactUs();
        tap(contactUs.recyclerList, 0);
        BankContactUsActivity contacts = open(next(contactUs));
        shadowOf(app).checkActivities(true); // this phone has no mail app
        // Row 3 is the email row; idling the main looper runs any posted work, so the
        // not-finishing check sees the outcome of the tap.
        tap(contacts.contactList, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(contacts.isFinishing());
    }

    @Test
    public void aboutShareAndWebPages() throws Exception {
        ContactUsActivity contactUs = contactUs();
        tap(contactUs.recyclerList, 4);
        AboutMfukoniActivity about = open(next(contactUs));
        // The about text must match the stub server bank's "About" info entry verbatim.
        assertEquals(server.bank.info.get("About"), about.dataView.getText().toString());
        about.findViewById(R.id.imv_back).performClick(); // back goes back, not to the dashboard
        assertTrue(about.isFinishing());
        // A null next started activity separates a plain finish from a finish that also launches
        // another screen.
        assertNull(shadowOf(about).getNextStartedActivity());

        // The contact screen object stays usable after the about page finishes, so row 1 is tapped
        // on it to reach the share page.
        tap(contactUs.recyclerList, 1);
        ShareActivity share = open(next(contactUs));
        // Share row 3 opens the web view, whose title string and the URL last loaded into its web
        // view field are both checked.
        tap(share.rv_list, 3);
        WebviewActivity web = open(next(share));
        assertEquals(app.getString(R.string.view_website), web.txv_title.getText().toString());
        assertEquals("https://www.acme-finance.example/", shadowOf(web.fb).getLastLoadedUrl());
    }
}
