/*
 * Wraps thirty one-argument callbacks that capture nothing behind one function type: semantics
 * writers of the limits, confirm and success screens, four draw blocks, and a mapper that takes a
 * Child. The index alone decides which callback invoke runs and so which type the argument must
 * have; a mismatched argument fails with ClassCastException inside the chosen case.
 */
package com.solravia.parentmodule.View.ML_UI;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.solravia.parentmodule.View.Dashboard.Child;

import unnamed.Function1;

/** One-argument callbacks without captured values: semantics writers, draw blocks and a child mapper. */
public final class SemanticsDispatcher implements Function1 {
    /**
     * Index ranges group by argument type: 0 to 3, 9 to 28 and default take a
     * SemanticsPropertyReceiver, 4 takes a Child, and 5 to 8 take a DrawScope.
     */
    public final int index;

    public SemanticsDispatcher(int index) { this.index = index; }

    @Override
    public final Object invoke(Object p1) {
        // Any index above 28 or below 0 falls to the daily limit semantics writer, so a new case
        // goes before default and existing numbers stay fixed, since callers pass them to the
        // constructor.
        switch (index) {
            case 0: return AlNewLimitsKt$AlNewLimits$3$1$1$1$1$1.setSliderSemantics((SemanticsPropertyReceiver) p1);
            case 1: return AlNewLimitsKt$AlNewLimits$3$1$1$1$1$1.setAmountFieldSemantics((SemanticsPropertyReceiver) p1);
            case 2: return AlNewLimitsKt$AlNewLimits$3$1$1$1$1$1.setLimitFieldSemantics((SemanticsPropertyReceiver) p1);
            case 3: return ChildListScreenKt$ChildListScreen$4.setChildListSemantics((SemanticsPropertyReceiver) p1);
            // This case takes a Child, not a semantics receiver; the result is what the mapper
            // returns.
            case 4: return ChildListScreenKt$ChildListScreen$4.childUserUid((Child) p1);
            // Cases 5 to 8 take a DrawScope and draw with no captured radius, unlike
            // DrawScopeRadiusLambda, whose blocks also receive a stored float.
            case 5: return ComposableSingletons$AlNewLimitsKt$3.drawContent((DrawScope) p1);
            case 6: return ComposableSingletons$AlNewLimitsKt$4.drawContent((DrawScope) p1);
            case 7: return ComposableSingletons$SmNewLimitsKt$3.drawContent((DrawScope) p1);
            case 8: return ComposableSingletons$SmNewLimitsKt$4.drawContent((DrawScope) p1);
            case 9: return ComposableSingletons$SmSucessfullScreenKt$3.setSuccessIconSemantics((SemanticsPropertyReceiver) p1);
            case 10: return ComposableSingletons$SmSucessfullScreenKt$3.setSuccessTitleSemantics((SemanticsPropertyReceiver) p1);
            case 11: return ComposableSingletons$SmSucessfullScreenKt$3.setSuccessMessageSemantics((SemanticsPropertyReceiver) p1);
            case 12: return ComposableSingletons$SmSucessfullScreenKt$3.setDoneButtonSemantics((SemanticsPropertyReceiver) p1);
            // Cases 13 to 27 write descriptions for the confirm limits screen, grouped by the
            // nested classes they call: 14 to 20 go to one and 21 to 27 to another.
            case 13: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1.setConfirmDescription((SemanticsPropertyReceiver) p1);
            case 14: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$2.describeDailyTransactionLimit((SemanticsPropertyReceiver) p1);
            case 15: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$2.describeMaximumLimitCurrency((SemanticsPropertyReceiver) p1);
            case 16: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$2.describeDailyMaxLimit((SemanticsPropertyReceiver) p1);
            case 17: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$2.describeCurrentLimitCurrency((SemanticsPropertyReceiver) p1);
            case 18: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$2.describeDailyCurrentLimit((SemanticsPropertyReceiver) p1);
            case 19: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$2.describeNewLimitCurrency((SemanticsPropertyReceiver) p1);
            case 20: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$2.describeNewOrExistingLimit((SemanticsPropertyReceiver) p1);
            case 21: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$3.setPerTransactionLimitDescription((SemanticsPropertyReceiver) p1);
            case 22: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$3.setMaximumLimitCurrencyDescription((SemanticsPropertyReceiver) p1);
            case 23: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$3.setMaxPerTransactionDescription((SemanticsPropertyReceiver) p1);
            case 24: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$3.setCurrentLimitCurrencyDescription((SemanticsPropertyReceiver) p1);
            case 25: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$3.setCurrentPerLimitDescription((SemanticsPropertyReceiver) p1);
            case 26: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$3.setNewLimitCurrencyDescription((SemanticsPropertyReceiver) p1);
            case 27: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1$3.setRemainingLimitDescription((SemanticsPropertyReceiver) p1);
            // The last two targets belong to the same new limits block; index 28 and every
            // unmatched value reach one of them.
            case 28: return SmNewLimitsKt$SmNewLimits$4$1$1$1$1$1.setSliderSemantics((SemanticsPropertyReceiver) p1);
            default: return SmNewLimitsKt$SmNewLimits$4$1$1$1$1$1.setDailyLimitSemantics((SemanticsPropertyReceiver) p1);
        }
    }
}
