/*
 * Wraps an OTP view model and an int in a two-argument function invoked with a Composer and an
 * Integer; switchIndex picks which of four OTP composables receives the view model, the int, the
 * composer and the unboxed Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mfbearnings.View.parent_earnings.TaskDetailsKt;
import com.solravia.otpmodule.viewModel.OTPViewModel;
import com.solravia.parentmodule.View.AddFund.FundAccountKt;
import com.solravia.parentmodule.View.Common.ForOTPKt;
import com.solravia.parentmodule.View.WalkThrough.SelectAccountKt;

public final class ScreenContentLambda implements TwoArgFunction {
    public final int switchIndex;
    public final OTPViewModel viewModel;
    public final int parameter;

    public ScreenContentLambda(OTPViewModel model, int parameter, int switchIndex) {
        this.switchIndex = switchIndex;
        this.viewModel = model;
        this.parameter = parameter;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int switchIndex = this.switchIndex;
        Composer composer = (Composer) o;
        // The second argument must be a non-null Integer, since it is unboxed here.
        int intValue = ((Integer) o1).intValue();
        switch (switchIndex) {
            case 0:
                return ForOTPKt.recomposeCommonOTP(this.viewModel, this.parameter, composer, intValue);
            case 1:
                return FundAccountKt.rerunCallingOTPAuth(this.viewModel, this.parameter, composer, intValue);
            case 2:
                return SelectAccountKt.showCommonOTPWithHeaders(this.viewModel, this.parameter, composer, intValue);
            // Any switchIndex other than 0, 1 or 2 calls TaskDetailsKt.invokeCommonOTP.
            default:
                return TaskDetailsKt.invokeCommonOTP(this.viewModel, this.parameter, composer, intValue);
        }
    }
}
