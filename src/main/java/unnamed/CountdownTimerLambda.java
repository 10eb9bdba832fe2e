/*
 * Adapts a Compose call to a two-argument function. invoke takes the Composer and an Integer, runs
 * one of two CountdownTimerKt composables with the stored view model, and returns kotlin.Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.otpmodule.View.CountdownTimerKt;
import com.solravia.otpmodule.View.TimerViewModel;

/**
 * Type 0 recomposes the whole timer screen and any other type only its content, with flags (bit 0
 * set) as the changed flags.
 */
public final class CountdownTimerLambda implements BinaryFunction {
    public final int type;
    public final TimerViewModel viewModel;
    public final int flags;

    /**
     * Argument order differs from field order: the first int becomes flags and the second becomes
     * type.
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
                CountdownTimerKt.TimerScreen(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                CountdownTimerKt.TimerScreenContent(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
