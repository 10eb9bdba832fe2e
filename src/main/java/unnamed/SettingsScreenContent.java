/*
 * Deferred composable call for two settings screens sharing one set of captured dependencies.
 * Which constructor is used fixes mode, and the two differ only in whether profileName or
 * settingsViewModel comes second, so the argument order at the call site selects the screen that
 * invoke renders.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.solravia.otpmodule.viewModel.OTPViewModel;
import com.solravia.parentmodule.View.settingsView.MainSettingsKt;
import com.solravia.parentmodule.View.settingsView.ManageParentChildProfileKt;
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel;
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel;

public final class SettingsScreenContent
implements BinaryFunction {
    public final int mode;
    public final NavController navController;
    public final String profileName;
    public final settingsViewModel settingsViewModel;
    public final OTPViewModel otpViewModel;
    public final DashboardViewModel dashboardViewModel;
    /**
     * Not a list position: invoke ORs it with 1 and passes the result through updateChangedFlags
     * as the composable's changed flags.
     */
    public final int index;

    /**
     * Sets mode 0; profileName is the second parameter here.
     */
    public SettingsScreenContent(NavController navController, String profileName, settingsViewModel settingsViewModel, OTPViewModel otpViewModel, DashboardViewModel dashboardViewModel, int index) {
        this.mode = 0;
        this.navController = navController;
        this.profileName = profileName;
        this.settingsViewModel = settingsViewModel;
        this.otpViewModel = otpViewModel;
        this.dashboardViewModel = dashboardViewModel;
        this.index = index;
    }

    /**
     * Sets mode 1; settingsViewModel is the second parameter here, matching the parameter order of
     * profileScreen.
     */
    public SettingsScreenContent(NavController navController, settingsViewModel settingsViewModel, String profileName, OTPViewModel otpViewModel, DashboardViewModel dashboardViewModel, int index) {
        this.mode = 1;
        this.navController = navController;
        this.settingsViewModel = settingsViewModel;
        this.profileName = profileName;
        this.otpViewModel = otpViewModel;
        this.dashboardViewModel = dashboardViewModel;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Mode 0 renders SharedScreen. Any other mode renders profileScreen. Both receive
        // identical arguments.
        switch (this.mode) {
            case 0: {
                // composerArg must be a Composer and changedArg a boxed Integer, or the casts
                // throw ClassCastException.
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                NavController navController = this.navController;
                settingsViewModel settingsViewModel = this.settingsViewModel;
                String profileName = this.profileName;
                OTPViewModel otpViewModel = this.otpViewModel;
                DashboardViewModel dashboardViewModel = this.dashboardViewModel;
                int index = this.index;
                // The flags passed on come from the captured index, for example index 6 becomes 6
                // | 1 = 7 before updateChangedFlags, while index 7 stays 7.
                MainSettingsKt.SharedScreen(navController, profileName, settingsViewModel, otpViewModel, dashboardViewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                // Both branches return Unit whatever the screen renders.
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                NavController navController = this.navController;
                settingsViewModel settingsViewModel = this.settingsViewModel;
                String profileName = this.profileName;
                OTPViewModel otpViewModel = this.otpViewModel;
                DashboardViewModel dashboardViewModel = this.dashboardViewModel;
                int index = this.index;
                // Same values as the mode 0 branch, but in profileScreen's order with
                // settingsViewModel before profileName.
                ManageParentChildProfileKt.profileScreen(navController, settingsViewModel, profileName, otpViewModel, dashboardViewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
