/*
 * Holds an Int image id together with title, currency and amount, all as strings.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class CardsModel(val imageId: Int,val title: String,val currency: String,val amount: String)
