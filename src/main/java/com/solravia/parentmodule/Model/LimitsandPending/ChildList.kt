/*
 * Gives a named, mutable list type holding Child records.
 */
package com.solravia.parentmodule.Model.LimitsandPending

class ChildList : ArrayList<Child>()
