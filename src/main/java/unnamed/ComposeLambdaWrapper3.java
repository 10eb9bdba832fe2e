/*
 * Lets one BinaryFunction class stand in for four different composable calls, chosen by kind. It
 * stores nine arguments as untyped Objects plus a changed-flags int and passes them back in order,
 * along with the Composer and int that invoke receives. What each field holds therefore depends on
 * kind, and the casts in invoke are the only type check.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.navigation.NavController;

import com.solravia.mdbcommon.customComponents.CustomNotificationCardKt;
import com.solravia.mfbearnings.View.parent_earnings.EarningsandTaskListKt;
import com.solravia.mfbearnings.ViewModel.TransactionViewModel;
import com.solravia.parentmodule.Utils.viewModel;
import com.solravia.parentmodule.View.settingsView.ManageChildQRKt;

public final class ComposeLambdaWrapper3 implements BinaryFunction {
    public final int kind;
    public final Object target;
    public final Object label;
    public final Object detail;
    public final Object extra;
    public final Object secondary;
    public final Object tertiary;
    public final Object subtitle;
    public final Object context;
    public final Object content;
    public final int changedFlags;

    /**
     * The parameter names do not describe the stored values. The nine Objects go into target
     * through content in order, the tenth argument becomes changedFlags, and the last becomes
     * kind.
     */
    public ComposeLambdaWrapper3(Object offset, Object content, Object placeholder, Object description, Object interactionSource, Object zIndexaBackground, Object scaleBigPlaceholder, Object leadingIndex, Object defDefaultFocusHighlightShadow, int constraints, int i) {
        this.kind = i;
        this.target = offset;
        this.label = content;
        this.detail = placeholder;
        this.extra = description;
        this.secondary = interactionSource;
        this.tertiary = zIndexaBackground;
        this.subtitle = scaleBigPlaceholder;
        this.context = leadingIndex;
        this.content = defDefaultFocusHighlightShadow;
        this.changedFlags = constraints;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // invoke expects a Composer first and a non-null Integer second. Unboxing a null second
        // argument throws NullPointerException, and the wrong types throw ClassCastException.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                // kind 0 casts only target, to ComposableLambdaImpl, and passes the other eight
                // Objects on without casting.
                return ComposableLambdaImpl.h((ComposableLambdaImpl) this.target, this.label, this.detail, this.extra, this.secondary, this.tertiary, this.subtitle, this.context, this.content, this.changedFlags, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                // kind 1 needs a Painter in target and Strings in all eight of the other slots. A
                // null slot passes the String cast, but any other type fails.
                return CustomNotificationCardKt.recomposeCustomNotificationCard((Painter) this.target,
                        (String) this.label, (String) this.detail,
                        (String) this.extra,
                        (String) this.secondary, (String) this.tertiary, (String) this.subtitle, (String) this.context, (String) this.content, this.changedFlags, composer, changed);
            }
            case 2: {
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                // kind 2 mixes types: suppliers in target, secondary, tertiary and subtitle, a
                // TransactionViewModel in extra, and PaddingValues in content.
                return EarningsandTaskListKt.recomposeEarningsAndTaskList((NoArgSupplier) this.target, (String) this.label, (String) this.detail, (TransactionViewModel) this.extra, (NoArgSupplier) this.secondary, (NoArgSupplier) this.tertiary, (NoArgSupplier) this.subtitle, (String) this.context, (PaddingValues) this.content, this.changedFlags, composer, changed);
            }
            // Runs for any kind other than 0, 1 or 2. The fourth argument, extra, is read as a
            // String.
            default: {
                Composer composer1 = (Composer) o;
                int changed = (Integer) o1;
                String defaultValue = (String) this.extra;
                return ManageChildQRKt.recomposeManageChildQR((viewModel) this.target, (NavController) this.label, (String) this.detail, defaultValue, (String) this.secondary, (String) this.tertiary, (String) this.subtitle, (Context) this.context, (String) this.content, this.changedFlags, composer1, changed);
            }
        }
    }
}
