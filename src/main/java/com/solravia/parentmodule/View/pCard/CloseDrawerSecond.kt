/*
 * Same as closeDrawerFirst: suspends until the drawer has closed.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.material3.DrawerState

suspend fun closeDrawerSecond(drawerState: DrawerState) = drawerState.close()
