/*
 * Stands in for many two-argument composable callbacks. Each constructor fills six object slots,
 * an int and a selector, and invoke switches on the selector to call one composable function. It
 * casts each slot back to the type that function takes and appends the Composer and the unboxed
 * Integer it receives. Which slot holds which value differs per constructor, so each constructor's
 * parameter order must match the slot order read by the case it feeds. A selector with no case of
 * its own, 10 included, falls to the default branch.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.solravia.mfbgoals.model.goals.GoalItem;
import com.solravia.mfbgoals.view.goalsView.parentGoals.DashboardSheetsKt;
import com.solravia.mfbgoals.view.goalsView.parentGoals.ParentChildDetalKt;
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel;
import com.solravia.mfg.mdbcommon.customComponents.CardwithText;
import com.solravia.otpmodule.View.OTPKt;
import com.solravia.otpmodule.View.TimerViewModel;
import com.solravia.otpmodule.viewModel.OTPViewModel;
import com.solravia.parentmodule.Utils.LimitandPending.EarningsType;
import com.solravia.parentmodule.View.Dashboard.Child;
import com.solravia.parentmodule.View.LimitandPending.EarningsDashboardKt;
import com.solravia.parentmodule.View.ML_UI.ChildListScreenKt;
import com.solravia.parentmodule.View.WalkThrough.ThirdPartyAppKt;
import com.solravia.parentmodule.View.childDash.ChildDashboardKt;
import com.solravia.parentmodule.View.notificationView.NotificationKt;
import com.solravia.parentmodule.View.pCard.ResetCardPinKt;
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel;
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel;
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel;
import com.solravia.parentmodule.ViewModel.ParentDashboardVM;
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel;
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ComposeLambdaWrapper implements ComposableFunction2 {
    public final int selector;
    public final Object first, second, third, fifth, sixth, fourth;
    public final int intArg;

    /**
     * Fixes selector 4. callbackFun goes to sixth and onDelete to third because case 4 reads
     * first, second, fourth, sixth, third, fifth, which restores this parameter order.
     */
    public ComposeLambdaWrapper(CardwithText childCardListUIState, Map cardDetailsMap,
                                String toDate, NoArgCallback callbackFun, NoArgCallback onDelete,
                                MainViewModel mainViewModel, int childId) {
        this.selector = 4;
        this.first = childCardListUIState;
        this.second = cardDetailsMap;
        this.fourth = toDate;
        this.sixth = callbackFun;
        this.third = onDelete;
        this.fifth = mainViewModel;
        this.intArg = childId;
    }

    /**
     * The caller picks the selector. The slots follow the parameter order, which is the order
     * cases 1 and 6 read them: first, second, fourth, third, fifth, sixth.
     */
    public ComposeLambdaWrapper(NavController navController, Object second, String fourth, Object third,
                                Object fifth, Serializable sixth, int intArg, int selector) {
        this.selector = selector;
        this.first = navController;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.intArg = intArg;
    }

    /**
     * Fixes selector 7. Case 7 reads first, fourth, second, sixth, third, fifth, matching this
     * parameter order, so imeiNumber lands in second and fromNewDevice in fourth.
     */
    public ComposeLambdaWrapper(TimerViewModel timerViewModel, String fromNewDevice, String imeiNumber,
                                NoArgCallback onNavigateToResetPin, NoArgCallback callbackFunction, OTPViewModel OTPViewModel, int modifier) {
        this.selector = 7;
        this.first = timerViewModel;
        this.fourth = fromNewDevice;
        this.second = imeiNumber;
        this.sixth = onNavigateToResetPin;
        this.third = callbackFunction;
        this.fifth = OTPViewModel;
        this.intArg = modifier;
    }

    /**
     * The caller picks the selector through the last parameter, while childId becomes intArg. The
     * slot layout first, sixth, second, third, fifth, fourth is the order cases 8 and 9 read.
     */
    public ComposeLambdaWrapper(Object navController, NoArgCallback callbackFun, NoArgCallback onSettingsChildClick,
                                LambdaCallback toDate, LambdaCallback imeiNumber, Object parentDashboardVM, int childId, int isImeiHyperlink) {
        this.selector = isImeiHyperlink;
        this.first = navController;
        this.sixth = callbackFun;
        this.second = onSettingsChildClick;
        this.third = toDate;
        this.fifth = imeiNumber;
        this.fourth = parentDashboardVM;
        this.intArg = childId;
    }

    /**
     * The caller picks the selector through i2. The layout first, second, third, fifth, sixth,
     * fourth is the order cases 0 and 3 read the slots in.
     */
    public ComposeLambdaWrapper(Object obj, Object c, Object dashboardViewModel,
                                Object callback, Object listener, Object manager, int i, int i2) {
        this.selector = i2;
        this.first = obj;
        this.second = c;
        this.third = dashboardViewModel;
        this.fifth = callback;
        this.sixth = listener;
        this.fourth = manager;
        this.intArg = i;
    }

    /**
     * Fixes selector 2, with each slot filled in the same order case 2 reads it.
     */
    public ComposeLambdaWrapper(NavController navController, Child childItem, settingsViewModel settingsViewModel,
                                String imeiNumber, String childId, Context activity, int hasScreenTimeAppLimit) {
        this.selector = 2;
        this.first = navController;
        this.second = childItem;
        this.third = settingsViewModel;
        this.fourth = imeiNumber;
        this.fifth = childId;
        this.sixth = activity;
        this.intArg = hasScreenTimeAppLimit;
    }

    /**
     * Fixes selector 10, which has no case and so runs the default branch. That branch reads
     * fourth, second, first, sixth, fifth, third, matching this parameter order.
     */
    public ComposeLambdaWrapper(String type, String imeiNumber, NavHostController navController,
                                NoArgCallback callbackFun, DashboardViewModel dashboardViewModel,
                                OTPViewModel OTPViewModel, int familyLink) {
        this.selector = 10;
        this.fourth = type;
        this.second = imeiNumber;
        this.first = navController;
        this.sixth = callbackFun;
        this.fifth = dashboardViewModel;
        this.third = OTPViewModel;
        this.intArg = familyLink;
    }

    /**
     * Fixes selector 5. hasEarnings sits in first and callbackFun in sixth because case 5 reads
     * sixth, first, second, third, fifth, fourth.
     */
    public ComposeLambdaWrapper(NoArgCallback callbackFun, SingleArgCallback hasEarnings,
                                TransactionViewModel transactionViewModel, NoArgCallback callbackFun2, EarningsType screenType,
                                NoArgCallback openMgmtSettings, int hasScreenTimeAppLimit) {
        this.selector = 5;
        this.sixth = callbackFun;
        this.first = hasEarnings;
        this.second = transactionViewModel;
        this.third = callbackFun2;
        this.fifth = screenType;
        this.fourth = openMgmtSettings;
        this.intArg = hasScreenTimeAppLimit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (selector) {

            case 0:
                return ChildDashboardKt.i((NavHostController) first, (ParentDashboardVM) second,
                    (ChildViewModel) third, (DashboardViewModel) fifth, (NoArgCallback) sixth, (String) fourth, intArg, (Composer) o, ((Integer) o2).intValue());

            case 3:
                // Case 3 needs first to be a ComposableLambdaImpl and passes the other five slots
                // on as plain objects, in the same order as the constructor taking i2.
                return ComposableLambdaImpl.g((ComposableLambdaImpl) first, second, third, fifth, sixth, fourth, intArg, (Composer) o, ((Integer) o2).intValue());

            case 2:
                return ChildListScreenKt.d((NavController) first, (Child) second, (settingsViewModel) third,
                    (String) fourth, (String) fifth, (Context) sixth, intArg, (Composer) o, ((Integer) o2).intValue());

            // Reached for selector 10 and for any other value without its own case.
            default:
                return ThirdPartyAppKt.a((String) fourth, (String) second, (NavHostController) first, (NoArgCallback) sixth, (DashboardViewModel) fifth, (OTPViewModel) third, intArg, (Composer) o, ((Integer) o2).intValue());

            case 1:
                return ChildListScreenKt.c((NavController) first, (settingsViewModel) second,
                    (String) fourth, (MlLimitsViewModel) third, (String) fifth, (String) sixth, intArg, (Composer) o, ((Integer) o2).intValue());

            case 9:
                return ResetCardPinKt.o((OTPViewModel) first, (NoArgCallback) sixth, (NoArgCallback) second, (SingleArgCallback) third, (SingleArgCallback) fifth, (String) fourth, intArg, (Composer) o, ((Integer) o2).intValue());

            case 7:
                return OTPKt.a((TimerViewModel) first, (String) fourth, (String) second, (NoArgCallback) sixth, (NoArgCallback) third, (OTPViewModel) fifth, intArg, (Composer) o, ((Integer) o2).intValue());

            case 6:
                return NotificationKt.f((NavController) first, (List) second, (String) fourth, (String) third, (settingsViewModel) fifth, (ArrayList) sixth, intArg, (Composer) o, ((Integer) o2).intValue());

            case 5:
                return EarningsDashboardKt.a((NoArgCallback) sixth, (SingleArgCallback) first, (TransactionViewModel) second, (NoArgCallback) third, (EarningsType) fifth, (NoArgCallback) fourth, intArg, (Composer) o, ((Integer) o2).intValue());

            case 4:
                return DashboardSheetsKt.p((CardwithText) first, (Map) second, (String) fourth, (NoArgCallback) sixth, (NoArgCallback) third, (MainViewModel) fifth, intArg, (Composer) o, ((Integer) o2).intValue());

            case 8:
                return ParentChildDetalKt.d((GoalItem) first, (NoArgCallback) sixth, (NoArgCallback) second, (NoArgCallback) third, (NoArgCallback) fifth, (NoArgCallback) fourth, intArg, (Composer) o, ((Integer) o2).intValue());
        }
    }
}
