/*
 * Wraps one of three composable calls as a two-argument function, so a caller can run it later
 * with a Composer and an Integer. Each constructor stores its arguments in the shared untyped
 * fields and sets kind to 0, 1 or 2. invoke switches on kind, casts the fields back to the types
 * that constructor stored, and forwards them with the Composer. What each field holds therefore
 * depends on kind, so the slots filled in a constructor and the casts in invoke must stay in step.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.navigation.NavHostController;

import com.solravia.mdbcommon.customComponents.CustomRectangularCardKt;
import com.solravia.otpmodule.viewModel.OTPViewModel;
import com.solravia.parentmodule.View.pCard.ManageLimitKt;
import com.solravia.parentmodule.ViewModel.ParentDashboardVM;

public final class ComposableContentLambda implements BinaryFunction {
    /**
     * Picks the branch in invoke: 0 is image content, 1 is the rectangular card, and any other
     * value reaches the manage-limit default.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final String label;
    public final Object tertiary;
    public final Object quaternary;
    public final boolean flag;
    public final int flags;

    /**
     * kind 0: the arguments for ImageContent, with i stored as the flags bitmask that invoke
     * adjusts before the call.
     */
    public ComposableContentLambda(Modifier modifier, PainterStateHolder stateHolder, String str, Alignment alignment, ContentScale contentScale, boolean z, int i) {
        this.kind = 0;
        this.primary = modifier;
        this.secondary = stateHolder;
        this.label = str;
        this.tertiary = alignment;
        this.quaternary = contentScale;
        this.flag = z;
        this.flags = i;
    }

    /**
     * kind 1: the first string goes to label and the second to secondary, the reverse of their
     * order in the kind 0 constructor.
     */
    public ComposableContentLambda(Painter painter, String str, String str2, Bitmap bitmap, boolean z, BinaryFunction action, int i) {
        this.kind = 1;
        this.primary = painter;
        this.label = str;
        this.secondary = str2;
        this.tertiary = bitmap;
        this.flag = z;
        this.quaternary = action;
        this.flags = i;
    }

    /**
     * kind 2: the arguments for the manage-limit call, with the supplier kept in tertiary and the
     * OTP view model in quaternary.
     */
    public ComposableContentLambda(NavHostController navHostController, ParentDashboardVM parentDashboardVM, NoArgSupplier supplier, String str, boolean z, OTPViewModel oTPViewModel, int i) {
        this.kind = 2;
        this.primary = navHostController;
        this.secondary = parentDashboardVM;
        this.tertiary = supplier;
        this.label = str;
        this.flag = z;
        this.quaternary = oTPViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Sets the lowest bit of the stored flags before updating them; for example, 6
                // becomes 7. This branch ignores obj2, while the other two pass it through.
                int value = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ImageContentKt.ImageContent(
                        (Modifier) this.primary,
                        (PainterStateHolder) secondary,
                        this.label,
                        (Alignment) this.tertiary,
                        (ContentScale) this.quaternary,
                        this.flag,
                        composer,
                        value
                );
                return pk1.a;
            case 1:
                // obj2 is cast to Integer here, so a second argument of any other type throws
                // ClassCastException.
                return CustomRectangularCardKt.qrParentDetailsLambda((Painter) this.primary, this.label, (String) this.secondary, (Bitmap) this.tertiary, this.flag, (BinaryFunction) this.quaternary, this.flags, (Composer)obj, (Integer)obj2);
            default:
                return ManageLimitKt.manageLimitWithChangedFlags((NavHostController)this.primary, (ParentDashboardVM)this.secondary, (NoArgSupplier)this.tertiary, this.label, this.flag, (OTPViewModel)this.quaternary, this.flags, (Composer)obj, (Integer)obj2);
        }
    }

}
