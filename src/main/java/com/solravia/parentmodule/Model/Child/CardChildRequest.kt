/*
 * Request data whose holder and image names can be reassigned, while profile stays fixed.
 */
package com.solravia.parentmodule.Model.Child

data class CardChildRequest(var cardHolderName: String, var cardImageName: String, val profile: ChildProfile)
