package com.solravia.parentmodule.Model

/**
 * Named ArrayList of promoAttributeJson records that adds no members of its own.
 */
class promoJson : ArrayList<promoAttributeJson>()
