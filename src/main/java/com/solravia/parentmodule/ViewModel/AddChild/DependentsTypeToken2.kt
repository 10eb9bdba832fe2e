package com.solravia.parentmodule.ViewModel.AddChild

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.YourChildDashboard.Dependents

/**
 * Captures Dependents as a runtime type for Gson, the same as DependentsTypeToken1.
 */
class DependentsTypeToken2 : TypeToken<Dependents>()
