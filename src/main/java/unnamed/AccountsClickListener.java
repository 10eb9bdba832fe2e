/*
 * Handles clicks for several buttons on the accounts screen, with the action number given at
 * construction choosing the behaviour. Action 0 shows a "coming soon" toast, and actions 1 to 3
 * switch the host activity to a named tab through showTab. Every other value opens the "OD
 * Accounts" tab.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.R;

public final class AccountsClickListener implements View.OnClickListener {
    public final int action;
    public final AccountsActivity activity;

    public AccountsClickListener(AccountsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        AccountsActivity activity = this.activity;
        // The switch has no bounds check, so an unexpected action such as 7 falls to default and
        // opens "OD Accounts" instead of failing.
        switch(this.action) {
            case 0: {
                Toast.makeText(activity, activity.getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                int n = AccountsActivity.DEFAULT_TAB;
                activity.showTab("My Accounts");
                return;
            }
            case 2: {
                int n1 = AccountsActivity.DEFAULT_TAB;
                activity.showTab("Fixed Deposit");
                return;
            }
            case 3: {
                int n2 = AccountsActivity.DEFAULT_TAB;
                activity.showTab("Loan Accounts");
                return;
            }
            default: {
                int n3 = AccountsActivity.DEFAULT_TAB;
                activity.showTab("OD Accounts");
            }
        }
    }
}
