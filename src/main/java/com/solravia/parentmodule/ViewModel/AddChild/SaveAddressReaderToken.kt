/*
 * Gson type token that captures ChildCard as the target type for fromJson.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Child.ChildCard

class SaveAddressReaderToken : TypeToken<ChildCard>()
