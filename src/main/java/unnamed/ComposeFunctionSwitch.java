/*
 * Adapts one of several single-argument functions to jb0's invoke, chosen by a selector fixed at
 * construction, so one instance always applies the same function. Each case casts the untyped
 * input to the type its target expects, so passing the wrong type fails with ClassCastException.
 * The targets cover semantics setters, float scaling helpers, cookie entry formatting, a sheet
 * state check, view creation from a Context and typeface result handling.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.SheetValue;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceResult;

import com.example.mdbcommon.customComponents.CustomTextInputFieldKt;
import com.solravia.corenetwork.AppCookieStore;
import com.solravia.mdbcommon.customComponents.AppBarKt;
import com.solravia.mdbcommon.customComponents.CustomNotificationCardKt;
import com.solravia.mdbcommon.customComponents.CustomRectangularCardKt;
import com.solravia.mdbcommon.customComponents.CustomTextFieldKt;
import com.solravia.mdbcommon.customComponents.DeclineSucessBottomSheetKt;
import com.solravia.mdbcommon.customComponents.DetailsBottomSheetKt;
import com.solravia.mfbgoals.view.goalsView.parentGoals.DashboardSheetsKt;
import com.solravia.mfbtask.Constants;
import com.solravia.mfbtask.addTaskView.ConfirmTaskKt;
import com.solravia.parentmodule.View.ML_UI.ChildListScreenKt;
import com.solravia.parentmodule.View.Notification.AllNotificationKt;
import com.solravia.parentmodule.View.pCard.CardDetailsKt;

import java.util.Map;

public final class ComposeFunctionSwitch implements jb0 {

    /**
     * Set once in the constructor. Values 0 to 28 map to explicit cases; any other value,
     * including negatives, uses the fallback at the end of invoke.
     */
    public final int selector;

    public ComposeFunctionSwitch(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object input) {
        // For example, selector 3 passes a Map.Entry to AppCookieStore.formatCookie, and selector
        // 23 asks whether a SheetValue is not hidden.
        switch (this.selector) {
            case 0:
                return AllNotificationKt.halfOf((Float)input);
            case 1:
                return AnnotatedStringKt.c((AnnotatedString.Annotation)input);
            case 2:
                return AppBarKt.setParentAppBarDescription((SemanticsPropertyReceiver)input);
            case 3:
                return AppCookieStore.formatCookie((Map.Entry)input);
            case 4:
                Placeable.PlacementScope scope = (Placeable.PlacementScope)input;
                // The input is only cast, which still checks its type, and is otherwise ignored;
                // the result is always the constant pk1.a.
                return pk1.a;
            case 5:
                // Identity case: returns the input itself after checking that it is a
                // PassThroughValue.
                return (PassThroughValue)input;
            case 6:
                return CardDetailsKt.cvvButtonSemantics((SemanticsPropertyReceiver)input);
            case 7:
                return ChildListScreenKt.applyListSemantics((SemanticsPropertyReceiver)input);
            case 8:
                return ConfirmTaskKt.createGifImageView((Context)input);
            case 9:
                return ((Constants.Companion)null).formatCookieEntry((Map.Entry)input);
            case 10:
                return ((com.solravia.mfbgoals.Constants.Companion)null).formatCookieEntry((Map.Entry)input);
            case 11:
                // Cases 11 and 12 scale a Float, as case 0 halves one, through the named helpers.
                return CustomNotificationCardKt.quarterOf((Float)input);
            case 12:
                return CustomNotificationCardKt.scaleNinetyPercent((Float)input);
            case 13:
                return CustomRectangularCardKt.circleImageSemantics((SemanticsPropertyReceiver)input);
            case 14:
                return CustomRectangularCardKt.qrChildRegenerateSemantics((SemanticsPropertyReceiver)input);
            case 15:
                return CustomTextFieldKt.passwordConditionsSemantics((SemanticsPropertyReceiver)input);
            case 16:
                return CustomTextFieldKt.userPasswordSemantics((SemanticsPropertyReceiver)input);
            case 17:
                return CustomTextFieldKt.confirmPasswordSemantics((SemanticsPropertyReceiver)input);
            case 18:
                return CustomTextFieldKt.nextButtonSemantics((SemanticsPropertyReceiver)input);
            case 19:
                return CustomTextFieldKt.cancelButtonSemantics((SemanticsPropertyReceiver)input);
            case 20:
                // Case 20 expects a String rather than a semantics receiver.
                return CustomTextInputFieldKt.handleTextChange((String)input);
            case 21:
                return DashboardSheetsKt.setTransactionButtonDescription((SemanticsPropertyReceiver)input);
            case 22:
                return DashboardSheetsKt.setCreateButtonDescription((SemanticsPropertyReceiver)input);
            case 23:
                return DeclineSucessBottomSheetKt.isSheetNotHidden((SheetValue)input);
            case 24:
                return DeclineSucessBottomSheetKt.applyTestTagsAsResourceId((SemanticsPropertyReceiver)input);
            case 25:
                return DetailsBottomSheetKt.semanticsTestTags((SemanticsPropertyReceiver)input);
            case 26:
                return com.solravia.mfg.mdbcommon.customComponents.DetailsBottomSheetKt.applyTestTagsSemantics((SemanticsPropertyReceiver)input);
            case 27:
                return com.example.mdbcommon.customComponents.DetailsBottomSheetKt.applyTestTags((SemanticsPropertyReceiver)input);
            case 28:
                // Case 28 and the fallback both take a TypefaceResult.Immutable but call different
                // resolver helpers, c and b.
                return FontFamilyResolverImpl.c((TypefaceResult.Immutable)input);
        }

        // Reached for every selector outside 0 to 28; for example, selector 29 or -1 ends here.
        return FontFamilyResolverImpl.b((TypefaceResult.Immutable)input);
    }
}
