/*
 * Packages one of four screen actions with its arguments so the action can be run later through
 * invoke. Each constructor fixes kind at 0 to 3 and spreads its arguments over the same six
 * generic slots plus key and tag, but which slot holds which argument differs by constructor.
 * invoke switches on kind, casts each slot back to the type that constructor stored there, calls a
 * helper in the matching screen file and returns its result. All fields are final, so one object
 * repeats the same call with the same arguments every time it is invoked.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import com.solravia.parentmodule.Model.Notification.InboxDetail;
import com.solravia.parentmodule.Utils.EnableDisable;
import com.solravia.parentmodule.View.Dashboard.Child;
import com.solravia.parentmodule.View.ML_UI.ChildListScreenKt;
import com.solravia.parentmodule.View.MainActivity;
import com.solravia.parentmodule.View.Notification.AllNotificationKt;
import com.solravia.parentmodule.View.notificationView.NotificationDetailsKt;
import com.solravia.parentmodule.View.settingsView.ManageParentChildProfileKt;
import com.solravia.parentmodule.ViewModel.ParentDashboardVM;
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel;

import java.util.List;

public final class DeferredScreenCall implements NoArgSupplier {
    /**
     * Chooses the branch in invoke; the constructors only set 0 to 3, and 3 runs through the
     * default branch.
     */
    public final int kind;
    /**
     * The slots are untyped and their meaning depends on kind: extra, for example, holds the
     * InboxDetail for kind 0, the Context for kind 1, the Child for kind 2 and the NavController
     * for kind 3.
     */
    public final Object model;
    public final Object item;
    public final Object aux;
    public final Object holder;
    public final Object extra;
    public final String key;
    public final String tag;

    /**
     * Kind 0 stores the arguments for AllNotificationKt.confirmDelete, with the item id in item
     * and the two states in holder and aux.
     */
    public DeferredScreenCall(ParentDashboardVM viewModel, String key, String tag, String itemId, InboxDetail inboxDetail, MutableState holderState, MutableState auxState) {
        this.kind = 0;
        this.model = viewModel;
        this.key = key;
        this.tag = tag;
        this.item = itemId;
        this.extra = inboxDetail;
        this.holder = holderState;
        this.aux = auxState;
    }

    /**
     * Kind 1 stores the arguments for ChildListScreenKt.expandProfileClick; the activity goes in
     * holder and the NavController in aux.
     */
    public DeferredScreenCall(EnableDisable enableDisable, Child child, String key, String tag, Context context, MainActivity mainActivity, NavController navController) {
        this.kind = 1;
        this.model = enableDisable;
        this.item = child;
        this.key = key;
        this.tag = tag;
        this.extra = context;
        this.holder = mainActivity;
        this.aux = navController;
    }

    /**
     * Kind 2 stores the arguments for navigateExpandScreenProfile; unlike kind 1 the Child sits in
     * extra and the NavController in holder, while item and aux carry plain strings.
     */
    public DeferredScreenCall(EnableDisable enableDisable, Child child, String key, NavController navController, String tag, String itemValue, String auxValue) {
        this.kind = 2;
        this.model = enableDisable;
        this.extra = child;
        this.key = key;
        this.holder = navController;
        this.tag = tag;
        this.item = itemValue;
        this.aux = auxValue;
    }

    /**
     * Kind 3 stores the arguments for NotificationDetailsKt.deleteNotificationAndShowResult, with
     * the list in item and the NavController in extra.
     */
    public DeferredScreenCall(MutableState holderState, MutableState auxState, settingsViewModel viewModel, String key, String tag, List list, NavController navController) {
        this.kind = 3;
        this.holder = holderState;
        this.aux = auxState;
        this.model = viewModel;
        this.key = key;
        this.tag = tag;
        this.item = list;
        this.extra = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Reached for kind 3; these casts must mirror the fourth constructor's slot layout or
            // a ClassCastException is thrown here.
            default: {
                List list = (List) this.item;
                NavController navController = (NavController) this.extra;
                MutableState holderState = (MutableState) this.holder;
                settingsViewModel viewModel = (settingsViewModel) this.model;
                return NotificationDetailsKt.deleteNotificationAndShowResult(holderState, (MutableState) this.aux, viewModel, this.key, this.tag, list, navController);
            }
            case 2: {
                Child child = (Child) this.extra;
                NavController navController = (NavController) this.holder;
                return ManageParentChildProfileKt.navigateExpandScreenProfile((EnableDisable) this.model, child, this.key, navController, this.tag, (String) this.item, (String) this.aux);
            }
            case 1: {
                NavController navController = (NavController) this.aux;
                Child child = (Child) this.item;
                Context context = (Context) this.extra;
                return ChildListScreenKt.expandProfileClick((EnableDisable) this.model, child, this.key, this.tag, context, (MainActivity) this.holder, navController);
            }
            case 0: {
                return AllNotificationKt.confirmDelete((ParentDashboardVM) this.model, this.key, this.tag, (String) this.item,
                        (InboxDetail) this.extra, (MutableState) this.holder, (MutableState) this.aux);
            }
        }
    }
}
