/*
 * A mutable ArrayList of Countries under its own type name, adding no members.
 */
package com.solravia.parentmodule.Model.Child

class CountryList : ArrayList<Countries>()
