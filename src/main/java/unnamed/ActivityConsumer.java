/*
 * Passes a consumer callback to one of two static FragmentActivity handlers, chosen by the action
 * code fixed at construction. Action 0 passes the value as a Configuration, and any other code
 * passes it as an Intent.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ActivityConsumer implements Consumer {
    public final int action;
    public final FragmentActivity activity;

    public ActivityConsumer(FragmentActivity fragmentActivity, int i) {
        this.action = i;
        this.activity = fragmentActivity;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // The cast is unchecked, so a value of the wrong type for the action throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                FragmentActivity.m(this.activity, (Configuration) obj);
                return;
            default:
                FragmentActivity.o(this.activity, (Intent) obj);
                return;
        }
    }
}
