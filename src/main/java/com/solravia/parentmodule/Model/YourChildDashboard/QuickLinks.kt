/*
 * Names a list of QuickLinksItem as its own type, adding no members.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

class QuickLinks : ArrayList<QuickLinksItem>()
