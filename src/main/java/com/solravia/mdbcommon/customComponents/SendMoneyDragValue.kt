/*
 * Holds the two states a drag can be in: resting or dismissed.
 */
package com.solravia.mdbcommon.customComponents

enum class SendMoneyDragValue { Resting, Dismissed }
