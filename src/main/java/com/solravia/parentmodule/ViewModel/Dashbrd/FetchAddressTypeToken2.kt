package com.solravia.parentmodule.ViewModel.Dashbrd

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.profileAdd

/**
 * Captures the same type as FetchAddressTypeToken1: profileAdd, for Gson parsing.
 */
class FetchAddressTypeToken2 : TypeToken<profileAdd>() {
}
