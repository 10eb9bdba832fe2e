/*
 * Returns one value chosen by a kind number that is fixed when the instance is built. Kinds 0 to
 * 28 each forward to exactly one provider from the Compose screens, the parent SDK event defaults,
 * or AndroidX saved-state classes. Any other kind uses SideMenuKt.emptyAction. This lets a single
 * class stand in for many different no-argument callbacks.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.solravia.mdbcommon.customComponents.PopupKt;
import com.solravia.mfbgoals.view.goalsView.parentGoals.ParentChildDetalKt;
import com.solravia.parentmodule.ParentSdkEvents;
import com.solravia.parentmodule.View.Dashboard.ParentSectionKt;
import com.solravia.parentmodule.View.Dashboard.SettingsKt;
import com.solravia.parentmodule.View.Dashboard.SideMenuKt;
import com.solravia.parentmodule.View.pCard.ManageLimitKt;
import com.solravia.parentmodule.View.pCard.ResetCardPinKt;
import com.solravia.parentmodule.View.profilePhoto.NicknameBTsheetKt;
import com.solravia.parentmodule.View.profilePhoto.NicknameSuccessBTKt;

/**
 * Shared no-argument supplier; {@code kind} selects which provider is called.
 */
public final class DispatchSupplier implements NoArgSupplier {
    /**
     * Set once in the constructor; it alone decides which branch invoke takes.
     */
    public final int kind;

    public DispatchSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The provider is called again on every invoke, so whether the same object comes back each
        // time depends on that provider.
        switch (kind) {
            case 0: return ManageLimitKt.newBooleanState();
            case 1: return NicknameBTsheetKt.doNothing();
            case 2: return NicknameSuccessBTKt.dismissAction();
            case 3: return ParentChildDetalKt.ignoreChildClick();
            case 4: return ParentChildDetalKt.ignoreParentClick();
            case 5: return ParentSdkEvents.defaultUpdateFcm();
            case 6: return ParentSdkEvents.defaultHeartBeat();
            case 7: return ParentSdkEvents.defaultSessionTimeout();
            case 8: return ParentSectionKt.onAddParentClick();
            case 9: return PopupKt.noOpDialogCallback();
            case 10: return PopupKt.noOpCallback();
            case 11: return ResetCardPinKt.pinFieldState();
            case 12: return ResetCardPinKt.confirmPinFieldState();
            case 13: return ResetCardPinKt.pinErrorState();
            case 14: return ResetCardPinKt.amountFieldState();
            case 15: return ResetCardPinKt.amountErrorState();
            case 16: return ResetCardPinKt.limitFieldState();
            case 17: return ResetCardPinKt.limitErrorState();
            case 18: return ResetCardPinKt.sheetVisibleState();
            // Cases 19 to 21 forward to the AndroidX saveable and saved-state classes rather than
            // to app code.
            case 19: return SaveableStateHolderKt.a();
            case 20: return SaveableStateRegistryKt.a();
            case 21: return SavedStateRegistryImpl.b();
            case 22: return SettingsKt.settingsItemAction();
            case 23: return SettingsKt.settingsToggleAction();
            // Case 24 is the only branch that calls no provider; it returns the shared EmptyValue
            // instance.
            case 24: return EmptyValue.INSTANCE;
            case 25: return SideMenuKt.createIntState();
            case 26: return SideMenuKt.createSelectedIndexState();
            case 27: return SideMenuKt.unitLambda();
            case 28: return SideMenuKt.unitAction();
            // Every kind outside 0 to 28, including negative values, ends up here.
            default: return SideMenuKt.emptyAction();
        }
    }
}
