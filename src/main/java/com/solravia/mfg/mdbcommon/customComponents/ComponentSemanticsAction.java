/*
 * Bundles ten semantics callbacks for bottom sheets and dialogs in one class: invoke casts its
 * argument to a SemanticsPropertyReceiver and hands it to the static method that the constructor's
 * index picks. The cases cover input, list and details sheet buttons, a text field and the
 * dialog's yes and cancel buttons. The chosen method's return value is passed back unchanged.
 */
package com.solravia.mfg.mdbcommon.customComponents;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.Function1;

public final class ComponentSemanticsAction implements Function1 {
    /**
     * Values 0 to 8 each have a case; every other value falls to describeCancelButton.
     */
    public final int index;

    public ComponentSemanticsAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a wrong argument type throws ClassCastException for
        // every index.
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        switch (this.index) {
            case 0:
                return ComposableSingletons$InputBottomSheetKt$1.applyCancelButtonSemantics(semanticsPropertyReceiver);
            case 1:
                return ComposableSingletons$ListBottomSheetKt$1.applyCloseButtonSemantics(semanticsPropertyReceiver);
            case 2:
                return DetailsBottomSheetKt$DetailsBottomSheet$2.semanticsFundTextField(semanticsPropertyReceiver);
            case 3:
                return DetailsBottomSheetKt$DetailsBottomSheet$2.semanticsFundCancelButton(semanticsPropertyReceiver);
            case 4:
                return DetailsBottomSheetKt$DetailsBottomSheet$2.semanticsSeeTransactionButton(semanticsPropertyReceiver);
            case 5:
                return DetailsBottomSheetKt$DetailsBottomSheet$2.semanticsBreakGoalsButton(semanticsPropertyReceiver);
            case 6:
                return DetailsBottomSheetKt$DetailsBottomSheet$2$1$7$3$1.setCloseButtonSemantics(semanticsPropertyReceiver);
            case 7:
                return InputBottomSheetKt$InputBottomSheet$2.applyCreateButtonSemantics(semanticsPropertyReceiver);
            case 8:
                return PopupKt$CustomDialog$1.describeYesButton(semanticsPropertyReceiver);
            // Index 9 and any value outside 0 to 8 end up here.
            default:
                return PopupKt$CustomDialog$1$1$1$2$3.describeCancelButton(semanticsPropertyReceiver);
        }
    }
}
