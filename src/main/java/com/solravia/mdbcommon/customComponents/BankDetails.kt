/*
 * Holds one card's number, expiry, name, amount and network as a value-compared record.
 */
package com.solravia.mdbcommon.customComponents

data class BankDetails(val cardno:String, val cardexpiry:String, val cardname:String,val amount:String,val cardtype: BankCardType)
