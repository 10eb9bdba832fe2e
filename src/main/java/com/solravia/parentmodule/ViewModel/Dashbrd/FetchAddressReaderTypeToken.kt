package com.solravia.parentmodule.ViewModel.Dashbrd

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.profileAdd

/**
 * Captures the same type as FetchAddressStringTypeToken: profileAdd, for Gson parsing.
 */
class FetchAddressReaderTypeToken : TypeToken<profileAdd>() {
}
