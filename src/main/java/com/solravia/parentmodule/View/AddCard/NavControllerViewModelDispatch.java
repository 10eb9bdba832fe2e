/*
 * Wraps a navigation or upload action as a no-argument callback whose captured target is held as
 * Object and cast to the type the selected branch needs when invoke runs.
 */
package com.solravia.parentmodule.View.AddCard;

import androidx.navigation.NavController;

import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel;

import unnamed.NoArgSupplier;

// Runs one of several lambda bodies on the captured controller or view model, chosen by selector.
public final class NavControllerViewModelDispatch implements NoArgSupplier {
    public final int selector;
    public final Object target;

    /**
     * The selector must match the target: 0 and 1 need a NavController and every other value a
     * ChildViewModel, or invoke throws ClassCastException.
     */
    public NavControllerViewModelDispatch(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return PhysicalCardKt$PhysicalCard$1$1.navigateToCustomize((NavController) target);
            case 1:
                return VirtualCardKt$VirtualCard$1$1.navigateToCustomizeCard((NavController) target);
            default:
                return AddCardFinalKt$AddCardFinal$5.uploadCardImage((ChildViewModel) target);
        }
    }
}
