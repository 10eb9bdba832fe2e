/*
 * No-argument supplier that dispatches on kind. Kinds 0 and 1 call paging helpers with a position
 * and a mutable state, and every other kind calls the lorem ipsum helper with the stored state and
 * position.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum;

import com.solravia.parentmodule.View.LimitandPending.PendingForApprovalKt;
import com.solravia.parentmodule.View.childDash.ChildDashboardKt;

public final class ComposeSupplier implements NoArgSupplier {

    public final int kind;
    public final int position;
    public final Object state;

    /**
     * Arguments are in the order position, then kind. Kinds 0 and 1 need the state to be a
     * MutableState.
     */
    public ComposeSupplier(int i, int i2, MutableState mutableState) {
        this.kind = i2;
        this.position = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChildDashboardKt.loadMoreTransactions(this.position, (MutableState) this.state);
            case 1:
                return PendingForApprovalKt.setPaginatedCount(this.position, (MutableState) this.state);
            default:
                return LoremIpsum.a((LoremIpsumState) this.state, this.position);
        }
    }

    /**
     * Always kind 2, so invoke takes the default branch with this lorem ipsum state.
     */
    public ComposeSupplier(LoremIpsumState loremIpsumState, int i) {
        this.kind = 2;
        this.state = loremIpsumState;
        this.position = i;
    }
}
