package com.solravia.parentmodule.Model

/**
 * Named ArrayList of programs elements that adds no members of its own.
 */
class prog : ArrayList<programs>()
