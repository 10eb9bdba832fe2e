/*
 * A named ArrayList of strings whose overrides change nothing; matching uses String equality, so
 * it is case-sensitive.
 */
package com.solravia.parentmodule.Model

class Strings : ArrayList<String>()
{
    override fun contains(value:String):Boolean{
        return super.contains(value)
    }
    override fun indexOf(value:String):Int{
        return super.indexOf(value)
    }
    /**
     * Returns -1 when the value is absent, as indexOf does.
     */
    override fun lastIndexOf(value:String):Int{
        return super.lastIndexOf(value)
    }
    override fun remove(value:String):Boolean{
        return super.remove(value)
    }

}
