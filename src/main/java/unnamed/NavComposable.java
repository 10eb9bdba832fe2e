/*
 * Stores a navigation controller, a callback, two view models and an index, so a composable screen
 * can be run again later with the same arguments. kind picks the screen: 0 is the new card screen
 * and 1 the successful add child screen. Any other value picks the terms and conditions screen.
 * Each call also passes on the Composer and the Integer given as invoke's two arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.View.AddCard.NewCardKt;
import com.solravia.parentmodule.View.AddChild.SuccessfulAddChildKt;
import com.solravia.parentmodule.View.WalkThrough.T_CKt;
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel;
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel;

public final class NavComposable implements ComposableFunction2 {
    public final int kind;
    public final NavHostController navController;
    public final NoArgFunction callback;
    public final ChildViewModel childModel;
    public final DashboardViewModel dashboardModel;
    public final int index;

    public NavComposable(NavHostController navHostController, NoArgFunction function0, ChildViewModel childViewModel, DashboardViewModel dashboardViewModel, int i, int i2) {
        this.kind = i2;
        this.navController = navHostController;
        this.callback = function0;
        this.childModel = childViewModel;
        this.dashboardModel = dashboardViewModel;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer, otherwise the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                return NewCardKt.invokeNewCard(this.navController, this.callback, this.childModel, this.dashboardModel, this.index, composer, ((Integer) obj2).intValue());
            case 1:
                return SuccessfulAddChildKt.recomposeSuccessfulAddChild(this.navController, this.callback, this.childModel, this.dashboardModel, this.index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return T_CKt.rerunTermsConditions(this.navController, this.callback, this.childModel, this.dashboardModel, this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
