package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.otpmodule.View.CountdownTimerKt;
import com.solravia.otpmodule.View.TimerViewModel;

/**
 * Type 0 recomposes the whole timer screen and any other type only its content; flags and the
 * composer's int pass through unchanged.
 */
public final class CountdownTimerLambda implements BinaryFunction {
    public final int type;
    public final TimerViewModel viewModel;
    public final int flags;

    /**
     * The second argument is flags and the third is type, in the opposite order to the fields.
     */
    public CountdownTimerLambda(TimerViewModel timerViewModel, int i, int i2) {
        this.type = i2;
        this.viewModel = timerViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.type) {
            case 0:
                return CountdownTimerKt.recomposeTimerScreen(this.viewModel, this.flags, composer, intValue);
            default:
                return CountdownTimerKt.recomposeTimerScreenContent(this.viewModel, this.flags, composer, intValue);
        }
    }
}
