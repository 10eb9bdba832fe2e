package com.solravia.parentmodule.ViewModel.Dashbrd

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.SideMenuList

/**
 * Type token for parsing [SideMenuList] from JSON using Gson.
 *
 * This subclass is required because Gson uses anonymous `TypeToken` subclasses
 * to capture generic type information at runtime.
 */
class SideMenuListReaderToken : TypeToken<SideMenuList>()
