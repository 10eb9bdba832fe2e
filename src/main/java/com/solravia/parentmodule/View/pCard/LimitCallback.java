/*
 * Captures an integer and two state holders and forwards them, with the incoming value, to a limit
 * handler or a status handler chosen by kind.
 */
package com.solravia.parentmodule.View.pCard;

import androidx.compose.runtime.MutableState;

import unnamed.Function1;

public final class LimitCallback implements Function1 {
    public final int kind;

    public final int intArg;
    public final MutableState state;
    public final MutableState state2;

    public LimitCallback(int intArg, MutableState state, MutableState state2, int kind) {
        this.kind = kind;
        this.intArg = intArg;
        this.state = state;
        this.state2 = state2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects an Integer and every other kind a Boolean; a null or mismatched argument
        // throws on the unbox or the cast.
        switch (this.kind) {
            case 0: {
                int value = ((Integer)obj).intValue();
                return ManageLimitKt$ManageLimit$5.onLimitChanged(intArg, state, state2, value);
            }
            default: {
                boolean bool = ((Boolean)obj).booleanValue();
                return ManageLimitKt$ManageLimit$5.onStatusChanged(intArg, state, state2, bool);
            }
        }
    }
}
