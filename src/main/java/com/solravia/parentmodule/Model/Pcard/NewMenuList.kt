/*
 * Gives a list of NewMenuListItem its own concrete ArrayList subclass, so it can be referred to as
 * a single class type.
 */
package com.solravia.parentmodule.Model.Pcard

class NewMenuList : ArrayList<NewMenuListItem>()
