/*
 * Turns navigation actions into no-argument callbacks: each instance captures one
 * NavHostController and a selector, and invoke passes the controller to the static navigation
 * function that selector names, returning its result.
 */
package com.solravia.parentmodule.View.AddCard;

import androidx.navigation.NavHostController;

import unnamed.NoArgSupplier;

// Runs one of several navigation lambda bodies on the captured controller, chosen by selector.
public final class NavHostControllerDispatch implements NoArgSupplier {
    public final NavHostController controller;
    public final int selector;

    /**
     * The controller is stored without a null check, so a null one reaches the handler unchanged.
     */
    public NavHostControllerDispatch(NavHostController controller, int selector) {
        this.selector = selector;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // There are fourteen branches: 0 to 12 are explicit and the default covers the rest. Some
        // classes own two targets, e.g. selectors 2 and 3 both go to
        // AddCardFinalKt$AddCardFinal$6, and 9 and 10 both go to CustomizeCardKt$CustomizeCard$1.
        switch (selector) {
            case 0:
                return AddCardFinalKt$AddCardFinal$4.navigateToCustomizeCard(controller);
            case 1:
                return AddCardFinalKt$AddCardFinal$5.navigateToCustomizeCard(controller);
            case 2:
                return AddCardFinalKt$AddCardFinal$6.navigateToCustomizeCard(controller);
            case 3:
                return AddCardFinalKt$AddCardFinal$6.navigateToParentDashboard(controller);
            case 4:
                return AddressKt$Address$3.navigateToCustomizeCard(controller);
            case 5:
                return AddressKt$Address$4.navigateToAddCardFinal(controller);
            case 6:
                return AddressKt$Address$5.navigateToSaveAddress(controller);
            case 7:
                return ChooseCardKt$ChooseCard$1.navigateToCustomizeCard(controller);
            case 8:
                return ChooseCardKt$ChooseCard$2.navigateToAddCardFinal(controller);
            case 9:
                return CustomizeCardKt$CustomizeCard$1.navigateToAddress(controller);
            case 10:
                return CustomizeCardKt$CustomizeCard$1.navigateToAddressOnSave(controller);
            case 11:
                return CustomizeCardKt$CustomizeCard$2.navigateToChooseCard(controller);
            case 12:
                return ExistingCradKt$ExistingCard$3.navigateToDashboard(controller);
            // Selector 13, or any value above 12 or below 0, lands here.
            default:
                return SaveAddressKt$SaveAddress$6.navigateToAddress(controller);
        }
    }
}
