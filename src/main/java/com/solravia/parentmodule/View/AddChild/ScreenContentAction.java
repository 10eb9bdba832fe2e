/*
 * Supplies a no-argument callback that, depending on its index, returns the result of one of seven
 * static methods that take no input. Indices 0 to 5 map to specific methods. Any other index,
 * negative or above 5, runs SuccessfulAddChildKt$SuccessfulAddChild$4.ignoreOk. No state is
 * captured besides the index.
 */
package com.solravia.parentmodule.View.AddChild;

import unnamed.NoArgSupplier;

// Runs one of several argument-less callbacks, chosen by index.
public final class ScreenContentAction implements NoArgSupplier {
    public final int index;
    public ScreenContentAction(int i) {
        this.index = i;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (index) {
            // Callers receive the chosen method's result typed only as Object, whichever index
            // ran.
            case 0: return ChildAccountSelectionKt$ChildAccountSelection$3.emptyAction();
            case 1: return Childern_Details_PageKt$childDetailPage$1.createEmptyStringState();
            case 2: return ComposableSingletons$Childern_Details_PageKt$1.emptyAction();
            case 3: return ReviewAccountKt$ReviewAccount$3.emptyAction();
            case 4: return SuccessfulAddChildKt$SuccessfulAddChild$4.ignoreClick();
            case 5: return SuccessfulAddChildKt$SuccessfulAddChild$4.ignoreDismiss();
            default: return SuccessfulAddChildKt$SuccessfulAddChild$4.ignoreOk();
        }
    }
}
