/*
 * Holds one goal transaction as an immutable data class whose twenty-one non-null fields give
 * value equality and copy.
 */
package com.solravia.mfbgoals.model.goals

/**
 * Dates stay plain strings and amounts are Doubles, so any date parsing happens elsewhere.
 */
data class TransactionsItem(
	val createdBy: String,
	val createdDate: String,
	val flag: Int,
	val fundingAccountNumber: String,
	val fundingUserId: String,
	val goalDescription: String,
	val goalKey: Int,
	val goalName: String,
	val lastAction: String,
	val modifiedDate: String,
	val runningBalance: Double,
	val status: String,
	val statusChangeDate: String,
	val txnAmount: Double,
	val txnCurrency: String,
	val txnDate: String,
	val txnDescription: String,
	val txnId: String,
	val txnIndicator: String,
	val txnKey: Int,
	val version: Int
)
