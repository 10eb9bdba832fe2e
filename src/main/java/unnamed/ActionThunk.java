/*
 * Packs one of 25 deferred calls into a single object with no arguments. The int selector picks
 * the target, and the receiver and argument captured at construction are cast to that target's
 * parameter types only when invoke runs. Most selectors pass a UI callback, view model or
 * navigation controller to a handler, together with the item or state that handler needs, so one
 * class stands in for many small closures. Selector 14 does its own work inline and builds an enum
 * descriptor. Because the casts wait until invoke, a selector paired with the wrong operand types
 * fails only when the thunk is called.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.solravia.mdbcommon.TabbarKt;
import com.solravia.mdbcommon.customComponents.CarddataList;
import com.solravia.mdbcommon.customComponents.CarddataListChild;
import com.solravia.mdbcommon.customComponents.CarddataListTask;
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending;
import com.solravia.mdbcommon.customComponents.CardsKt;
import com.solravia.mdbcommon.customComponents.Transaction;
import com.solravia.mdbcommon.customComponents.TransactionDouble;
import com.solravia.mdbcommon.customComponents.TransactionHistoryKt;
import com.solravia.mdbcommon.customComponents.TransactionNew;
import com.solravia.mfbgoals.model.goals.GoalItem;
import com.solravia.mfbgoals.view.goalsView.parentGoals.DashboardSheetsKt;
import com.solravia.mfbgoals.view.goalsView.parentGoals.GoalCardKt;
import com.solravia.mfbgoals.view.goalsView.parentGoals.TransactionKt;
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel;
import com.solravia.mfg.mdbcommon.customComponents.calendar.CalendarAppKt;
import com.solravia.mfg.mdbcommon.customComponents.calendar.CalendarUiState;
import com.solravia.parentmodule.Model.Pcard.PrePaidCardsItem;
import com.solravia.parentmodule.Model.Pcard.PrePaidLinkCardResponse;
import com.solravia.parentmodule.View.ML_UI.AlConfirmLimitsKt;
import com.solravia.parentmodule.View.Notification.AllNotificationKt;
import com.solravia.parentmodule.View.childDash.ChildDashboardKt;
import com.solravia.parentmodule.View.childDash.ViewStatementKt;
import com.solravia.parentmodule.View.pCard.CardDetailsKt;
import com.solravia.parentmodule.View.settingsView.MainSettingsKt;
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel;
import com.solravia.parentmodule.ViewModel.ParentDashboardVM;

import java.util.List;

/**
 * Implements NoArgSupplier, so any code that accepts that interface can hold one of these and run
 * the chosen call later without knowing which target it reaches.
 */
public final class ActionThunk implements NoArgSupplier {
    /**
     * Chooses the branch in invoke. Values 0 to 23 each have their own case, and any other value,
     * negative included, runs the statement branch.
     */
    public final int selector;
    /**
     * First operand of the chosen call, usually a callback, view model or controller. Its runtime
     * type must match the cast in the selected branch.
     */
    public final Object receiver;
    /**
     * Second operand. Selector 14 requires a String here, which becomes the descriptor's serial
     * name.
     */
    public final Object argument;

    public ActionThunk(int selector, Object receiver, Object argument) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Returns the selected handler's result. Nothing is cached, so each call runs the handler
     * again, and selector 14 builds a new descriptor every time.
     */
    @Override
    public Object invoke() {
        switch (selector) {
            case 0:
                return AlConfirmLimitsKt.onConfirmLimits((MlLimitsViewModel) receiver, (MutableState) argument);
            case 1:
                return AllNotificationKt.onNotificationAction((ParentDashboardVM) receiver, (MutableState) argument);
            case 2:
                // Selectors 2, 3 and 4 reach date-click handlers with the same name in three
                // packages. The selector alone decides which package's Date type the argument must
                // be.
                return CalendarAppKt.onDateClick((Function1) receiver, (CalendarUiState.Date) argument);
            case 3:
                return com.example.mdbcommon.customComponents.calendar.CalendarAppKt.onDateClick((Function1) receiver, (com.example.mdbcommon.customComponents.calendar.CalendarUiState.Date) argument);
            case 4:
                return com.solravia.mdbcommon.customComponents.calendar.CalendarAppKt.onDateClick((Function1) receiver, (com.solravia.mdbcommon.customComponents.calendar.CalendarUiState.Date) argument);
            case 5:
                return CardDetailsKt.onPrePaidCardClick((Function1) receiver, (PrePaidCardsItem) argument);
            case 6:
                return CardDetailsKt.onLinkedCardClick((Function1) receiver, (PrePaidLinkCardResponse) argument);
            case 7:
                return CardsKt.onChildCardClick((Function1) receiver, (CarddataListChild) argument);
            case 8:
                return CardsKt.onCardClick((Function1) receiver, (CarddataList) argument);
            case 9:
                return CardsKt.onTaskCardClick((Function1) receiver, (CarddataListTask) argument);
            case 10:
                return ChildDashboardKt.onDashboardNavigate((NavHostController) receiver, (ParentDashboardVM) argument);
            case 11:
                // Selectors 11, 12 and 17 forward to Compose runtime helpers. Receiver and
                // argument must be the runtime objects named in each cast.
                return ComposerImpl.a((ComposerImpl) receiver, (MovableContentStateReference) argument);
            case 12:
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl) receiver, argument);
            case 13:
                return DashboardSheetsKt.onSheetAction((Function1) receiver, (MainViewModel) argument);
            case 14:
                {
                    // Builds a descriptor listing every enum constant by name.
                    EnumValuesSerializer serializer = (EnumValuesSerializer) receiver;
                    Enum[] values = serializer.values;
                    int length = values.length;
                    String serialName = (String) argument;
                    // The descriptor is sized to the constant count up front. An enum with three
                    // constants gets a descriptor of size 3, followed by three addElement calls.
                    GeneratedDescriptor descriptor = new EnumTypeDescriptor(serialName, length);
                    // Elements are added in the order of the values array, so element index i
                    // names values[i].
                    for (Enum entry : values) {
                        descriptor.addElement(entry.name());
                    }
                    return descriptor;
                }
            case 15:
                return GoalCardKt.onGoalClick((Function1) receiver, (GoalItem) argument);
            case 16:
                return MainSettingsKt.navigateTo((NavController) receiver, (String) argument);
            case 17:
                return Recomposer.d((MutableScatterSet) receiver, (ControlledComposition) argument);
            case 18:
                return TabbarKt.onTabClick((Function1) receiver, (MutableState) argument);
            case 19:
                return TransactionHistoryKt.onPendingTaskClick((Function1) receiver, (CarddataListTaskPending) argument);
            case 20:
                return TransactionHistoryKt.onDoubleTransactionClick((Function1) receiver, (TransactionDouble) argument);
            case 21:
                return TransactionHistoryKt.onNewTransactionClick((Function1) receiver, (TransactionNew) argument);
            case 22:
                return TransactionHistoryKt.onTransactionClick((Function1) receiver, (Transaction) argument);
            case 23:
                // The receiver here is itself a NoArgSupplier, so another thunk can be passed in
                // as the callback.
                return TransactionKt.onTransactionAction((NoArgSupplier) receiver, (MutableState) argument);
            default:
                // Every selector not matched above lands here and casts receiver to List. A
                // selector paired with a non-List receiver fails at this cast with
                // ClassCastException.
                return ViewStatementKt.onStatementAction((List) receiver, (MutableState) argument);
        }
    }
}
