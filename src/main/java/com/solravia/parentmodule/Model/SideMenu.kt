/*
 * Describes one side-menu entry as a plain data record, and its childMenus list holds entries of
 * the same type, so entries can nest into a tree of any depth.
 */
package com.solravia.parentmodule.Model

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property,
 * including childMenus, so comparing two entries also compares their whole subtrees. Only
 * childMenus can be reassigned; the other list fields are fixed references but still mutable
 * ArrayLists.
 */
data class SideMenu(
        val updatedBy: String,
        val updatedDate: String,
        val createdBy: String,
        val createdDate: String,
        val lastAction: String,
        val flag: Int,
        val status: String,
        val statusChangeDate: String,
        val version: String,
        val menuKey: Int,
        val parentMenuKey:String,
        val parentMenuId : String,
        val menuId: String,
        val menuDesc: String,
        val serviceId: String,
        val screenId: String,
        val iconName: String,
        val menuType: String,
        val menuUrl: String,
        val alwaysShow: String,
        val displaySeq: Int,
        val flexiField1: String,
        val flexiField2: String,
        val flexiField3: String,
        val flexiField4: String,
        val appId: String,
        val appName: String,
        val tenantId: String,
        val parentMenu: String,
        val permissions: ArrayList<String>,
        var childMenus:  ArrayList<SideMenu>,
        val mappedProgramIds:  ArrayList<String>,
        val channelKey: ArrayList<String>,
        val channelDesc: ArrayList<String>,
        val messageCode: String,
        val programs: prog,
        val programType: String,
        val moduleId:String,
        val moduleDesc:String,
        val prgKey: ArrayList<Int>
)
