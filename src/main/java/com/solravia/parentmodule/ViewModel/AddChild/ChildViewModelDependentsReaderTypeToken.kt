package com.solravia.parentmodule.ViewModel.AddChild

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.YourChildDashboard.Dependents

/**
 * Captures Dependents as a runtime type for Gson, the same as ChildViewModelDependentsStringTypeToken.
 */
class ChildViewModelDependentsReaderTypeToken : TypeToken<Dependents>()
