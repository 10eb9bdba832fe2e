/*
 * Tracks one account's pending status change as its switch is toggled, and updates the status
 * label to match. The adapter's switchList and labelList are shared by every listener built on
 * that adapter. An id goes into switchList when it is now checked but did not start that way. It
 * goes into labelList when it is now unchecked but started checked.
 */
package unnamed;

import com.jalretix.chasetest.ui.R;

import android.widget.CompoundButton;
import android.widget.TextView;


public final class AccountStatusToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final CardBlockAdapter host;
    public final boolean isBlockedInitially;
    public final String accountId;
    public final StatusViewHolder statusView;

    public AccountStatusToggleListener(CardBlockAdapter host, boolean isBlockedInitially, String accountId, StatusViewHolder statusView) {
        this.host = host;
        this.isBlockedInitially = isBlockedInitially;
        this.accountId = accountId;
        this.statusView = statusView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Going back to the starting state removes the id from both lists, so nothing stays
        // pending. For example, starting false, checking adds the id to switchList and unchecking
        // removes it again.
        if (checked != this.isBlockedInitially) {
            if (checked) {
                // The contains check stops an id from being added twice when the event fires more
                // than once.
                if (!this.host.switchList.contains(this.accountId)) {
                    this.host.switchList.add(this.accountId);
                }
                this.host.labelList.remove(this.accountId);
            } else {
                if (!this.host.labelList.contains(this.accountId)) {
                    this.host.labelList.add(this.accountId);
                }
                this.host.switchList.remove(this.accountId);
            }
        } else {
            this.host.switchList.remove(this.accountId);
            this.host.labelList.remove(this.accountId);
        }
        // The label depends only on the current checked value, not on the starting state.
        if (checked) {
            ((TextView) this.statusView.binding.statusText).setText("Active");
            ((TextView) this.statusView.binding.statusText).setTextColor(this.host.activity.getResources().getColor(R.color.blue_dashboard));
        } else {
            ((TextView) this.statusView.binding.statusText).setText("Blocked");
            ((TextView) this.statusView.binding.statusText).setTextColor(this.host.activity.getResources().getColor(R.color.greycolor));
        }
    }
}
