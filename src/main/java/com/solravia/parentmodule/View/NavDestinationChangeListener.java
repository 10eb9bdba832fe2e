/*
 * Passes each destination change reported by a NavController on to one static handler, with
 * controller, destination and arguments unchanged.
 */
package com.solravia.parentmodule.View;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class NavDestinationChangeListener implements NavController.OnDestinationChangedListener {
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        NavigationKt$AppNavHost$1$1.hideLoaderOnDestinationChanged(controller, destination, bundle);
    }
}
