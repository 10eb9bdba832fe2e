/*
 * Stores a view model, two strings and a flags value, and on each invoke passes them to one of two
 * composable screens chosen by variant: 0 selects AuthandCookieTriggerClass and any other value
 * selects PubKeyClass. The caller supplies the Composer as the first argument and an Integer as
 * the second; the Integer is unboxed, but the screen receives the stored flags. Both paths return
 * kotlin.Unit, so the invoker fits a two-argument function type and can replay the same call with
 * whatever Composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.otpmodule.View.AuthandCookieTriggerClassKt;
import com.solravia.otpmodule.View.GetPubKeyExchangeKt;
import com.solravia.otpmodule.viewModel.OTPViewModel;

public final class ComposableInvoker implements BinaryFunction {
    public final int variant;
    public final OTPViewModel viewModel;
    public final String $title;
    public final String $subtitle;
    public final int $version;

    public ComposableInvoker(OTPViewModel viewModel, String title, String subtitle, int version, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$version = version;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                OTPViewModel model = this.viewModel;
                String title = this.$title;
                String subtitle = this.$subtitle;
                int version = this.$version;
                // version | 1 sets the lowest bit before updateChangedFlags adjusts the value, so
                // the flags passed on always have that bit set.
                AuthandCookieTriggerClassKt.AuthandCookieTriggerClass(model, title, subtitle, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(version | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                OTPViewModel model = this.viewModel;
                String title = this.$title;
                String subtitle = this.$subtitle;
                int version = this.$version;
                GetPubKeyExchangeKt.PubKeyClass(model, title, subtitle, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(version | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
