/*
 * Names a list type of ChildCard values; it adds nothing beyond ArrayList.
 */
package com.solravia.parentmodule.Model.Child

class ChildCradList : ArrayList<ChildCard>() {
}
