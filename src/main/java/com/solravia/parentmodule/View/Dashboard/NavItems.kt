/*
 * One navigation entry: icon names, optional child menus and badge count, and a click action.
 */
package com.solravia.parentmodule.View.Dashboard

import com.solravia.parentmodule.Model.SideMenu

data class NavItems(
    val title: String, val selectedIcon: String, val unselectedIcon: String,val childMenu:ArrayList<SideMenu>?,val badgeCount:Int? = null, val onClick: () -> Unit,
)
