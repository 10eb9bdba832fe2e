/*
 * Packages a ChildViewModel, eight strings and a NavHostController into a one-argument callback
 * for code that expects a OneArgFunction. When it is invoked with a String, it forwards all
 * captured values plus that string to one static handler, picked by the index fixed at
 * construction. Index 0 selects ChildAccountSelectionKt$ChildAccountSelection$3.submitAddChild,
 * and any other value selects ReviewAccountKt$ReviewAccount$3.addChildAndNavigate. Every field is
 * final and set once, so an instance always targets the same handler with the same captured
 * values.
 */
package com.solravia.parentmodule.View.AddChild;

import androidx.navigation.NavHostController;

import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel;

import unnamed.OneArgFunction;

// Submits the collected account details through one of two screens, chosen by index.
public final class AccountStringAction implements OneArgFunction {
    public final ChildViewModel viewModel;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final String seventhText;
    public final String eighthText;
    public final NavHostController navController;
    /**
     * Only 0 is special here, so 1, 5 or -1 all reach the second branch.
     */
    public final int index;
    public AccountStringAction(ChildViewModel viewModel, String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText, String eighthText, NavHostController navController, int i) {
        this.viewModel = viewModel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.navController = navController;
        this.index = i;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0) {
        // The argument is cast to String before either call, so a non-String argument throws
        // ClassCastException, while null passes the cast and reaches the handler as null.
        switch (index) {
            // The eight captured strings go in field order with the incoming string last, and all
            // nine share the String type, so a reordering here would still compile and would
            // silently pass values into the wrong positions.
            case 0: return ChildAccountSelectionKt$ChildAccountSelection$3.submitAddChild(viewModel, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, navController, (String) p0);
            default: return ReviewAccountKt$ReviewAccount$3.addChildAndNavigate(viewModel, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, navController, (String) p0);
        }
    }
}
