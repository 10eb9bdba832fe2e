/*
 * Decides whether a StateMachine has finished, and keeps one EmptyState as defaultState, created
 * once when the class loads.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public abstract class StateMapper {
    public static final EmptyState defaultState;

    static {
        defaultState = new EmptyState();
    }

    public static final boolean isTerminal(StateMachine stateMachine) {
        // The state's ordinal is mapped through ExactMatchSwitchMap: the first mapped case is
        // never terminal and the second always is. An unmapped state throws
        // NoWhenBranchMatchedException.
        switch(ExactMatchSwitchMap.$EnumSwitchMapping$0[stateMachine.state.ordinal()]) {
            case 1: {
                return false;
            }
            case 2: {
                return true;
            }
            case 3: {
                // The third case counts as terminal only when result holds no value and the
                // handler is a FinalState.
                if(stateMachine.result.value == null && (stateMachine.handler instanceof FinalState)) {
                    return true;
                }

                return false;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
