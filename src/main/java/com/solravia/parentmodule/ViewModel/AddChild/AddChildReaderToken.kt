/*
 * Gson type token for SuccessAddChildModel, used by AddChildCallback's streaming path.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Child.SuccessAddChildModel

class AddChildReaderToken : TypeToken<SuccessAddChildModel>()
