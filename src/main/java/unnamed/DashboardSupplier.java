/*
 * A supplier that calls one of three closeScreen helpers on the stored activity and returns its
 * result. The helper is chosen by the type given at construction.
 */
package unnamed;

import android.app.Activity;

import com.solravia.parentmodule.View.Dashboard.ViewChildGoalsKt;
import com.solravia.parentmodule.View.earnings.EarningsDashboardKt;
import com.solravia.parentmodule.View.pCard.ChildCardsKt;

public final class DashboardSupplier implements NoArgSupplier {
    public final int type;
    public final Activity activity;

    public DashboardSupplier(Activity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // 0 selects the child-cards helper and 1 the earnings helper; any other value falls to the
        // goals helper.
        switch (this.type) {
            case 0:
                return ChildCardsKt.closeScreen(this.activity);
            case 1:
                return EarningsDashboardKt.closeScreen(this.activity);
            default:
                return ViewChildGoalsKt.closeScreen(this.activity);
        }
    }
}
