package com.solravia.parentmodule.Model.settingsModel

/**
 * Every property has a default, so a no-argument constructor exists; attributes starts as an empty
 * list.
 */
data class ManageParentChildControl(
    var userId: String? = null,
    var userUuid : String? = null,
    var userName:String? = null,
    var attributes : ArrayList<Attributes>  = arrayListOf(),
    var status :String? = null,
)
