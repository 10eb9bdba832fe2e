/*
 * A named Gson TypeToken capturing Dependents, usable wherever a Type for that class is needed.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.YourChildDashboard.Dependents

class ChildViewModelDependentsStringTypeToken : TypeToken<Dependents>()
