/*
 * Names a list type holding PromoCard values, with ArrayList behaviour unchanged.
 */
package com.solravia.parentmodule.Model.Child

class ChildPhysicalCardList : ArrayList<PromoCard>() {
}
