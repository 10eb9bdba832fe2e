/*
 * A mutable ArrayList of DependentsItem that adds no members of its own.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

class Dependents : ArrayList<DependentsItem>()
