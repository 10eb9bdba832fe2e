/*
 * A named mutable list type for SideMenu entries; every override passes straight to ArrayList, so
 * ordering and duplicates behave as in a plain list.
 */
package com.solravia.parentmodule.Model

/*
    this class holds the items of the Drawer Menu
 */


class SideMenuList : ArrayList<SideMenu>()
{
    override operator  fun contains(element : SideMenu):Boolean{
        return super.contains(element)
    }
    override fun indexOf(element: SideMenu):Int{
     return super.indexOf(element)
    }
    override fun lastIndexOf(element: SideMenu):Int{
        return super.lastIndexOf(element)
    }
    /**
     * Removes only the first equal entry and returns false when none matches.
     */
    override fun remove(element: SideMenu):Boolean{
        return super.remove(element)
    }

}
