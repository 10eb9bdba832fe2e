/*
 * Wraps actions that need both a view model and a NavHostController as no-argument callbacks, with
 * the model held as AndroidViewModel and narrowed in invoke.
 */
package com.solravia.parentmodule.View.AddCard;

import androidx.lifecycle.AndroidViewModel;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel;
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel;

import unnamed.NoArgSupplier;

// Runs one of two lambda bodies on the captured view model and controller, chosen by selector.
public final class ViewModelNavDispatch implements NoArgSupplier {
    public final AndroidViewModel model;
    public final NavHostController controller;
    public final int selector;

    /**
     * Selector 0 requires a DashboardViewModel and every other value a ChildViewModel, and passing
     * the other kind fails only when invoke runs, with ClassCastException.
     */
    public ViewModelNavDispatch(AndroidViewModel model, NavHostController controller, int selector) {
        this.selector = selector;
        this.model = model;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return NewCardKt$NewCard$3.addLaterAction((DashboardViewModel) model, controller);
            default:
                return PrePaidCardListKt$PrePaidCardList$3.navigateToDashboardAfterClear((ChildViewModel) model, controller);
        }
    }
}
