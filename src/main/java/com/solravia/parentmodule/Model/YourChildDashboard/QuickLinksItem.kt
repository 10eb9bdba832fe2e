/*
 * Holds one menu entry as an immutable data class, including its nested child menus, permission
 * strings and integer program keys.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

/**
 * Because many fields are typed Any, their values have no compile-time type and must be checked or
 * cast before use; equals, hashCode and copy compare or copy every field.
 */
data class QuickLinksItem(
	val alwaysShow: Any,
	val appId: String,
	val appName: Any,
	val channelDesc: Any,
	val channelKey: Any,
	val childMenus: List<ChildMenu>,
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
	val parentMenuId: Any,
	val parentMenuKey: Any,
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
