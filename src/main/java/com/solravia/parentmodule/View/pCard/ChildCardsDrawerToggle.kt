/*
 * Suspends while flipping a drawer: opens it if closed, otherwise closes it.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.material3.DrawerState

internal suspend fun toggleDrawerState(drawerState: DrawerState) {
    if (drawerState.isClosed) {
        drawerState.open()
    } else {
        drawerState.close()
    }
}
