// The Compose and family-module kinds of SwitchSupplier.java, moved aside so that the app part (the
// dashboard's callbacks to the family SDK) builds: nothing in the app builds a SwitchSupplier of these
// kinds. Not compiled (sources-left-out.txt).
package unnamed;

import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.Utility.SBMApp;
import com.solravia.mdbcommon.customComponents.CustomNotificationCardKt;
import com.solravia.mdbcommon.theme.CustomThemeKt;
import com.solravia.mfbgoals.view.goalsView.parentGoals.DashboardSheetsKt;
import com.solravia.mfbtask.addTaskView.CreateNewTaskKt;
import com.solravia.parentmodule.View.AddCard.CustomizeCardKt;
import com.solravia.parentmodule.View.Dashboard.ChildSectionKt;
import com.solravia.parentmodule.View.Dashboard.DashboardKt;
import com.solravia.parentmodule.View.childDash.ChildDashboardKt;
import com.solravia.parentmodule.View.pCard.ChildCardsKt;

/**
 * Zero-argument supplier that picks one of thirty calls by kind. Kinds 29 and above all return
 * DashboardSheetsKt.noOpCallback().
 */
public final class SwitchSupplier implements NoArgSupplier {

    public final int kind;

    public SwitchSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 24 and 25 have no value of their own and return this shared Unit.
        Unit unit = Unit.INSTANCE;
        // Kind is checked only here, on each call, so a bad value falls to the default rather than
        // failing. Nothing is cached, and every call runs the chosen function again.
        switch (kind) {
            case 0: return ChildCardsKt.createIntState();
            case 1: return ChildCardsKt.noOpAction();
            case 2: return ChildDashboardKt.doNothing();
            case 3: return ChildSectionKt.doNothingAction();
            case 4: return ChildSectionKt.doNothingManageAction();
            case 5: return CompositionErrorContextKt.a();
            case 6: return ComputedProvidableCompositionLocal.a();
            case 7: return CreateNewTaskKt.initialNameState();
            case 8: return CreateNewTaskKt.initialAmountState();
            case 9: return CreateNewTaskKt.initialDateState();
            case 10:return CreateNewTaskKt.initialDescriptionState();
            case 11:return CreateNewTaskKt.initialFrequencyState();
            case 12:return CreateNewTaskKt.initialChildState();
            case 13:return CreateNewTaskKt.initialRewardState();
            case 14:return CreateNewTaskKt.initialErrorState();
            case 15:return CreateNewTaskKt.initialDialogState();
            case 16:return CreateNewTaskKt.initialSheetState();
            case 17:return CustomNotificationCardKt.swipeDistance();
            case 18:return CustomThemeKt.defaultCustomColors();
            case 19:return com.solravia.mfg.mdbcommon.theme.CustomThemeKt.defaultColors();
            case 20:return com.example.mdbcommon.theme.CustomThemeKt.getDefaultCustomColors();
            case 21:return CustomizeCardKt.newNullState();
            case 22:return CustomizeCardKt.newNullBitmapState();
            case 23:return CustomizeCardKt.newFalseState();
            case 26:return DashboardKt.noOpDashboardAction();
            case 27:return DashboardKt.noOpDashboardCallback();
            case 28:return DashboardSheetsKt.noOpSuccessAction();
            default:return DashboardSheetsKt.noOpCallback();
        }
    }
}
