/*
 * Couples one captured value with an incoming argument and forwards both to one of eight handlers
 * picked by index. For indices 0 to 6, the captured value is cast to MutableState. The default
 * branch instead treats it as a NavHostController and the argument as an Integer. Indices 0 and 3
 * expect a Boolean argument, while 1, 2, 4, 5 and 6 expect a String.
 */
package com.solravia.parentmodule.View.AddChild;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import unnamed.OneArgFunction;

// Passes the new value to one of several callbacks, chosen by index.
public final class StateValueAction implements OneArgFunction {
    public final Object value;
    public final int index;
    public StateValueAction(Object value, int i) {
        this.value = value;
        this.index = i;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0) {
        // A captured value or argument of the wrong type throws ClassCastException here, while a
        // null argument passes the cast and reaches the handler as null.
        switch (index) {
            case 0: return AddChildKt$AddChild$3$2.toggleFlag((MutableState) value, (Boolean) p0);
            case 1: return Childern_Details_PageKt$childDetailPage$1.onOptionSelected((MutableState) value, (String) p0);
            case 2: return Childern_Details_PageKt$childDetailPage$1.onIdNumberChanged((MutableState) value, (String) p0);
            case 3: return Childern_Details_PageKt$childDetailPage$1.toggleCheckbox((MutableState) value, (Boolean) p0);
            case 4: return Childern_Details_PageKt$childDetailPage$1.onFirstNameChanged((MutableState) value, (String) p0);
            case 5: return Childern_Details_PageKt$childDetailPage$1.onMiddleNameChanged((MutableState) value, (String) p0);
            case 6: return Childern_Details_PageKt$childDetailPage$1.onLastNameChanged((MutableState) value, (String) p0);
            // Every index above 6 or below 0 lands here, so a wrong index with a MutableState
            // captured fails the NavHostController cast.
            default: return Childern_Details_PageKt$childDetailPage$1.navigateToTerms((NavHostController) value, (Integer) p0);
        }
    }
}
