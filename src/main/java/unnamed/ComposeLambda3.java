/*
 * Holds up to twelve captured objects and two int flags, and invoke(composer, changed) uses kind
 * to choose a target. Kind 0 calls ChildAccountSelectionScreen, kind 1 calls
 * ComposableLambdaImpl.r, and any other kind calls renderTaskDetails. The fields are named for the
 * task-details case, but in the other kinds the same slots hold other types, and the casts in
 * invoke must match what the constructor received. Both int flags, the composer and the changed
 * value are forwarded unchanged to whichever target runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;

import com.solravia.otpmodule.viewModel.OTPViewModel;
import com.solravia.parentmodule.View.AddChild.ChildAccountSelectionKt;
import com.solravia.parentmodule.View.LimitandPending.TaskDetailsKt;
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel;
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel;
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel;

public final class ComposeLambda3 implements lb0 {

    // Selects which composable invoke calls
    public final int kind;

    /**
     * Holds a TransactionViewModel for kind 2, a NavHostController for kind 0 and a
     * ComposableLambdaImpl for kind 1.
     */
    public final Object transactionViewModel;

    /**
     * An hb0 in kinds 0 and 2; kind 1 passes it on uncast.
     */
    public final Object content;

    /**
     * A DashboardViewModel in kind 2 but a ChildViewModel in kind 0.
     */
    public final Object dashboardViewModel;

    public final Object firstText;

    public final Object secondText;

    public final Object thirdText;

    public final Object fourthText;

    public final Object label;

    /**
     * A String in kind 0 but an hb0 in kind 2; trailingIcon and bottomBar follow the same split.
     */
    public final Object leadingIcon;

    public final Object trailingIcon;

    public final Object bottomBar;

    /**
     * A String in kind 0 and an OTPViewModel in kind 2.
     */
    public final Object otpViewModel;

    public final int changedFlags;

    public final int defaultFlags;

    /**
     * Always sets kind 2, so invoke takes the default branch and calls renderTaskDetails. The
     * parameter order differs from the general constructor: content comes first and the view
     * models come after the four texts.
     */
    public ComposeLambda3(final hb0 content, final String firstText, final String secondText, final String thirdText, final String fourthText, final TransactionViewModel transactionViewModel, final DashboardViewModel dashboardViewModel, final String label, final hb0 leadingIcon, final hb0 trailingIcon, final hb0 bottomBar, final OTPViewModel otpViewModel, final int changedFlags, final int defaultFlags) {
        this.kind = 2;
        this.content = content;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.transactionViewModel = transactionViewModel;
        this.dashboardViewModel = dashboardViewModel;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.bottomBar = bottomBar;
        this.otpViewModel = otpViewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        // The default label sits before case 1, but Java still matches case 1 first, so only
        // values other than 0 and 1 reach renderTaskDetails.
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)composerObject;
                // The cast unboxes an Integer; a null value throws NullPointerException, and any
                // other type throws ClassCastException.
                final int intValue = (int)changedObject;
                final NavHostController controller = (NavHostController)this.transactionViewModel;
                final hb0 action = (hb0)this.content;
                final ChildViewModel childViewModel = (ChildViewModel)this.dashboardViewModel;
                final String open = (String)this.firstText;
                final String unlock = (String)this.secondText;
                final String save = (String)this.thirdText;
                final String warnings = (String)this.fourthText;
                final String activity = (String)this.label;
                final String leadingText = (String)this.leadingIcon;
                final String header = (String)this.trailingIcon;
                return ChildAccountSelectionKt.ChildAccountSelectionScreen(
                        controller, action, childViewModel, open, unlock, save, warnings, activity, leadingText, header,
                        (String) this.bottomBar, (String) this.otpViewModel,
                        this.changedFlags, this.defaultFlags, composer, intValue
                );
            }
            default: {
                final Composer composer = (Composer)composerObject;
                final int intValue = (int)changedObject;
                final hb0 dialog = (hb0) this.content;
                final String phone = (String) this.firstText;
                final String verification = (String) this.secondText;
                final String number = (String) this.thirdText;
                final String minutes = (String) this.fourthText;
                final TransactionViewModel transactionViewModel = (TransactionViewModel) this.transactionViewModel;
                final DashboardViewModel danger = (DashboardViewModel) this.dashboardViewModel;
                final String labelText = (String)this.label;
                final hb0 leadingAction = (hb0) this.leadingIcon;
                final hb0 trailingAction = (hb0) this.trailingIcon;
                return TaskDetailsKt.renderTaskDetails(
                        dialog, phone, verification, number, minutes, transactionViewModel, danger, labelText, leadingAction, trailingAction, (hb0) this.bottomBar, (OTPViewModel) this.otpViewModel,
                        this.changedFlags, this.defaultFlags, composer, intValue
                );
            }
            case 1: {
                final Composer composer = (Composer)composerObject;
                final int intValue = (int)changedObject;
                final ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.transactionViewModel;
                // Every captured object goes through uncast here, so kind 1 places no type rules
                // on the slots after the first.
                return ComposableLambdaImpl.r(lambda, this.content, this.dashboardViewModel, this.firstText, this.secondText, this.thirdText, this.fourthText, this.label, this.leadingIcon, this.trailingIcon, this.bottomBar, this.otpViewModel, this.changedFlags, this.defaultFlags, composer, intValue);
            }
        }
    }

    /**
     * Arguments map one to one onto fields, with kind last. Values whose types do not match the
     * casts for that kind fail only later, when invoke runs.
     */
    public ComposeLambda3(final Object transactionViewModel, final Object content, final Object dashboardViewModel, final Object firstText, final Object secondText, final Object thirdText, final Object fourthText, final Object label, final Object leadingIcon, final Object trailingIcon, final Object bottomBar, final Object otpViewModel, final int changedFlags, final int defaultFlags, final int kind) {
        this.kind = kind;
        this.transactionViewModel = transactionViewModel;
        this.content = content;
        this.dashboardViewModel = dashboardViewModel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.bottomBar = bottomBar;
        this.otpViewModel = otpViewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
