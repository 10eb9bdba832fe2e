/*
 * One lifecycle observer that keeps four untyped arguments and, on each lifecycle event, forwards
 * them with the owner and event to the handler selected by kind. Kind 0 goes to
 * ActivityResultRegistry.a with a registry, key, callback and contract. Kind 1 goes to
 * ManageCardKt with a dashboard view model, string, card and state, and kind 2 goes to the
 * parent-module TaskDetailsKt with a context, activity, view model and state. Any other kind goes
 * to the earnings TaskDetailsKt.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.solravia.parentmodule.Model.Pcard.Card;
import com.solravia.parentmodule.View.LimitandPending.TaskDetailsKt;
import com.solravia.parentmodule.View.pCard.ManageCardKt;
import com.solravia.parentmodule.ViewModel.ParentDashboardVM;
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel;

public final class LifecycleCallbackObserver implements LifecycleEventObserver {
    public final int kind;
    /**
     * The types of first to fourth depend on kind and are checked only by the casts when an event
     * arrives, so a mismatch fails then rather than at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public LifecycleCallbackObserver(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                ActivityResultRegistry.a((ActivityResultRegistry) this.first, (String) this.second, (ActivityResultCallback) this.third, (ActivityResultContract) this.fourth, lifecycleOwner, event);
                return;
            case 1:
                ManageCardKt.handleLifecycleEvent((ParentDashboardVM) this.first, (String) this.second, (Card) this.third, (MutableState) this.fourth, lifecycleOwner, event);
                return;
            case 2:
                TaskDetailsKt.onLifecycleEvent((Context) this.first, (Activity) this.second, (TransactionViewModel) this.third, (MutableState) this.fourth, lifecycleOwner, event);
                return;
            default:
                // Two classes named TaskDetailsKt and two named TransactionViewModel exist, so
                // this branch names its own package in full.
                com.solravia.mfbearnings.View.parent_earnings.TaskDetailsKt.handleResumeEvent((NoArgSupplier) this.first, (com.solravia.mfbearnings.ViewModel.TransactionViewModel) this.second, (MutableState) this.third, (MutableState) this.fourth, lifecycleOwner, event);
                return;
        }
    }
}
