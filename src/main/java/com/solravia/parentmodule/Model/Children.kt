/*
 * Typed list of ChildList entries, extending ArrayList with no added members.
 */
package com.solravia.parentmodule.Model

class Children : ArrayList<ChildList>()
