/*
 * Holds one menu entry's identifiers, display text, ordering and permission data as an immutable
 * value with no logic of its own.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

/**
 * As a data class, its equality, hashCode, toString and copy use every property. All types are
 * non-null, and any Any-typed value must be checked or cast before use.
 */
data class ChildMenu(
val alwaysShow: Any,
val appId: String,
val appName: Any,
val channelDesc: Any,
val channelKey: Any,

val childMenus: Any,
val createdBy: Any,
val createdDate: Any,
val displaySeq: Int,
val flag: Int,
val flexiField1: String,
val flexiField2: String,
val flexiField3: String,
val flexiField4: String,
val iconName: String,
val lastAction: Any,
val mappedProgramIds: Any,
val menuDesc: String,
val menuId: String,
val menuKey: Int,
val menuType: String,
val menuUrl: String,
val messageCode: Any,
val moduleDesc: Any,
val moduleId: Any,
val parentMenu: Any,
val parentMenuId: String,
val parentMenuKey: Int,
val permissions: List<String>,
val prgKey: List<Int>,
val programType: String,
val programs: Any,
val screenId: String,
val serviceId: String,
val status: String,
val statusChangeDate: Any,
val tenantId: Any,
val updatedBy: Any,
val updatedDate: Any,
val version: Any
)
