/*
 * Captures ChildAddressProfile as a Gson runtime type for parsing JSON.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Child.ChildAddressProfile

class ChildAddressStringTypeToken : TypeToken<ChildAddressProfile>()
