/*
 * Holds four argument slots, an int of flags and a selector. When invoked with a Composer and an
 * Integer, it calls the recompose function the selector picks and casts each slot back to the type
 * that function takes. The typed constructors fix the selector and spread their parameters across
 * the slots in different orders. Each case in invoke reads the slots in a matching order, so a
 * constructor and its case must change together.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.solravia.mfbgoals.model.goals.GoalItem;
import com.solravia.mfbgoals.view.goalsView.parentGoals.ParentChildDetalKt;
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel;
import com.solravia.otpmodule.viewModel.OTPViewModel;
import com.solravia.parentmodule.Utils.viewModel;
import com.solravia.parentmodule.View.AddCard.ExistingCradKt;
import com.solravia.parentmodule.View.AddCard.ImageWithCropKt;
import com.solravia.parentmodule.View.AddCard.PrePaidCardListKt;
import com.solravia.parentmodule.View.Common.OTPLayoutLoadKt;
import com.solravia.parentmodule.View.Dashboard.Child;
import com.solravia.parentmodule.View.LimitandPending.ChildListScreenForPAKt;
import com.solravia.parentmodule.View.MainActivityKt;
import com.solravia.parentmodule.View.earnings.EarningsDashboardKt;
import com.solravia.parentmodule.View.profilePhoto.ProfilePhotoKt;
import com.solravia.parentmodule.View.settingsView.MainSettingsKt;
import com.solravia.parentmodule.View.settingsView.ManageChildProfileKt;
import com.solravia.parentmodule.View.settingsView.ManageParentChildProfileKt;
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel;
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel;
import com.solravia.parentmodule.ViewModel.ParentDashboardVM;
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel;
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel;

import java.util.List;

// Re-invokes one of several composables with its captured arguments, chosen by the selector.
public final class ScreenLambda implements BinaryFunction {
    /**
     * Values 0 to 12 each pick one case; every other value reaches the profile-photo call.
     */
    public final int selector;

    /**
     * What each slot holds depends on the selector, as the casts in invoke show.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Passed unchanged to every callee, after the four slot arguments.
     */
    public final int flags;

    public ScreenLambda(Object first, Object second, Object third, Object fourth, int flags, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object fourth = this.fourth;
        int flags = this.flags;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.selector) {
            case 0:
                // Each case returns whatever its callee returns.
                return ChildListScreenForPAKt.recomposeChildListScreen((NavController) first, (settingsViewModel) second, (DashboardViewModel) third, (String) fourth, flags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                // Case 1 hands the slots to ComposableLambdaImpl.j uncast, with first as the
                // lambda.
                return ComposableLambdaImpl.j((ComposableLambdaImpl) first, second, third, fourth, flags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return EarningsDashboardKt.recomposeEarningsDashboard((NavController) first, (TransactionViewModel) second, (DashboardViewModel) third, (ParentDashboardVM) fourth, flags, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return ExistingCradKt.recomposeExistingCard((NavHostController) first, (NoArgSupplier) second, (ChildViewModel) third, (String) fourth, flags, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return ImageWithCropKt.recomposeImageWithCrop((Uri) first, (Function1) second, (NoArgSupplier) third, (NoArgSupplier) fourth, flags, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                // The slot order first, fourth, second, third restores the parameter order of the
                // constructor that sets selector 5.
                return MainActivityKt.recomposeMainContent((NoArgSupplier) first, (String) fourth, (String) second, (String) third, flags, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                // third comes before second here, so the constructor that takes a NavController
                // and a settingsViewModel must receive the supplier as its second parameter.
                return MainSettingsKt.recomposeMainSettings((NavController) first, (NoArgSupplier) third, (settingsViewModel) second, (OTPViewModel) fourth, flags, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                // fourth leads here, matching the selector 7 constructor, whose first parameter is
                // the string.
                return ManageChildProfileKt.recomposeManageChildProfile((String) fourth, (NavController) first, (List) second, (viewModel) third, flags, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return ManageParentChildProfileKt.recomposeChildProfileOtp((NavController) first, (Child) second, (OTPViewModel) third, (String) fourth, flags, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                // Same layout as case 6, except that third is read as a Child.
                return ManageParentChildProfileKt.recomposeChildProfileSettings((NavController) first, (Child) third, (settingsViewModel) second, (String) fourth, flags, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                // Reads second, first, fourth, third, which is the order the selector 10
                // constructor received its parameters.
                return OTPLayoutLoadKt.recomposeOtpLayout((NoArgSupplier) second, (NavController) first, (ChildViewModel) fourth, (DashboardViewModel) third, flags, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return ParentChildDetalKt.recomposeParentChildDetail((GoalItem) first, (NoArgSupplier) second, (MainViewModel) third, (NavHostController) fourth, flags, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return PrePaidCardListKt.recomposePrePaidCardList((NoArgSupplier) first, (NavHostController) second, (ParentDashboardVM) third, (ChildViewModel) fourth, flags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ProfilePhotoKt.recomposeProfilePhoto((NoArgSupplier) first, (TransactionViewModel) second, (Function1) third, (NoArgSupplier) fourth, flags, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Fixes selector 10 and stores the parameters so that case 10 passes them on as supplier,
     * navController, childViewModel, dashboardViewModel.
     */
    public ScreenLambda(NoArgSupplier noArgSupplier, NavController navController, ChildViewModel childViewModel, DashboardViewModel dashboardViewModel, int flags) {
        this.selector = 10;
        this.second = noArgSupplier;
        this.first = navController;
        this.fourth = childViewModel;
        this.third = dashboardViewModel;
        this.flags = flags;
    }

    /**
     * Fixes selector 5; case 5 passes noArgSupplier, str, str2 and str3 on in that order.
     */
    public ScreenLambda(NoArgSupplier noArgSupplier, String str, String str2, String str3, int flags) {
        this.selector = 5;
        this.first = noArgSupplier;
        this.fourth = str;
        this.second = str2;
        this.third = str3;
        this.flags = flags;
    }

    /**
     * This slot layout suits selectors 0, 6 and 9, which all read a NavController from first and a
     * settingsViewModel from second; the chosen case decides how third and fourth are cast.
     */
    public ScreenLambda(NavController navController, Object third, settingsViewModel settingsviewmodel, Object fourth, int flags, int selector) {
        this.selector = selector;
        this.first = navController;
        this.third = third;
        this.second = settingsviewmodel;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Fixes selector 7; case 7 passes str, navController, list and viewmodel on in constructor
     * order.
     */
    public ScreenLambda(String str, NavController navController, List list, viewModel viewmodel, int flags) {
        this.selector = 7;
        this.fourth = str;
        this.first = navController;
        this.second = list;
        this.third = viewmodel;
        this.flags = flags;
    }
}
