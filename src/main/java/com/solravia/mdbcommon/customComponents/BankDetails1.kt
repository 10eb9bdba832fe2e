/*
 * Carries the same card fields as BankDetails plus cardmain, cardHolderName and cardId, with all
 * text kept as String.
 */
package com.solravia.mdbcommon.customComponents

data class BankDetails1(val cardno:String, val cardexpiry:String,
                        val cardname:String,val amount:String,val cardmain:String,val cardHolderName:String,val cardId:String,
                        val cardtype: BankCardType)
