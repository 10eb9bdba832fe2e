/*
 * Routes text input to a state-updating handler: invoke casts its argument to String and calls the
 * handler picked by selector with the captured state and that string, returning whatever the
 * handler returns.
 */
package com.solravia.parentmodule.View.AddCard;

import androidx.compose.runtime.MutableState;

import unnamed.OneArgFunction;

// Passes the string argument and the captured state to one of several lambda bodies, chosen by selector.
public final class MutableStateStringDispatch implements OneArgFunction {
    public final MutableState state;
    public final int selector;

    /**
     * Selector comes first here, before the state, which is the reverse of the order in several
     * sibling dispatchers.
     */
    public MutableStateStringDispatch(int selector, MutableState state) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return CustomizeCardKt$CustomizeCard$2.onImageKeySelected(state, (String) value);
            case 1:
                return NewCardKt$NewCard$4.onValueChanged(state, (String) value);
            case 2:
                return SaveAddressKt$SaveAddress$8.sanitizeAddressLine1(state, (String) value);
            case 3:
                return SaveAddressKt$SaveAddress$8.sanitizeAddressLine2(state, (String) value);
            case 4:
                return SaveAddressKt$SaveAddress$8.onCountrySelected(state, (String) value);
            case 5:
                return SaveAddressKt$SaveAddress$8.sanitizeCity(state, (String) value);
            // Selectors 6 and above, and any negative value, fall through to the postal-code
            // handler.
            default:
                return SaveAddressKt$SaveAddress$8.sanitizePostalCode(state, (String) value);
        }
    }
}
