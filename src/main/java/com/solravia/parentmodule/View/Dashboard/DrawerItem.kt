/*
 * Holds one drawer entry: an Int icon paired with its title.
 */
package com.solravia.parentmodule.View.Dashboard

data class DrawerItem(val icon: Int, val title: String)
