/*
 * Holds a name and an Int image; equality compares both.
 */
package com.solravia.parentmodule.View.AddCard

data class gallery(
    val name:String ,
   val image:Int
)
