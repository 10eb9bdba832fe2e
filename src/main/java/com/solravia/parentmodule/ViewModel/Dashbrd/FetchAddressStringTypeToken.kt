/*
 * Gson type token that captures profileAdd for parsing.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.profileAdd

class FetchAddressStringTypeToken : TypeToken<profileAdd>() {
}
