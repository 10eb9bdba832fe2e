/*
 * A named mutable list type for PropBanners whose lookup and removal overrides only call
 * ArrayList, so it behaves like a plain list.
 */
package com.solravia.parentmodule.Model

class PromotionalBanners : ArrayList<PropBanners>()
{
    /**
     * Matching uses PropBanners equality, which as a data class compares every field.
     */
    override operator  fun contains(element : PropBanners):Boolean{
        return super.contains(element)
    }
    override fun indexOf(element: PropBanners):Int{
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: PropBanners):Int{
        return super.lastIndexOf(element)
    }
    override fun remove(element: PropBanners):Boolean{
        return super.remove(element)
    }
}
