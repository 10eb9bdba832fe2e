/*
 * Holds three untyped values and, on invoke, casts them for one of three handlers selected by
 * index. What each slot must hold depends on the index. For 0, the first slot must be a String and
 * the other two MutableState. For 1, they must be a NavHostController, a DashboardViewModel and a
 * ChildViewModel. Otherwise they must be a NavHostController and two MutableState holders.
 */
package com.solravia.parentmodule.View.AddChild;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel;
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel;

import unnamed.NoArgSupplier;

// Runs one of several callbacks over three captured values, chosen by index.
public final class NavViewModelAction implements NoArgSupplier {
    public final Object firstArg;
    public final Object secondArg;
    public final int index;
    public final Object thirdArg;
    /**
     * The index sits third in the constructor but is never passed on. Values that do not match the
     * chosen branch's types are only detected at invoke, as a ClassCastException.
     */
    public NavViewModelAction(Object firstArg, Object secondArg, int i, Object thirdArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.index = i;
        this.thirdArg = thirdArg;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (index) {
            // Case 0 reorders the slots: the second and third go first, and the String from the
            // first slot goes last.
            case 0: return AddChildKt$AddChild$3$2$1$4$2$4.selectItemAndCollapse((MutableState) secondArg, (MutableState) thirdArg, (String) firstArg);
            case 1: return SuccessfulAddChildKt$SuccessfulAddChild$3.navigateToDashboard((NavHostController) firstArg, (DashboardViewModel) secondArg, (ChildViewModel) thirdArg);
            default: return SuccessfulAddChildKt$SuccessfulAddChild$4.navigateAfterDialog((NavHostController) firstArg, (MutableState) secondArg, (MutableState) thirdArg);
        }
    }
}
