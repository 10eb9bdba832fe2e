/*
 * Supplies accessibility semantics for many UI components through one function class. The captured
 * text and the selector decide which component's semantics function is applied to the receiver
 * given to invoke. Selectors 0 to 27 forward to functions in the component files, 28 applies its
 * own rule inline, and every other value goes to the vertical scroll function. Each call casts its
 * argument to SemanticsPropertyReceiver, so invoke must be given one.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.solravia.mdbcommon.customComponents.ButtonKt;
import com.solravia.mdbcommon.customComponents.CustomTextFieldKt;
import com.solravia.mdbcommon.customComponents.HorizontalScrollKt;
import com.solravia.mdbcommon.customComponents.InputBottomSheetKt;
import com.solravia.mdbcommon.customComponents.PinPadKt;
import com.solravia.mdbcommon.customComponents.TextLabelKt;
import com.solravia.mfg.mdbcommon.customComponents.AppBarKt;
import com.solravia.mfg.mdbcommon.customComponents.CustomSegmentControllerKt;
import com.solravia.mfg.mdbcommon.customComponents.SuccessBottomSheetKt;
import com.solravia.mfg.mdbcommon.customComponents.TabbarKt;
import com.solravia.mfg.mdbcommon.customComponents.TextFileldKt;
import com.solravia.mfg.mdbcommon.customComponents.VerticalScrollKt;
import com.solravia.parentmodule.View.settingsView.MainSettingsKt;

public final class SemanticsLambda implements Function1 {
    /**
     * Values 0 to 28 each have their own case, and any other value, negative included, uses the
     * default branch.
     */
    public final int selector;
    /**
     * Passed unchanged to every branch. In case 28 it becomes the node's content description.
     */
    public final String text;

    public SemanticsLambda(String text, int selector) {
        this.selector = selector;
        this.text = text;
    }

    /**
     * Returns whatever the selected function returns. Case 28 returns the shared Unit instance
     * directly.
     */
    @Override
    public Object invoke(Object o) {
        switch (selector) {
            case 0:
                return AppBarKt.appBarSemantics(text, (SemanticsPropertyReceiver) o);
            case 1:
                return ButtonKt.primaryButtonSemantics(text, (SemanticsPropertyReceiver) o);
            case 2:
                return ButtonKt.secondaryButtonSemantics(text, (SemanticsPropertyReceiver) o);
            case 3:
                // The only case that uses ButtonKt from the com.example package. The other button
                // cases use the imported ButtonKt.
                return com.example.mdbcommon.customComponents.ButtonKt.buttonSemantics(text, (SemanticsPropertyReceiver) o);
            case 4:
                return ButtonKt.textButtonSemantics(text, (SemanticsPropertyReceiver) o);
            case 5:
                return ButtonKt.iconButtonSemantics(text, (SemanticsPropertyReceiver) o);
            case 6:
                return ButtonKt.outlinedButtonSemantics(text, (SemanticsPropertyReceiver) o);
            case 7:
                return CustomSegmentControllerKt.segmentSemantics(text, (SemanticsPropertyReceiver) o);
            case 8:
                return CustomTextFieldKt.textFieldSemantics(text, (SemanticsPropertyReceiver) o);
            case 9:
                return CustomTextFieldKt.trailingIconSemantics(text, (SemanticsPropertyReceiver) o);
            case 10:
                return CustomTextFieldKt.supportingTextSemantics(text, (SemanticsPropertyReceiver) o);
            case 11:
                return HorizontalScrollKt.scrollSemantics(text, (SemanticsPropertyReceiver) o);
            case 12:
                return InputBottomSheetKt.bottomSheetSemantics(text, (SemanticsPropertyReceiver) o);
            case 13:
                return MainSettingsKt.settingsSemantics(text, (SemanticsPropertyReceiver) o);
            case 14:
                return PinPadKt.pinPadSemantics(text, (SemanticsPropertyReceiver) o);
            case 15:
                return SuccessBottomSheetKt.successSheetSemantics(text, (SemanticsPropertyReceiver) o);
            case 16:
                return TabbarKt.tabSemantics(text, (SemanticsPropertyReceiver) o);
            case 17:
                return TabbarKt.tabIconSemantics(text, (SemanticsPropertyReceiver) o);
            case 18:
                // Cases 18 and 19 call textFieldSemantics functions in two different packages, so
                // the selector, not the name, decides which component's rules apply.
                return TextFileldKt.textFieldSemantics(text, (SemanticsPropertyReceiver) o);
            case 19:
                return com.solravia.mdbcommon.customComponents.TextFileldKt.textFieldSemantics(text, (SemanticsPropertyReceiver) o);
            case 20:
                return com.solravia.mdbcommon.customComponents.TextFileldKt.passwordFieldSemantics(text, (SemanticsPropertyReceiver) o);
            case 21:
                return com.solravia.mdbcommon.customComponents.TextFileldKt.amountFieldSemantics(text, (SemanticsPropertyReceiver) o);
            case 22:
                return TextLabelKt.labelSemantics(text, (SemanticsPropertyReceiver) o);
            case 23:
                return TextLabelKt.titleSemantics(text, (SemanticsPropertyReceiver) o);
            case 24:
                return TextLabelKt.subtitleSemantics(text, (SemanticsPropertyReceiver) o);
            case 25:
                return TextLabelKt.headingSemantics(text, (SemanticsPropertyReceiver) o);
            case 26:
                return TextLabelKt.bodySemantics(text, (SemanticsPropertyReceiver) o);
            case 27:
                return TextLabelKt.captionSemantics(text, (SemanticsPropertyReceiver) o);
            case 28:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) o;
                // Marks the node as an image. The text becomes its content description and the
                // role is set to Image, so text "logo" yields an image node described as logo.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, text);
                SemanticsPropertiesKt.setRole_kuIjeqM(semanticsPropertyReceiver, Role.Companion.getImage_o7Vup1c());
                return Unit.Instance;
            default:
                // Also catches out-of-range selectors, so a mistyped selector gets vertical scroll
                // semantics instead of failing.
                return VerticalScrollKt.scrollSemantics(text, (SemanticsPropertyReceiver) o);
        }
    }
}
