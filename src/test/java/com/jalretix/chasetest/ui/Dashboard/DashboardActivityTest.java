/*
 * Checks the dashboard opened as the Home screen after login. It covers where each grid tile,
 * bottom tab, drawer row and banner page leads. It also covers what the balance check, the
 * accounts tab and logout do to the stored session data and the bank. Most checks read the class
 * name of the Intent the dashboard started, through opened().
 */
package com.jalretix.chasetest.ui.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.Accounts.FullStatementActivity;
import com.jalretix.chasetest.ui.ApplyNow.ApplyNowActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransferActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesalinkActivity;
import com.jalretix.chasetest.ui.InTheKnow.InTheKnowActivity;
import com.jalretix.chasetest.ui.LoggedInTest;
import com.jalretix.chasetest.ui.MPESA.MPESAActivity;
import com.jalretix.chasetest.ui.MoreServices.GoalListActivity;
import com.jalretix.chasetest.ui.MoreServices.FTDormantAccountActivity;
import com.jalretix.chasetest.ui.MoreServices.MoreServicesActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.LoanListActivity;
import com.jalretix.chasetest.ui.PayMerchant.PayMerchantActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardRewardPointActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Settings.ActivateOnlineBankinActivity;
import com.jalretix.chasetest.ui.Settings.AddAccountActivity;
import com.jalretix.chasetest.ui.Settings.BankContactUsActivity;
import com.jalretix.chasetest.ui.Settings.MyProfileActivity;
import com.jalretix.chasetest.ui.Settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SessionStore;

/** The dashboard after login: its balance, grid, bottom bar, drawer and banners. */
public class DashboardActivityTest extends LoggedInTest {
    private DashboardActivity dashboard;

    @Before
    public void openDashboard() throws Exception {
        // Opened with currentActivity set to Home, the same extra the accounts tab later sends
        // with the value Accounts.
        dashboard = open(new Intent(app, DashboardActivity.class).putExtra("currentActivity", "Home"));
    }

    /**
     * Returns the target class of the Intent that next yields for the dashboard; each click below
     * is followed by exactly one call.
     */
    private String opened() throws InterruptedException {
        return next(dashboard).getComponent().getClassName();
    }

    @Test
    public void tilesTabsAndDrawerRowsOpenTheirScreens() throws Exception {
        // One expected screen per grid position 0 to 7, in grid order; the cards screen is given
        // by its full class name rather than a class literal.
        String[] tiles = {FundTransferActivity.class.getName(), PesalinkActivity.class.getName(), PayMerchantActivity.class.getName(),
                "com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity", MPESAActivity.class.getName(),
                LoanListActivity.class.getName(), GoalListActivity.class.getName(), MoreServicesActivity.class.getName()};
        for (int i = 0; i < tiles.length; i++) {
            tap(dashboard.dashboardRecycler, i);
            assertEquals(tiles[i], opened());
        }
        View[] tabs = {dashboard.llKnow, dashboard.llStatement, dashboard.llApplyNow};
        Class<?>[] tabScreens = {InTheKnowActivity.class, FullStatementActivity.class, ApplyNowActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            assertEquals(tabScreens[i].getName(), opened());
        }
        // The drawer rows checked here skip row 4, and row 8 is the logout row tested in
        // logoutEndsTheSession; rows and rowScreens pair by index.
        int[] rows = {0, 1, 2, 3, 5, 6, 7};
        Class<?>[] rowScreens = {AddAccountActivity.class, MyProfileActivity.class, ActivateOnlineBankinActivity.class,
                ApplyNowActivity.class, FTDormantAccountActivity.class, BankContactUsActivity.class, SettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(dashboard.listViewDrawer, rows[i]);
            assertEquals(rowScreens[i].getName(), opened());
        }
    }

    @Test
    public void accountsTabRefreshesTheBalancesAndOpensAccounts() throws Exception {
        // Blanking the stored dashboard list first lets the assertion below prove that tapping the
        // tab stored a fresh one.
        SessionStore.putString(app, "DashboardArray", "[]");
        dashboard.llAccounts.performClick();
        Intent accounts = next(dashboard);
        assertEquals(AccountsActivity.class.getName(), accounts.getComponent().getClassName());
        assertEquals("Accounts", accounts.getStringExtra("currentActivity"));
        assertFalse(SessionStore.getString(app, "DashboardArray").equals("[]"));
    }

    @Test
    public void checkedBalanceShowsTheOverdraftLimitUnderItsOwnLabel() throws Exception {
        dashboard.checkBalanceText.performClick();
        waitFor(() -> dashboard.overDraftText.getVisibility() == View.VISIBLE);
        // The overdraft text stays hidden until the balance check returns, hence the wait on its
        // visibility.
        assertEquals("Overdraft Limit : KES 0.00", dashboard.overDraftText.getText().toString());
    }

    @Test
    public void bannersOpenTheFamilySdkAndTheLoyaltyPage() throws Exception {
        ViewPager2 banners = dashboard.findViewById(R.id.vpFamilyBanner);
        // ViewPager2 holds its pages in an internal RecyclerView as its first child, and that
        // RecyclerView exposes the pages' view holders.
        RecyclerView pages = (RecyclerView) banners.getChildAt(0);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first banner opens a screen in another package, which is named here by string.
        assertEquals("com.solravia.parentmodule.View.MainActivity", opened());

        // Moving to page 1 without animation and then idling the main looper lets the second
        // page's view holder be bound before it is clicked.
        banners.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent rewards = next(dashboard);
        assertEquals(CardRewardPointActivity.class.getName(), rewards.getComponent().getClassName());
        // The loyalty page must receive a non-empty token extra.
        assertFalse(rewards.getStringExtra("token").isEmpty());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        // The session ID is read before logout so the bank can be checked for it afterwards.
        String session = SessionStore.getString(app, "SessionID");
        tap(dashboard.listViewDrawer, 8);
        // The logout confirmation is accepted through its done view.
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        assertEquals(SecondTimeLoginNew.class.getName(), opened());
        assertFalse(server.bank.sessions.containsKey(session));
    }
}
